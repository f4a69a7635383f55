/*
 * Receives the WeChat SDK payment callback: the incoming intent goes to the shared API object,
 * which calls back into onResp. A successful pay response posts a PayMsg with pay type "2" under
 * event code 1002 and shows a toast; every response closes the activity.
 */
package com.galnotix.xyapp.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.galnotix.xyapp.bean.PayMsg;
import com.galnotix.xyapp.eventmessage.EvBusUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import unnamed.AppUtils2;
import unnamed.WxManager;

/**
 * 微信支付结果 (微信回调本页). 只有微信返回 errCode 0 才算支付成功, 和支付宝一样发 1002.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent returns false when the intent is not an SDK callback; the activity then has
        // nothing to do and closes.
        if (!WxManager.getInstance().getWxApi().handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the intent just delivered to a reused instance.
        setIntent(intent);
        if (!WxManager.getInstance().getWxApi().handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                // 下单信息留在 PayActivity, 这里只知道是微信 (payType 2)
                EvBusUtils.postMsg(new PayMsg(null, "2", null, true), 1002);
                AppUtils2.showToast("支付成功");
            } else {
                AppUtils2.showToast("支付失败");
            }
        }
        finish();
    }
}
