/*
 * Drag-to-move view: while draggable, touches move it inside its parent. On release after a real
 * drag with autoAlign set, it bounces to the nearer left or right edge. Each touch phase also
 * posts an EvMovePlayVoiceMsg through EvBusUtils, tagged 1 on down, 3 on move and 2 on up; moves
 * and ups carry the last raw Y. dispatchTouchEvent returning true keeps this view receiving the
 * whole gesture.
 */
package com.galnotix.xyapp.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.widget.RelativeLayout;

import com.galnotix.xyapp.eventmessage.EvBusUtils;
import com.galnotix.xyapp.eventmessage.EvMovePlayVoiceMsg;

import com.galnotix.xyapp.R;

/**
 * 可以在屏幕上移动，自动贴边移动的view
 */
public class AttachButton extends RelativeLayout {
    public float lastX;
    public float lastY;
    public boolean autoAlign;
    public boolean draggable;
    public boolean moved = false;
    public int parentWidth = 0;
    public int parentHeight = 0;
    public int parentTop = 0;

    public AttachButton(Context context) {
        this(context, null);
    }

    public AttachButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AttachButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        initAttrs(context, attrs);
    }

    public final void initAttrs(Context context, AttributeSet attrs) {
        // Index 0 is read as autoAlign and index 1 as draggable, each defaulting to true when
        // absent; recycle returns the shared TypedArray.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AttachButton);
        autoAlign = a.getBoolean(0, true);
        draggable = a.getBoolean(1, true);
        a.recycle();
    }

    //平滑收缩到父控件 左边
    public void snapToStart() {
        animate().setInterpolator(new BounceInterpolator()).setDuration(500).x(0).start();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        super.dispatchTouchEvent(ev);
        // Always claims the event, so later events of the gesture keep arriving here whatever
        // onTouchEvent returned.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        EvMovePlayVoiceMsg evMovePlayVoiceMsg = new EvMovePlayVoiceMsg();
        if (draggable) {
            // Raw screen coordinates keep the deltas independent of setX/setY moving the view
            // under the finger.
            float currentX = event.getRawX();
            float currentY = event.getRawY();

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    //开始
                    moved = false;
                    lastX = currentX;
                    lastY = currentY;
                    ViewGroup parentOfDown = (ViewGroup) getParent();
                    if (parentOfDown != null) {
                        int[] location = new int[2];
                        parentOfDown.getLocationInWindow(location); // 获取在窗口中的位置
                        // Parent size and window top are cached on each down and serve as the drag
                        // bounds for the rest of the gesture.
                        parentHeight = parentOfDown.getMeasuredHeight();
                        parentWidth = parentOfDown.getMeasuredWidth();
                        parentTop = location[1];
                    }
                    evMovePlayVoiceMsg.setTag(1);
                    EvBusUtils.postMsg(evMovePlayVoiceMsg, 1);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // 只在父控件范围内移动
                    if (currentX >= 0 && currentX <= parentWidth
                            && currentY >= parentTop && currentY <= (parentHeight + parentTop)) {
                        // Moves outside that box are ignored and lastX/lastY stay put, so the next
                        // in-range move jumps by the whole gap.
                        float dx = currentX - lastX;
                        float dy = currentY - lastY;
                        // Once any move reaches 2 px the gesture stays a drag; for example, dx 1
                        // and dy 1 give about 1.41, which is still a tap.
                        if (!moved) {
                            double distance = Math.sqrt(dx * dx + dy * dy);
                            if (distance < 2) {
                                // 认为是点击事件，而不是移动
                                moved = false;
                            } else {
                                moved = true;
                            }
                        }
                        float x = getX() + dx;
                        float y = getY() + dy;
                        // Clamps to the parent: with a parent 1080 wide and a view 200 wide, maxX
                        // is 880, so a computed x of 900 becomes 880.
                        float maxX = parentWidth - getWidth();
                        float maxY = parentHeight - getHeight();
                        if (x < 0) x = 0;
                        else if (x > maxX) x = maxX;
                        if (y < 0) y = 0;
                        else if (y > maxY) y = maxY;
                        setX(x);
                        setY(y);
                        lastX = currentX;
                        lastY = currentY;

                    }
                    evMovePlayVoiceMsg.setTag(3);
                    evMovePlayVoiceMsg.setyValue(lastY);
                    EvBusUtils.postMsg(evMovePlayVoiceMsg, 1);
                    break;
                case MotionEvent.ACTION_UP:
                    if (autoAlign && moved) {
                        // Integer halving: with parentWidth 1080, a last X of 540 still snaps
                        // left.
                        boolean isLeft = lastX <= parentWidth/2;
                        if (isLeft) {
                            snapToStart();// 平滑收缩到父控件 左边
                        } else {
                            animate().setInterpolator(new BounceInterpolator()).setDuration(500).x(parentWidth - getWidth()).start();// 平滑收缩到父控件 右边
                        }
                    }
                    evMovePlayVoiceMsg.setTag(2);
                    evMovePlayVoiceMsg.setyValue(lastY);
                    EvBusUtils.postMsg(evMovePlayVoiceMsg, 1);
                    break;
            }
        }
        // A drag returns true, so the superclass never treats it as a click; a tap falls through
        // to the normal handling.
        return moved ? moved : super.onTouchEvent(event);
    }

}
