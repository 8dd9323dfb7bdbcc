/*
 * Adds nothing; all WeChat callback handling comes from the Umeng social library's
 * WXCallbackActivity.
 */
package com.elriren.a1986.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

}
