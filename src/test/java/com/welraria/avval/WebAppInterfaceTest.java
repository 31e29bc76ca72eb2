/*
 * Both Splash and MainActivity must expose a WebAppInterface to page scripts under the name
 * Android. The test fetches it from each WebView's shadow, calls showToast directly and checks
 * that the same text appears in the latest toast.
 */
package com.welraria.avval;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WebAppInterfaceTest {

    @Test
    public void pageScriptsReachShowToastAsAndroid() {
        for (Class<? extends Activity> screen : java.util.List.of(Splash.class, MainActivity.class)) {
            WebView webView = Robolectric.setupActivity(screen).findViewById(R.id.webview);
            // The cast fails if something other than a WebAppInterface is registered under that
            // name.
            WebAppInterface bridge = (WebAppInterface) shadowOf(webView).getJavascriptInterface("Android");
            bridge.showToast("سلام " + screen.getSimpleName());
            assertEquals("سلام " + screen.getSimpleName(), ShadowToast.getTextOfLatestToast());
        }
    }
}
