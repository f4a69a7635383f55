/*
 * Hands the current login user's id to a consumer on the main thread and sends RongIM text
 * messages. Both go through one lazily created, synchronized singleton.
 */
package unnamed;

import com.galnotix.xyapp.bean.LoginBean;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/**
 * 消息管理：回调当前登录用户 id，发送文本消息
 */
public class RxBusManager {

    private static RxBusManager instance;

    public static synchronized RxBusManager getInstance() {
        if (instance == null) {
            instance = new RxBusManager();
        }
        return instance;
    }

    /**
     * 以当前登录用户的 id 回调 consumer (主线程, 在调用方这一轮处理完之后)
     */
    public void subscribe(Consumer<String> consumer) {
        LoginBean loginBean = SpUtils.getLoginBean();
        // Any missing link in the login chain yields "" instead of null, because Observable.just
        // rejects null.
        String uid = loginBean != null && loginBean.getAppUser() != null && loginBean.getAppUser().getId() != null
                ? loginBean.getAppUser().getId() : "";
        // observeOn posts delivery to the main looper, so the consumer runs after the caller's
        // current main-thread work even when called from the main thread. An exception thrown by
        // the consumer is logged through AppUtils2.logFooter.
        Observable.just(uid).observeOn(AndroidSchedulers.mainThread()).subscribe(consumer, throwable -> AppUtils2.logFooter("subscribe error==>" + throwable.getMessage()));
    }

    /**
     * 发送文本消息
     */
    public void sendTextMessage(String targetId, Conversation.ConversationType type, String content) {
        Message message = Message.obtain(targetId, type, TextMessage.obtain(content));
        // content is passed twice: inside the TextMessage and as the second sendMessage argument.
        // MessageSendCallback is given this manager.
        RongIM.getInstance().sendMessage(message, content, null, new MessageSendCallback(this));
    }
}
