/*
 * Shares content through the WeChat SDK, or through a plain-text ACTION_SEND intent pinned to QQ's
 * package. A WeChat share becomes a webpage message sent through WxManager's API. The QQ and Qzone
 * paths both fold title, content and url into one text block and send the same intent. CARD_URL
 * and DEFAULT_LINK are built once from ApiClient's base URL when the class loads.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.galnotix.xyapp.base.BaseActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

/**
 * 分享到微信 (好友/朋友圈) 和 QQ
 */
public class ShareUtils {

    /** 名片分享链接, 后接名片 id */
    public static final String CARD_URL = ApiClient.getBaseUrl() + "share/card?id=";
    /** 没有链接时复制的默认链接 */
    public static final String DEFAULT_LINK = ApiClient.getBaseUrl() + "share/app";

    /**
     * Pinning the intent to this package sends the text straight to QQ, without the system
     * chooser.
     */
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";

    private static ShareUtils instance;

    public static synchronized ShareUtils getInstance() {
        if (instance == null) {
            instance = new ShareUtils();
        }
        return instance;
    }

    /**
     * 分享网页到微信, scene 0 好友, 1 朋友圈
     */
    public void shareToWechat(BaseActivity activity, int scene, String title, String content, String url, String imageUrl) {
        // Checked first, so nothing is sent when WeChat is absent; the user gets a toast instead.
        if (!WxManager.getInstance().getWxApi().isWXAppInstalled()) {
            AppUtils2.showToast("您还没有安装微信");
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = title;
        message.description = content;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The millisecond suffix gives each request its own transaction id.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        // Only scene 1 goes to Moments (WXSceneTimeline); 0 and any other value go to a chat
        // (WXSceneSession).
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        WxManager.getInstance().getWxApi().sendReq(req);
    }

    /**
     * 分享给 QQ 好友 (系统分享交给 QQ)
     */
    public void shareToQQ(BaseActivity activity, String title, String content, String url, String imageUrl) {
        // Title "Hi", content "Card" and url "u" become the three-line text "Hi\nCard\nu".
        shareText(activity, title + "\n" + content + "\n" + url);
    }

    /**
     * 分享到 QQ 空间 (系统分享交给 QQ)
     */
    public void shareToQzone(BaseActivity activity, String title, String content, String url, String imageUrl) {
        shareText(activity, title + "\n" + content + "\n" + url);
    }

    private void shareText(Activity activity, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.setPackage(QQ_PACKAGE);
        // resolveActivity returns null when no activity in the QQ package handles a text/plain
        // send, which covers QQ not being installed. Checking first keeps startActivity from
        // throwing ActivityNotFoundException.
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            AppUtils2.showToast("您还没有安装QQ");
            return;
        }
        activity.startActivity(intent);
    }
}
