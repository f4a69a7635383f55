// Stand-in for AutoVerticalTextview's VerticalTextview, package com.paradoxie.autoscrolltextview
// (not served). Own code written from the app's calls, under the names the app calls
// (f = set text style, g = start scrolling, h = stop, inner c = item click listener with a(int)):
// a TextSwitcher that shows each text of a list in turn, sliding upwards.
package com.paradoxie.autoscrolltextview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;

import java.util.ArrayList;

public class VerticalTextview extends TextSwitcher implements android.widget.ViewSwitcher.ViewFactory {

    /**
     * Told which text of the list was tapped.
     */
    public interface c {
        void a(int position);
    }

    public float textSize = 14;
    public int padding = 5;
    public int textColor = 0xFF000000;
    public long stillTime = 3000;
    public ArrayList<String> textList = new ArrayList<>();
    public int currentId = -1;
    public c itemClickListener;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            showNextText();
            handler.postDelayed(this, stillTime);
        }
    };

    public VerticalTextview(Context context) {
        this(context, null);
    }

    public VerticalTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAnimTime(300);
    }

    /**
     * Text size in sp, padding in px and text colour of the shown texts.
     */
    public void f(float textSize, int padding, int textColor) {
        this.textSize = textSize;
        this.padding = padding;
        this.textColor = textColor;
        if (getChildCount() == 0) {
            setFactory(this);
        } else {
            for (int i = 0; i < getChildCount(); i++) {
                style((TextView) getChildAt(i));
            }
        }
    }

    @Override
    public View makeView() {
        TextView view = new TextView(getContext());
        style(view);
        view.setOnClickListener(v -> {
            if (itemClickListener != null && currentId >= 0 && !textList.isEmpty()) {
                itemClickListener.a(currentId % textList.size());
            }
        });
        return view;
    }

    public final void style(TextView view) {
        view.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        view.setMaxLines(1);
        view.setPadding(padding, padding, padding, padding);
        view.setTextColor(textColor);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    public void setTextList(ArrayList<String> textList) {
        this.textList = new ArrayList<>(textList);
        currentId = -1;
    }

    public void setTextStillTime(long time) {
        this.stillTime = time;
    }

    public void setAnimTime(long animDuration) {
        TranslateAnimation in = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 1,
                TranslateAnimation.RELATIVE_TO_SELF, 0);
        in.setDuration(animDuration);
        TranslateAnimation out = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, -1);
        out.setDuration(animDuration);
        setInAnimation(in);
        setOutAnimation(out);
    }

    public void setOnItemClickListener(c listener) {
        this.itemClickListener = listener;
    }

    /**
     * Starts scrolling: shows the first text at once, then the next one every stillTime ms.
     */
    public void g() {
        handler.removeCallbacks(scrollTask);
        if (textList.isEmpty()) {
            return;
        }
        if (getChildCount() == 0) {
            setFactory(this);
        }
        if (currentId < 0) {
            currentId = 0;
            setCurrentText(textList.get(0));
        }
        handler.postDelayed(scrollTask, stillTime);
    }

    /**
     * Stops scrolling.
     */
    public void h() {
        handler.removeCallbacks(scrollTask);
    }

    public final void showNextText() {
        if (textList.isEmpty()) {
            return;
        }
        currentId = (currentId + 1) % textList.size();
        setText(textList.get(currentId));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(scrollTask);
    }
}
