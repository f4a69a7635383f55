/*
 * Counts a TextView up from zero to a target integer, formatting each animated value with a
 * DecimalFormat pattern. playNumber reads format and frames once per call, so set them before
 * calling it.
 */
package com.galnotix.xyapp.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.text.DecimalFormat;

/**
 * 数字滚动的 TextView：playNumber(n) 用 frames 帧从 0 滚到 n，按 format 格式显示。
 */
public class RunningTextView extends AppCompatTextView {
    public String format = "0";
    public int frames = 60;

    public RunningTextView(Context context) {
        super(context);
    }

    public RunningTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RunningTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setFrames(int frames) {
        this.frames = frames;
    }

    public void playNumber(int number) {
        final DecimalFormat decimalFormat = new DecimalFormat(format);
        // ofInt counts from 0, so a negative number counts downward.
        ValueAnimator animator = ValueAnimator.ofInt(0, number);
        // 每帧约 16ms
        animator.setDuration(Math.max(1, frames) * 16L);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setText(decimalFormat.format(animation.getAnimatedValue()));
            }
        });
        animator.start();
    }
}
