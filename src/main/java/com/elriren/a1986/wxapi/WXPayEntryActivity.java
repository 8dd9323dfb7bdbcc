/*
 * Shows the result of a WeChat payment. onCreate creates the API object and hands it the launching
 * intent, and the SDK then calls onResp. onResp shows the outcome as a toast and in the text view,
 * and posts it on the default EventBus. onNewIntent repeats the handling when the activity is
 * reused. Both buttons just close the screen.
 */
package com.elriren.a1986.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.elriren.a1986.app.util.ToastUtils;
import com.elriren.ti.R;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private Button action;
    private LinearLayout back_off;
    /**
     * Static, so every instance shares one handle; onNewIntent relies on onCreate having set it
     * first.
     */
    private static IWXAPI wxApi;
    private TextView textView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);

        final String WXAppID = "YOUR_WX_APP_ID";
        wxApi = WXAPIFactory.createWXAPI(this, WXAppID);
        wxApi.handleIntent(getIntent(), this);

        back_off = (LinearLayout) findViewById(R.id.back_off);
        back_off.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        action = (Button) findViewById(R.id.button);
        action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only payment responses are handled; any other response type is ignored.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            String result = String.valueOf(baseResp.errCode);
            textView = (TextView) findViewById(R.id.textView);
            // The error code is compared as text. 0 is success and -2 is a user cancel; any other
            // code, such as -1, takes the failure branch.
            if (result.equals("0")) {
                ToastUtils.show("支付成功");
                textView.setText("支付成功");
                // Subscribers get a String event. On success it is the success text; cancel and
                // failure both post "pay fail", so listeners cannot tell those two apart.
                EventBus.getDefault().post("支付成功");
            } else if (result.equals("-2")) {
                ToastUtils.show("支付取消");
                textView.setText("支付取消");
                EventBus.getDefault().post("pay fail");
            } else {
                ToastUtils.show("支付失败");
                textView.setText("支付失败");
                EventBus.getDefault().post("pay fail");
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent before it is handled.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }
}
