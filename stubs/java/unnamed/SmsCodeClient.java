// Stand-in for the MobTech SMS SDK's client (the SDK is not served), under the name the code
// imports. No SMS gateway can be reached, so the code is asked of the app's own server
// (GET /lv2/appUser/getLoginCode, which issues the code that /appUser/checkCodeLogin checks).
// The registered handlers hear the outcome on the main thread: event EVENT_GET_VERIFICATION_CODE,
// result RESULT_COMPLETE with the server's message, or RESULT_ERROR with the failure.
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class SmsCodeClient {

    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int RESULT_COMPLETE = -1;
    public static final int RESULT_ERROR = 0;

    private static final List<SmsEventHandler> handlers = new CopyOnWriteArrayList<>();

    public static void registerEventHandler(SmsEventHandler handler) {
        if (handler != null && !handlers.contains(handler)) {
            handlers.add(handler);
        }
    }

    public static void unregisterEventHandler(SmsEventHandler handler) {
        handlers.remove(handler);
    }

    /** Asks for a code for phone; the country code is not used by the app's server. */
    public static void getVerificationCode(String country, String phone) {
        ApiClient.getInstance().getApi().getLoginCode(phone, "5")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean != null && bean.getStatus() == 200) {
                        afterEvent(RESULT_COMPLETE, bean.getMsg());
                    } else {
                        afterEvent(RESULT_ERROR, new Throwable(bean == null ? "no answer" : bean.getMsg()));
                    }
                }, error -> afterEvent(RESULT_ERROR, error));
    }

    private static void afterEvent(int result, Object data) {
        for (SmsEventHandler handler : handlers) {
            handler.afterEvent(EVENT_GET_VERIFICATION_CODE, result, data);
        }
    }
}
