/*
 * Moves this layout with the finger, using raw screen coordinates. onInterceptTouchEvent records
 * the down point and takes over the gesture only once a move passes the slop. From then on,
 * onTouchEvent shifts the view by each move's delta.
 */
package com.galbemex.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A FrameLayout that follows a drag. A touch that moves no further than the touch slop stays a
 * click on its child.
 */
public class DragFloatView extends FrameLayout {

    private final int touchSlop;
    private float lastX;
    private float lastY;

    public DragFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            lastX = ev.getRawX();
            lastY = ev.getRawY();
        }
        // Returning true takes the rest of the gesture from the child, which gets a cancel
        // instead. A move of 5 px under a slop of 8 px returns false, so the child can still get
        // its click.
        return ev.getAction() == MotionEvent.ACTION_MOVE
                && Math.hypot(ev.getRawX() - lastX, ev.getRawY() - lastY) > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // Raw coordinates are used because the view itself moves under the finger. Each delta
            // is taken from the previous event, so lastX and lastY must be refreshed after every
            // event, as below.
            setX(getX() + ev.getRawX() - lastX);
            setY(getY() + ev.getRawY() - lastY);
        }
        lastX = ev.getRawX();
        lastY = ev.getRawY();
        return true;
    }
}
