/*
 * Handles the outcome of sending an IM message through the RongIMClient callback: attach and
 * success do nothing, and a send error is only logged.
 */
package unnamed;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

/**
 * 功能描述：消息发送后，调用方法
 */
public class MessageSendCallback implements IRongCallback.ISendMessageCallback {

    public MessageSendCallback(RxBusManager recallRxBusManager) {
    }

    @Override
    public void onAttached(Message message) {
    }


    @Override
    public void onSuccess(Message message) {

    }


    @Override
    public void onError(final Message message, RongIMClient.ErrorCode errorCode) {
        // The log line carries the error code's message text.
        AppUtils2.logFooter("senderror==>" + errorCode.getMessage());

    }


}
