/*
 * Runs the verification-code countdown. Ticks and the finish reach the given listeners only while
 * the activity is not finishing.
 */
package unnamed;

import android.app.Activity;
import android.os.CountDownTimer;

/**
 * 获取验证码的倒计时; 页面已关闭时不再回调
 */
public class CodeCountDownTimer extends CountDownTimer {

    public interface TickListener {
        void onTick(long millisUntilFinished);
    }

    public interface FinishListener {
        void onFinish();
    }

    private final Activity activity;
    private final TickListener tickListener;
    private final FinishListener finishListener;

    public CodeCountDownTimer(long millisInFuture, long countDownInterval, Activity activity,
                              TickListener tickListener, FinishListener finishListener) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.tickListener = tickListener;
        this.finishListener = finishListener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Once the page is closing, the timer cancels itself, so no more ticks arrive and onFinish
        // is not called.
        if (activity == null || activity.isFinishing()) {
            cancel();
            return;
        }
        // Neither listener is checked for null, so both must be supplied.
        tickListener.onTick(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        finishListener.onFinish();
    }
}
