/*
 * Shows a remote web page in a WebView with JavaScript on, and exposes a WebAppInterface bridge to
 * the page's scripts. A progress dialog covers loading until the client reports a finished page.
 * Back presses step through the WebView history before leaving the activity.
 */
package com.welraria.avval;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

    private WebView mywebView;
    private ProgressDialog progressDialog;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        mywebView = findViewById(R.id.webview);
        WebSettings webSettings = mywebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Page scripts reach the bridge's annotated methods through the global object named
        // Android.
        mywebView.addJavascriptInterface(new WebAppInterface(this), "Android");

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("در حال بارگذاری...");
        progressDialog.show();

        // Set before loadUrl so that the first page's finish event reaches this client and closes
        // the dialog.
        mywebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Dismiss the dialog when the page is fully loaded
                progressDialog.dismiss();
            }
        });

        // Load the website
        mywebView.loadUrl("https://shop.example/wp");
    }

    @Override
    public void onBackPressed() {
        if (mywebView.canGoBack()) {
            mywebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
