/*
 * Lazily created singleton holding one IWXAPI made with the application context; getInstance is
 * synchronized, so concurrent first calls still build only one instance.
 */
package unnamed;

import com.galnotix.xyapp.base.Baseapplicton;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信开放平台接口 (支付, 分享). AppID 由服务器下单结果 (PayReq.appId) 带来.
 */
public class WxManager {

    private static WxManager instance;

    private final IWXAPI wxApi;

    private WxManager() {
        // The app id argument is null, so the API object is created without one.
        wxApi = WXAPIFactory.createWXAPI(Baseapplicton.getContext(), null);
    }

    public static synchronized WxManager getInstance() {
        if (instance == null) {
            instance = new WxManager();
        }
        return instance;
    }

    public IWXAPI getWxApi() {
        return wxApi;
    }
}
