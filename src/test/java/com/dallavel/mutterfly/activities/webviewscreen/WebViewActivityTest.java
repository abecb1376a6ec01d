/*
 * Follows an event's know-more button into the in-app web page and checks its progress bar,
 * in-page link loading and back handling. The event goes to the preview as a parcelable extra, and
 * its link is the first URL the web view loads. Back first walks the web view's history and closes
 * the page only when no history is left.
 */
package com.dallavel.mutterfly.activities.webviewscreen;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.activities.InfoScreenTestBase;
import com.dallavel.mutterfly.activities.eventpreviewscreen.EventPreviewActivity;
import com.dallavel.mutterfly.data.network.model.feedmodel.FeedEvent;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WebViewActivityTest extends InfoScreenTestBase {

    private static final String EVENT = "https://blog.app.example/events/monsoon/";

    @Test
    public void eventKnowMoreOpensPageInAppAndBackWalksHistory() {
        // Gson fills the event from the same JSON keys the feed uses, so event_link becomes the
        // URL under test.
        FeedEvent event = new Gson().fromJson("{\"event_title\":\"Monsoon trek meet-up\",\"event_description\":\"<p>Meet trekkers.</p>\","
                + "\"event_link\":\"" + EVENT + "\"}", FeedEvent.class);
        Activity preview = launch(EventPreviewActivity.class, intent(EventPreviewActivity.class).putExtra("parcelable_object", event));
        click(preview.findViewById(R.id.know_more_button));

        Activity page = next(preview);
        WebView web = page.findViewById(R.id.web_view);
        ShadowWebView shadow = shadowOf(web);
        assertEquals(EVENT, shadow.getLastLoadedUrl());
        View progress = page.findViewById(R.id.progress_bar);
        // Progress below 100 shows the bar; 100 hides it with GONE, not INVISIBLE.
        shadow.getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(View.VISIBLE, progress.getVisibility());
        shadow.getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, progress.getVisibility());

        // a tapped link loads in the same view
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, "https://blog.app.example/events/"));
        assertEquals("https://blog.app.example/events/", shadow.getLastLoadedUrl());
        // Two history entries make canGoBack true, so the first back goes to the previous page
        // instead of closing.
        shadow.pushEntryToHistory(EVENT);
        shadow.pushEntryToHistory("https://blog.app.example/events/");
        pressBack(page);
        // goBack ran once and the page stays open.
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(page.isFinishing());
        pressBack(page);
        // The count is still 1, so this back did not go back in history; with none left the
        // activity finishes.
        assertEquals(1, shadow.getGoBackInvocations());
        assertTrue(page.isFinishing());
    }

    /**
     * Sends a full down and up pair, as a hardware key does, so back handling that reacts on
     * either event fires.
     */
    private static void pressBack(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
