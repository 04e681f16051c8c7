/*
 * Keeps the scroll state in two numbers: initPosition, the item the offset is measured from, and
 * totalScrollY, the offset in pixels. Drag moves change totalScrollY directly. A fling or a
 * release starts a TimerTask that is expected to move the offset and, once it settles, call
 * onScrollFinished, which moves initPosition to the centred item and sets the offset back to zero.
 * Only one scroll task runs at a time: each new one, and each touch down, cancels the last. The
 * timer lives while the view is attached.
 */
package com.global.zawa.uilib.wheel.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.Timer;
import java.util.TimerTask;

import app.wheel.adapter.WheelAdapter;
import app.wheel.gesture.OnItemSelectedListener;
import app.wheel.gesture.WheelFlingListener;
import app.wheel.label.WheelLabelProvider;
import app.wheel.scroll.FlingScrollTask;
import app.wheel.scroll.SmoothScrollTask;
import app.wheel.scroll.WheelMessageHandler;

/**
 * A vertical wheel picker: shows the adapter's items around a centre line, scrolls with the finger,
 * flings (SmoothScrollTask), settles on the nearest item (FlingScrollTask) and then reports the
 * centred item to its OnItemSelectedListener. totalScrollY is the offset in pixels from the item at
 * initPosition; the scroll tasks run on a timer and post to the WheelMessageHandler.
 */
public class WheelView extends View {

    /**
     * smoothScroll acts only on FLING and DAGGLE. CLICK just cancels any running task.
     */
    public enum ACTION {
        CLICK, FLING, DAGGLE
    }

    /**
     * The view is this many rows tall. onDraw draws one more row on each side, so rows that are
     * partly scrolled in at the edges still appear.
     */
    private static final int ITEMS_VISIBLE = 7;

    /**
     * getHandler returns this handler instead of the window's, so anything that asks the view for
     * its handler gets the one built for this wheel.
     */
    private final WheelMessageHandler handler = new WheelMessageHandler(this);
    private final GestureDetector gestureDetector;
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint();

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    /**
     * One daemon Timer is shared by all the scroll tasks. It is made on first use and dropped on
     * detach. scrollTask is the task now running, and both fields are only changed under the
     * view's lock.
     */
    private Timer timer;
    private TimerTask scrollTask;

    private boolean loop = true;
    private int initPosition;
    /**
     * Positive when the content has moved up to show later items, because a finger moving up gives
     * a positive dy in onTouchEvent.
     */
    private int totalScrollY;
    private float itemHeight;
    private float previousY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new WheelFlingListener(this));
        gestureDetector.setIsLongpressEnabled(false);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        centerPaint.setTextSize(textSize);
        centerPaint.setColor(0xFF2A2A2A);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        outerPaint.setTextSize(textSize);
        outerPaint.setColor(0xFFA8A8A8);
        outerPaint.setTextAlign(Paint.Align.CENTER);
        dividerPaint.setColor(0xFFD5D5D5);
        Paint.FontMetrics metrics = centerPaint.getFontMetrics();
        // One row is 1.8 times the line height of the 18sp text, and it never changes after
        // construction.
        itemHeight = (metrics.descent - metrics.ascent) * 1.8F;
    }

    public final void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        cancelScrollTask();
        totalScrollY = 0;
        // Clamps the start item into the new range. Initial position 10 with a 5-item adapter
        // becomes 4, and an empty adapter gives 0.
        if (initPosition >= getItemsCount()) {
            initPosition = Math.max(0, getItemsCount() - 1);
        }
        requestLayout();
        invalidate();
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public final void setCyclic(boolean cyclic) {
        this.loop = cyclic;
    }

    /**
     * The index is not checked here. getCurrentItem later wraps it or clamps it, and the listener
     * is not called.
     */
    public final void setCurrentItem(int index) {
        cancelScrollTask();
        initPosition = index;
        totalScrollY = 0;
        invalidate();
    }

    public final int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) {
            return 0;
        }
        // The offset is rounded to whole rows. With initPosition 2, itemHeight 50 and totalScrollY
        // 130, round(2.6)=3 gives index 5. With 4 items, looping turns that into 1; otherwise it
        // is clamped to 3.
        int index = initPosition + Math.round(totalScrollY / itemHeight);
        if (loop) {
            // The double modulo keeps negative indices in range: -1 with 4 items gives 3.
            return ((index % count) + count) % count;
        }
        return Math.max(0, Math.min(count - 1, index));
    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    public final int getTotalScrollY() {
        return totalScrollY;
    }

    public final void setTotalScrollY(int totalScrollY) {
        // The value is only stored, without invalidate(), so nothing is redrawn until another call
        // asks for it.
        this.totalScrollY = totalScrollY;
    }

    public final boolean isLoop() {
        return loop;
    }

    public final float getItemHeight() {
        return itemHeight;
    }

    public final int getInitPosition() {
        return initPosition;
    }

    public final int getItemsCount() {
        return adapter != null ? adapter.getItemsCount() : 0;
    }

    /** Starts the inertia of a fling with the given vertical velocity (px/s). */
    public final void fling(float velocityY) {
        cancelScrollTask();
        // The task first runs at once and then every 5 ms on the timer's thread, not the UI
        // thread.
        schedule(new SmoothScrollTask(this, velocityY), 5L);
    }

    /** Moves to the nearest item: the offset left over from the last scroll is run out. */
    public final void smoothScroll(ACTION action) {
        cancelScrollTask();
        if (action == ACTION.FLING || action == ACTION.DAGGLE) {
            // Takes the offset within the current row, always in [0, itemHeight). With itemHeight
            // 50, -70 gives 30, which is more than 25, so the offset is +20 to land on -50. A
            // value of 60 gives rest 10, so the offset is -10 to land on 50.
            int rest = (int) (((totalScrollY % itemHeight) + itemHeight) % itemHeight);
            int offset = rest > itemHeight / 2.0F ? (int) (itemHeight - rest) : -rest;
            // When the wheel is already on a row, no task is started and the item is reported at
            // once.
            if (offset == 0) {
                onScrollFinished();
                return;
            }
            schedule(new FlingScrollTask(this, offset), 10L);
        }
    }

    /**
     * Shares the view's lock with schedule, so the task field is never changed by two threads at
     * the same time.
     */
    public final synchronized void cancelScrollTask() {
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
    }

    /** Snaps to the centred item, makes it the new initPosition and reports it. */
    public final void onScrollFinished() {
        cancelScrollTask();
        // With no items nothing is changed or reported.
        if (getItemsCount() == 0) {
            return;
        }
        // Moving the start to the centred item and setting the offset to 0 keeps totalScrollY
        // small. With looping on, it also brings initPosition back into range.
        initPosition = getCurrentItem();
        totalScrollY = 0;
        invalidate();
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(initPosition);
        }
    }

    private synchronized void schedule(TimerTask task, long period) {
        if (timer == null) {
            // A daemon thread, so a timer that is left running does not keep the process alive.
            timer = new Timer("WheelView", true);
        }
        scrollTask = task;
        // Runs at fixed-rate periods until the task is cancelled. A cancelled Timer cannot take
        // new tasks, which is why detach sets it to null so the next call builds a new one.
        timer.scheduleAtFixedRate(task, 0L, period);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelScrollTask();
        synchronized (this) {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height wanted is seven rows, and resolveSize keeps it within the parent's limits.
        // The width takes the default size from the spec.
        int height = (int) (itemHeight * ITEMS_VISIBLE);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first. Its result is true when the WheelFlingListener
        // handled the event, and on ACTION_UP that skips the settle scroll below.
        boolean flung = gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops any fling or settle that is still running, so the finger takes
                // over from where it is.
                cancelScrollTask();
                previousY = event.getRawY();
                // Keeps a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw screen Y is used, so moving the view itself does not change the drag. A
                // finger moving up gives a positive dy.
                float dy = previousY - event.getRawY();
                previousY = event.getRawY();
                // The int cast drops the fraction of each move.
                totalScrollY += (int) dy;
                if (!loop) {
                    // Without looping, the offset can go a quarter row past the first and last
                    // items. With initPosition 2, itemHeight 40 and 5 items, the range is [-90,
                    // 90].
                    float top = -initPosition * itemHeight - itemHeight * 0.25F;
                    float bottom = (getItemsCount() - 1 - initPosition) * itemHeight + itemHeight * 0.25F;
                    totalScrollY = (int) Math.max(top, Math.min(bottom, totalScrollY));
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!flung) {
                    smoothScroll(ACTION.DAGGLE);
                }
                break;
            default:
                break;
        }
        // Every event is consumed, so the view gets the whole gesture from its ACTION_DOWN on.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        float centerY = getHeight() / 2.0F;
        float halfItem = itemHeight / 2.0F;
        // The two divider lines frame the centre row and are drawn even when there are no items.
        canvas.drawLine(0, centerY - halfItem, getWidth(), centerY - halfItem, dividerPaint);
        canvas.drawLine(0, centerY + halfItem, getWidth(), centerY + halfItem, dividerPaint);
        if (count == 0) {
            return;
        }
        // The cast cuts toward zero. With itemHeight 50, an offset of 130 gives change 2 and shift
        // 30, and -130 gives -2 and -30. Row i is then drawn at centerY + i*50 - shift.
        int change = (int) (totalScrollY / itemHeight);
        float shift = totalScrollY - change * itemHeight;
        int half = ITEMS_VISIBLE / 2 + 1;
        Paint.FontMetrics metrics = centerPaint.getFontMetrics();
        // Moves the baseline so the text's ascent-to-descent box is centred on each row's y.
        float baseline = -(metrics.ascent + metrics.descent) / 2.0F;
        for (int i = -half; i <= half; i++) {
            int index = initPosition + change + i;
            if (loop) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + i * itemHeight - shift;
            // A row is drawn with the centre paint while its middle is within half a row of the
            // centre line.
            Paint paint = Math.abs(y - centerY) < halfItem ? centerPaint : outerPaint;
            canvas.drawText(labelOf(adapter.getItem(index)), getWidth() / 2.0F, y + baseline, paint);
        }
    }

    /**
     * Items that provide their own label use it. Other items use toString(), and a null item is
     * drawn as an empty string.
     */
    private static String labelOf(Object item) {
        if (item instanceof WheelLabelProvider) {
            return ((WheelLabelProvider) item).getLabel();
        }
        return item == null ? "" : item.toString();
    }
}
