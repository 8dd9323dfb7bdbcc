/*
 * Checks EpActivity, a screen holding one WebView. open passes the flg extra that picks the page,
 * webView digs the view out of the content frame, and press sends a key down and up as a real key
 * press would. The first test covers where links go and how back walks the page history before
 * closing the screen, and the second checks that other keys leave it open.
 */
package com.elriren.a1986.binary.mvvm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class EpActivityTest {
    private static final String PAGE_1 = "https://cdn.docs.example/resourcelabel/word/Jx3vIlZwq7yyGj9REez.html";
    private static final String NEXT = "http://cdn.docs.example/resourcelabel/word/next.html";

    private static EpActivity open(int flg) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EpActivity.class);
        return Robolectric.buildActivity(EpActivity.class, intent.putExtra("flg", flg)).setup().get();
    }

    private static WebView webView(EpActivity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The WebView is taken as the first child of the layout's root, so any change to the
        // layout's nesting breaks this cast.
        return (WebView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
    }

    private static void press(EpActivity activity, int keyCode) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }

    @Test
    public void showsItsPageOpensOtherLinksOutsideAndBackWalksTheHistory() {
        EpActivity activity = open(1);
        WebView web = webView(activity);
        ShadowWebView page = shadowOf(web);
        assertEquals(PAGE_1, page.getLastLoadedUrl());

        WebViewClient client = page.getWebViewClient();
        // A mailto link is overridden and handed outside the screen as an ACTION_VIEW intent for
        // that URL.
        assertTrue(client.shouldOverrideUrlLoading(web, "mailto:help@docs.example"));
        Intent outside = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals("mailto:help@docs.example", outside.getDataString());

        // An http link is also overridden, but it is loaded into this same WebView instead.
        assertTrue(client.shouldOverrideUrlLoading(web, NEXT));
        assertEquals(NEXT, page.getLastLoadedUrl());
        // Robolectric's WebView keeps no history of its own: record the two pages as a browser would.
        page.pushEntryToHistory(PAGE_1);
        page.pushEntryToHistory(NEXT);

        // With two entries, the first back goes back one page and leaves the screen open; the
        // second finds no page to go back to and finishes the screen.
        press(activity, KeyEvent.KEYCODE_BACK);
        assertEquals(1, page.getGoBackInvocations());
        assertFalse(activity.isFinishing());

        press(activity, KeyEvent.KEYCODE_BACK);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void keysOtherThanBackLeaveThePageOpen() {
        EpActivity activity = open(2);
        press(activity, KeyEvent.KEYCODE_VOLUME_DOWN);
        assertFalse(activity.isFinishing());
    }
}
