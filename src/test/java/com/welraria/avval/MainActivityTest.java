/*
 * Robolectric tests that build MainActivity with setupActivity and read its WebView through
 * shadows to check the first load, the progress dialog and back handling. Each test starts a fresh
 * activity, so nothing is shared between them.
 */
package com.welraria.avval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startedLoadsShopBehindProgressDialog() {
        WebView webView = Robolectric.setupActivity(MainActivity.class).findViewById(R.id.webview);

        assertEquals("https://shop.example/wp", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        assertEquals("در حال بارگذاری...", shadowOf(progress).getMessage());
        // Only the client's onPageFinished closes the dialog, and the shadow WebView loads nothing
        // itself, so calling it by hand plays the part of the page completing.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "https://shop.example/wp");
        assertFalse(progress.isShowing());
    }

    @Test
    public void backWalksHistoryThenFinishes() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        WebView webView = activity.findViewById(R.id.webview);
        shadowOf(webView).pushEntryToHistory("https://shop.example/wp");
        shadowOf(webView).pushEntryToHistory("https://shop.example/wp/cart");

        // With two history entries, the first back press must go back inside the WebView and leave
        // the screen open.
        activity.onBackPressed();
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(activity.isFinishing());

        // The second press must not call goBack again: once the shadow reports no earlier page,
        // back falls through to finishing the activity.
        activity.onBackPressed();
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertTrue(activity.isFinishing());
    }
}
