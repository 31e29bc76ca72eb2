/*
 * Robolectric tests for Splash, which picks its WebView cache mode from the active network,
 * answers connectivity broadcasts with an offline alert or a reload behind a progress dialog,
 * hands phone and SMS links to other apps, and asks before leaving on back. The static helpers
 * change what ConnectivityManager reports and deliver a connectivity broadcast. The network must
 * be set before setupActivity when the start-up check is tested, and after it when only the
 * broadcast reaction is. Dialogs are read back as ShadowDialog's latest one, so each assertion
 * sees whatever was shown last.
 */
package com.welraria.avval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /**
     * Changes the network the shadow ConnectivityManager reports as active; null means no active
     * network at all.
     */
    private static void setActiveNetwork(NetworkInfo info) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(info);
    }

    /**
     * Builds a Wi-Fi NetworkInfo that is always available and in the CONNECTED detailed state, so
     * only the last flag decides what isConnected returns.
     */
    private static NetworkInfo network(boolean connected) {
        return ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, connected);
    }

    /**
     * Idling the main looper delivers the broadcast to registered receivers before the caller
     * asserts; without it no dialog would exist yet.
     */
    private static void broadcastConnectivityChange() {
        RuntimeEnvironment.getApplication()
                .sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static WebView webView(Splash splash) {
        return splash.findViewById(R.id.webview);
    }

    @Test
    public void startedOnlineLoadsShopWithDefaultCache() {
        WebView webView = webView(Robolectric.setupActivity(Splash.class));
        WebSettings settings = webView.getSettings();

        assertEquals("https://shop.example", shadowOf(webView).getLastLoadedUrl());
        assertTrue(settings.getJavaScriptEnabled());
        assertTrue(settings.getUseWideViewPort());
        assertTrue(settings.getLoadWithOverviewMode());
        assertTrue(settings.getAllowFileAccess());
        assertEquals(WebSettings.LOAD_DEFAULT, settings.getCacheMode());
    }

    @Test
    public void startedOfflineFallsBackToCache() {
        // Both a missing network and one that is present but not connected must switch the
        // start-up cache mode to cache-first.
        for (NetworkInfo offline : new NetworkInfo[] {null, network(false)}) {
            setActiveNetwork(offline);
            WebView webView = webView(Robolectric.setupActivity(Splash.class));
            assertEquals(WebSettings.LOAD_CACHE_ELSE_NETWORK, webView.getSettings().getCacheMode());
        }
    }

    @Test
    public void connectivityLostShowsOfflineAlert() {
        Robolectric.setupActivity(Splash.class);
        setActiveNetwork(null);
        broadcastConnectivityChange();

        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertEquals("خطا در اتصال به اینترنت", shadowOf(alert).getTitle());
        assertEquals("باشه", alert.getButton(AlertDialog.BUTTON_POSITIVE).getText());
        ImageView icon = alert.findViewById(android.R.id.icon);
        assertEquals(R.drawable.das, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void connectivityBackShowsProgressUntilPageFinished() {
        WebView webView = webView(Robolectric.setupActivity(Splash.class));
        // The default shadow network is connected, so this broadcast takes the online path and
        // reloads behind a progress dialog.
        broadcastConnectivityChange();

        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        assertEquals("در حال بارگذاری...", shadowOf(progress).getMessage());
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "https://shop.example");
        assertFalse(progress.isShowing());

        // Changes after the page finished load it again, and keep one dialog up.
        broadcastConnectivityChange();
        ProgressDialog first = (ProgressDialog) ShadowDialog.getLatestDialog();
        broadcastConnectivityChange();
        progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        // The second change arrives before onPageFinished, so the earlier dialog has to be
        // dismissed rather than stacked under the new one.
        assertFalse(first.isShowing());
        // Three reloads in all: one for each broadcast, counting the one sent before the first
        // page finished.
        assertEquals(3, shadowOf(webView).getReloadInvocations());
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "https://shop.example");
        assertFalse(progress.isShowing());
    }

    @Test
    public void phoneAndSmsLinksGoToTheSystem() {
        Splash splash = Robolectric.setupActivity(Splash.class);
        WebView webView = webView(splash);
        broadcastConnectivityChange();

        for (String url : new String[] {"tel:+989120000000", "sms:+989120000000"}) {
            // Returning true keeps the WebView from loading the link, and an ACTION_VIEW intent
            // with the same URI goes to the system instead.
            assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, url));
            Intent started = shadowOf(splash).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            assertEquals(Uri.parse(url), started.getData());
        }
        // Ordinary web links return false, leaving the load to the WebView and starting no
        // activity.
        assertFalse(shadowOf(webView).getWebViewClient()
                .shouldOverrideUrlLoading(webView, "https://shop.example/cart"));
        assertNull(shadowOf(splash).getNextStartedActivity());

        // A device with no dialer or messaging app.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertTrue(shadowOf(webView).getWebViewClient()
                .shouldOverrideUrlLoading(webView, "tel:+989120000000"));
    }

    @Test
    public void backAsksToExitOrReloadsHome() {
        // buildActivity keeps the controller, so the lifecycle can be driven to destroy at the
        // end.
        ActivityController<Splash> controller = Robolectric.buildActivity(Splash.class).setup();
        Splash splash = controller.get();
        WebView webView = webView(splash);
        // Moving off the home page makes the negative button's reload of the shop home observable.
        webView.loadUrl("https://shop.example/cart");

        splash.onBackPressed();
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("خروج", shadowOf(exit).getTitle());
        assertEquals("صفحه اصلی", exit.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
        exit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Button clicks post their handler work, so the looper is idled before the result is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://shop.example", shadowOf(webView).getLastLoadedUrl());
        assertFalse(splash.isFinishing());

        splash.onBackPressed();
        exit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("بله", exit.getButton(AlertDialog.BUTTON_POSITIVE).getText());
        exit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());

        // After destroy the connectivity receiver must be gone: an offline broadcast may not
        // create a new alert, so the latest dialog stays the same.
        controller.pause().stop().destroy();
        Dialog last = ShadowDialog.getLatestDialog();
        setActiveNetwork(null);
        broadcastConnectivityChange();
        assertEquals(last, ShadowDialog.getLatestDialog());
    }
}
