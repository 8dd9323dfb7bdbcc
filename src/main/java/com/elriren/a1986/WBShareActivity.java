package com.elriren.a1986;

import com.umeng.socialize.media.WBShareCallBackActivity;

/**
 * 新浪微博 回调
 *
 */

public class WBShareActivity extends WBShareCallBackActivity {
}
