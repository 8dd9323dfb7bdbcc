/*
 * Starts WXPayEntryActivity with intents built like the pay response WeChat sends back. It then
 * checks the text view, the toast and the strings posted on the default EventBus for a success, a
 * cancel and a failure. For each test the test object subscribes itself to the bus and collects
 * every String event in posting order.
 */
package com.elriren.a1986.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.elriren.ti.R;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * WeChat hands the pay result to WXPayEntryActivity in an intent; the screen shows it and posts it.
 */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {
    /**
     * Filled by onEvent, one entry per posted String.
     */
    private final List<String> posted = new ArrayList<>();

    @Before
    public void register() {
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        // Unregistering keeps this instance from receiving events posted during later tests.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(String event) {
        posted.add(event);
    }

    @Test
    public void showsAndPostsThePayResult() {
        // setup() runs the first intent, error code 0, through the activity's creation.
        ActivityController<WXPayEntryActivity> controller =
                Robolectric.buildActivity(WXPayEntryActivity.class, fromWeChat(0)).setup();
        TextView text = (TextView) controller.get().findViewById(R.id.textView);
        assertEquals("支付成功", text.getText().toString());
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());

        // newIntent hands a later response to the same running activity; error code -2 gives the
        // cancel text.
        controller.newIntent(fromWeChat(-2));
        assertEquals("支付取消", text.getText().toString());
        controller.newIntent(fromWeChat(-1));
        assertEquals("支付失败", text.getText().toString());
        // The cancel and the failure both post "pay fail"; the toast is checked only for the first
        // response.
        assertEquals(Arrays.asList("支付成功", "pay fail", "pay fail"), posted);
    }

    /** The intent WeChat sends back after a payment, with the SDK's own checksum. */
    private static Intent fromWeChat(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        // The same content and package go into the extras and into the checksum, so changing one
        // means changing the other.
        String content = "weixin://sendresp", wechat = "com.tencent.mm";
        int sdkVersion = 638058496;
        return new Intent().putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", wechat)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, wechat));
    }
}
