/*
 * Stacks one view per adapter item in a vertical LinearLayout and scrolls the whole wheel so that
 * the current item sits in the middle row. onMeasure takes the row height from the first item,
 * onLayout centres item 0, and the scroll offset for an item is its index times that height, so
 * all index arithmetic assumes every row is as tall as the first. A drag moves the offset
 * directly; on release it is rounded to the nearest row and a Scroller glides there through
 * computeScroll. setCurrentItem and settle tell the listeners of a change; setViewAdapter resets
 * the item silently.
 */
package com.brimero.brimero.ui.widget.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.brimero.brimero.ui.widget.wheel.adapter.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of items, the current one in the middle row. Dragging or flinging turns it;
 * it always comes to rest on an item.
 */
public class WheelView extends FrameLayout {

    /**
     * Rows shown when the height is not given exactly.
     */
    private static final int DEF_VISIBLE_ITEMS = 5;
    /** Row height used until an item has been measured. */
    private static final int DEF_ITEM_HEIGHT_DP = 36;

    private final LinearLayout itemsLayout;
    private final Scroller scroller;
    private final int touchSlop;
    private WheelViewAdapter viewAdapter;
    private int visibleItems = DEF_VISIBLE_ITEMS;
    private int currentItem = 0;
    /**
     * Starts at 36 dp, 72 px at density 2, and is replaced in onMeasure by the first item's
     * measured height.
     */
    private int itemHeight;

    private float lastTouchY;
    /**
     * downY measures the distance for the touch slop; lastTouchY the step since the previous move.
     */
    private float downY;
    /**
     * True once a drag has passed the touch slop, until the finger lifts; onLayout leaves the
     * offset alone meanwhile.
     */
    private boolean isScrollingPerformed;

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        addView(itemsLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP));
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        itemHeight = (int) (DEF_ITEM_HEIGHT_DP * getResources().getDisplayMetrics().density);
    }

    /**
     * Shows the adapter's items. The current item stays where it was while the new items reach
     * it, otherwise it goes back to the first.
     */
    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        itemsLayout.removeAllViews();
        int count = getItemsCount();
        // A null adapter gives a count of 0, so the loop never calls it and the wheel is left
        // empty; no item view is reused.
        for (int i = 0; i < count; i++) {
            View item = viewAdapter.getItem(i, null, itemsLayout);
            itemsLayout.addView(item, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        // This reset does not reach the listeners.
        if (currentItem >= count) {
            currentItem = 0;
        }
        scrollToCurrent();
        requestLayout();
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    /** The number of rows shown; the current item is in the middle one. */
    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Turns the wheel to index. An index outside the items is ignored, as is any index while the
     * wheel is empty.
     */
    public void setCurrentItem(int index) {
        // An unchanged index returns early, so listeners hear only real changes.
        if (index < 0 || index >= getItemsCount() || index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        // The wheel jumps without a glide, then listeners get the old and new index.
        scrollToCurrent();
        for (OnWheelChangedListener listener : changingListeners) {
            listener.onChanged(this, old, currentItem);
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    private void scrollToCurrent() {
        // Stops a running glide, else computeScroll would move the wheel off the new row on the
        // next frame.
        scroller.forceFinished(true);
        scrollTo(0, currentItem * itemHeight);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An unlimited height lets every row take its natural height.
        itemsLayout.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        if (itemsLayout.getChildCount() > 0 && itemsLayout.getChildAt(0).getMeasuredHeight() > 0) {
            itemHeight = itemsLayout.getChildAt(0).getMeasuredHeight();
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = itemsLayout.getMeasuredWidth();
        }
        // With rows of 72 px and 5 visible items the wheel asks for 360 px; an exact size wins and
        // an AT_MOST size caps it.
        int height = itemHeight * visibleItems;
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        } else if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
        }
        setMeasuredDimension(width, height);
    }

    /**
     * The items start half a row above the middle, so scrolling by index rows puts item index in
     * the middle row.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // With a height of 360 and rows of 72, the items start at 144, so row 0 fills 144 to 216,
        // the middle row.
        int itemsTop = (bottom - top) / 2 - itemHeight / 2;
        itemsLayout.layout(0, itemsTop, right - left, itemsTop + itemsLayout.getMeasuredHeight());
        // Skipped during a glide or a drag so that a relayout does not cut it short.
        if (scroller.isFinished() && !isScrollingPerformed) {
            scrollTo(0, currentItem * itemHeight);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Every touch goes to this view's onTouchEvent; item views never get touches.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getItemsCount() == 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastTouchY = event.getY();
                downY = event.getY();
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the vertical drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isScrollingPerformed && Math.abs(event.getY() - downY) > touchSlop) {
                    isScrollingPerformed = true;
                }
                if (isScrollingPerformed) {
                    // Moving the finger up makes lastTouchY larger than the new y, which raises
                    // the offset and brings later items to the middle.
                    scrollTo(0, clampScroll(getScrollY() + (int) (lastTouchY - event.getY())));
                }
                lastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isScrollingPerformed) {
                    isScrollingPerformed = false;
                    // Rounds to the nearest row: with rows of 72, an offset of 100 settles on item
                    // 1 and 110 on item 2. A tap that never passed the slop leaves the item as it
                    // was.
                    settle(Math.round((float) getScrollY() / itemHeight));
                }
                break;
        }
        // Returning true keeps the rest of the gesture coming here.
        return true;
    }

    private int clampScroll(int scrollY) {
        // Allowed offsets run from 0 to the last row's: 10 items of 72 px give 0 to 648.
        return Math.max(0, Math.min(scrollY, (getItemsCount() - 1) * itemHeight));
    }

    /** Glides to the row of index and makes it the current item. */
    private void settle(int index) {
        index = Math.max(0, Math.min(index, getItemsCount() - 1));
        int old = currentItem;
        currentItem = index;
        // The glide runs at the Scroller's default duration; invalidate leads to computeScroll,
        // which moves it frame by frame.
        scroller.startScroll(0, getScrollY(), 0, index * itemHeight - getScrollY());
        invalidate();
        // Listeners hear the new index as the glide starts, not when it ends.
        if (old != currentItem) {
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, currentItem);
            }
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            // Asks for another frame until the Scroller reports it has finished.
            if (!scroller.isFinished()) {
                postInvalidate();
            }
        }
    }
}
