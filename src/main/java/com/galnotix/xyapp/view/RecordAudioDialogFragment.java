/*
 * Records microphone audio to an AAC file in a small dialog, while a timer on the main thread
 * updates an elapsed-seconds label. The record button calls startRecord or finishRecord depending
 * on the recording flag. finishRecord reports the whole-second length and the file path to the
 * completion listener; cancel stops recording and hands off to the cancel listener. stopRecorder
 * is the one teardown path, shared by finish, cancel, a failed start and onDestroyView, so the
 * recorder is released however the dialog closes.
 */
package com.galnotix.xyapp.view;

import android.graphics.Color;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import java.io.File;

/**
 * 录音弹窗：点“开始录音”录音，点“完成”把时长（秒）和文件路径交给 onCompleListener，“取消”交给 OnAudioCancelListener。
 */
public class RecordAudioDialogFragment extends DialogFragment {
    public OnAudioCancelListener cancelListener;
    public onCompleListener compleListener;
    public MediaRecorder recorder;
    public String filePath;
    /**
     * Taken from elapsedRealtime, which is monotonic, so changing the wall clock does not skew
     * getDuration.
     */
    public long startTime;
    /**
     * True only between a successful start and the next stopRecorder; it drives the button toggle
     * and ends the tick loop.
     */
    public boolean recording;
    public TextView tvTime;
    public TextView tvRecord;
    /**
     * Bound to the main looper so tick can update the TextViews directly.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    public interface OnAudioCancelListener {
        void onCancel();
    }

    public interface onCompleListener {
        void onComplete(int duration, String path);
    }

    public static RecordAudioDialogFragment newInstance() {
        return new RecordAudioDialogFragment();
    }

    public void setOnCancelListener(OnAudioCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setOnCompleListener(onCompleListener compleListener) {
        this.compleListener = compleListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Converts 16dp to pixels; for example, density 2.0 gives 32px.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(padding, padding, padding, padding);
        root.setBackgroundColor(Color.WHITE);

        tvTime = new TextView(getContext());
        tvTime.setText("0\"");
        tvTime.setTextSize(20);
        tvTime.setGravity(Gravity.CENTER);
        root.addView(tvTime);

        tvRecord = new TextView(getContext());
        tvRecord.setText("开始录音");
        tvRecord.setGravity(Gravity.CENTER);
        tvRecord.setPadding(padding, padding, padding, padding);
        tvRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recording) {
                    finishRecord();
                } else {
                    startRecord();
                }
            }
        });
        root.addView(tvRecord);

        TextView tvCancel = new TextView(getContext());
        tvCancel.setText("取消");
        tvCancel.setGravity(Gravity.CENTER);
        tvCancel.setPadding(padding, padding / 2, padding, padding / 2);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops recording first so the file is closed before the listener runs. When a
                // cancel listener is set, the dialog is not dismissed here, so that listener has
                // to close it.
                stopRecorder();
                if (cancelListener != null) {
                    cancelListener.onCancel();
                } else {
                    dismiss();
                }
            }
        });
        root.addView(tvCancel);
        return root;
    }

    public void startRecord() {
        // getExternalFilesDir returns null when shared storage is unavailable, so the internal
        // files directory is used instead; mkdirs does nothing if the directory already exists.
        File dir = requireContext().getExternalFilesDir("audio");
        if (dir == null) {
            dir = requireContext().getFilesDir();
        }
        dir.mkdirs();
        filePath = new File(dir, "record_" + System.currentTimeMillis() + ".aac").getAbsolutePath();
        try {
            // MediaRecorder requires exactly this order: source, format, encoder, output, prepare,
            // start. Calling them out of order throws IllegalStateException, which the catch below
            // handles.
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(filePath);
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            // Releases the partly built recorder; recording stays false, so the next tap tries to
            // start again.
            stopRecorder();
            Toast.makeText(getContext(), "录音失败，请检查录音权限", Toast.LENGTH_SHORT).show();
            return;
        }
        recording = true;
        // The clock starts only after start() succeeds, so setup time is not counted.
        startTime = SystemClock.elapsedRealtime();
        tvRecord.setText("完成");
        handler.post(tick);
    }

    public final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (recording) {
                tvTime.setText(getDuration() + "\"");
                // Reschedules itself every second; stopRecorder clears recording and removes the
                // pending post, which ends the loop.
                handler.postDelayed(this, 1000);
            }
        }
    };

    public int getDuration() {
        // Integer division rounds down to whole seconds; for example, 2,900ms reads as 2.
        return (int) ((SystemClock.elapsedRealtime() - startTime) / 1000);
    }

    public void finishRecord() {
        // Measured before stopping, so the time spent in stop and dismiss is not counted.
        int duration = getDuration();
        stopRecorder();
        dismiss();
        if (compleListener != null) {
            compleListener.onComplete(duration, filePath);
        }
    }

    public void stopRecorder() {
        recording = false;
        handler.removeCallbacks(tick);
        // The recorder is null after an earlier call, so repeat calls only reset the flag and the
        // timer.
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException ignored) {
                // 没录到数据时 stop 会抛异常
            }
            recorder.release();
            recorder = null;
        }
    }

    @Override
    public void onDestroyView() {
        // Covers the dialog closing by back press or by an outside tap, where neither button
        // handler ran.
        stopRecorder();
        super.onDestroyView();
    }
}
