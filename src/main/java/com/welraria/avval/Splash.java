package com.welraria.avval;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Loads the shop in a WebView and reacts to connectivity changes with either an offline alert or a
 * loading dialog.
 */
public class Splash extends AppCompatActivity {

    private WebView mywebView;
    private ProgressDialog progressDialog;
    private BroadcastReceiver networkReceiver;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        mywebView = findViewById(R.id.webview);
        WebSettings webSettings = mywebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setAllowFileAccess(true);
        mywebView.addJavascriptInterface(new WebAppInterface(this), "Android");
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // With no connection at start, cached pages are used even if stale, so previously visited
        // pages can still appear, until a connected event resets the mode.
        if (!isNetworkAvailable()) {
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        // Load the website
        mywebView.loadUrl("https://shop.example");

        // Register a BroadcastReceiver to listen for network state changes
        networkReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Runs on every connectivity change; each connected event replaces the progress
                // dialog and the WebViewClient, and reloads the page.
                if (!isNetworkAvailable()) {
                    // Show a dialog to the user if there is no internet connectivity
                    Drawable icon = getResources().getDrawable(R.drawable.das);
                    new AlertDialog.Builder(Splash.this)
                            .setTitle("خطا در اتصال به اینترنت")
                            .setMessage("لطفا اتصال اینترنت خود را بررسی کنید.")
                            .setIcon(icon)
                            .setPositiveButton("باشه", null)
                            .show();
                } else {
                    // Show a progress dialog while loading the page
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    progressDialog = new ProgressDialog(Splash.this);
                    progressDialog.setMessage("در حال بارگذاری...");
                    progressDialog.show();

                    // The link-handling client is set only after a connected event arrives.
                    mywebView.setWebViewClient(new WebViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            // tel: and sms: links go to the system as ACTION_VIEW intents;
                            // returning true keeps the WebView from loading them itself.
                            if (url.startsWith("tel:") || url.startsWith("sms:")) {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                try {
                                    startActivity(intent);
                                } catch (ActivityNotFoundException e) {
                                    // No dialer or messaging app on this device.
                                }
                                return true;
                            }
                            return false;
                        }

                        @Override
                        public void onPageFinished(WebView view, String url) {
                            // Dismisses the dialog of the latest connected event; earlier ones
                            // were dismissed when it replaced them.
                            progressDialog.dismiss();
                        }
                    });
                    // Back online: leave the cache-first mode of an offline start and load again,
                    // so that onPageFinished dismisses the dialog.
                    webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
                    mywebView.reload();

                }



            }
        };
        // Paired with unregisterReceiver in onDestroy.
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A null result means no active network; an active but unconnected network also counts as
        // unavailable.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    public void onBackPressed() {
        // Back never walks WebView history here; it asks to exit, and the negative button reloads
        // the home page instead.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("خروج")
                .setMessage("آیا می‌خواهید از برنامه خارج شوید؟")
                .setNegativeButton("صفحه اصلی", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mywebView.loadUrl("https://shop.example");
                    }
                })
                .setPositiveButton("بله", (dialog, which) -> super.onBackPressed())
                .create()
                .show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(networkReceiver);
    }
}
