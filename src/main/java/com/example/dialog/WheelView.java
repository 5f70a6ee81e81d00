/*
 * A vertical picker wheel: it draws the adapter's rows one above the other with the current item
 * in the middle between two lines, follows the finger, flings, and then settles on the nearest
 * item. Each row is asked from the adapter once per index and kept until the next adapter is set,
 * so the text views the adapter hands out through getTestViews are the ones on screen. Changing
 * listeners hear every change of the current item, scrolling listeners the start of a drag and the
 * moment the wheel has come to rest.
 */
package com.example.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Scroller;

import com.example.dialog.adapter.AbstractWheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Three flags track a gesture: scrolling runs from the first drag move until the wheel rests,
 * touching while a finger is down, and settling while the rows glide back onto an item.
 * computeScroll drives the fling and the settle only while scrolling is set and touching is not.
 */
public class WheelView extends View {

    /**
     * Length in milliseconds of the glide that settle() asks the Scroller for.
     */
    private static final int SETTLE_DURATION = 200;

    private AbstractWheelTextAdapter viewAdapter;
    private int visibleItems = 5;
    /**
     * Always kept within 0..count-1 by setViewAdapter, setCurrentItem and scrollBy, and 0 when the
     * adapter is empty.
     */
    private int currentItem = 0;
    /** Pixels the rows are moved past the current item; positive towards the later items. */
    private int scrollingOffset = 0;
    /**
     * 0 means not yet known: getItemHeight measures and caches it, and setViewAdapter resets it.
     */
    private int itemHeight = 0;
    /**
     * Rows by index; getItemView only adds to it, and only setViewAdapter clears it.
     */
    private final SparseArray<View> itemViews = new SparseArray<>();
    /** Never attached: only gives the inflated rows their layout params. */
    private final FrameLayout itemsParent;

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();

    private final Scroller scroller;
    private VelocityTracker velocityTracker;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private boolean scrolling;
    private boolean touching;
    private boolean settling;
    private int lastTouchY;
    /**
     * The Scroller's Y at the previous frame, so computeScroll can turn its running total into
     * per-frame deltas.
     */
    private int lastScrollerY;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        itemsParent = new FrameLayout(context);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        linePaint.setColor(0xFFDDDDDD);
        // At least one pixel wide, otherwise one dp.
        linePaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
        invalidate();
    }

    public void setViewAdapter(AbstractWheelTextAdapter adapter) {
        viewAdapter = adapter;
        itemViews.clear();
        itemHeight = 0;
        // Stops any fling or settle of the old adapter. Listeners are not told about the clamp
        // below.
        scroller.forceFinished(true);
        scrollingOffset = 0;
        int count = getItemsCount();
        if (currentItem >= count) {
            // E.g. current 30 with a new 28-item adapter becomes 27; an empty adapter gives 0.
            currentItem = Math.max(0, count - 1);
        }
        // Builds the rows before layout so onMeasure has rows to take the width from.
        buildVisibleItems();
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Moves straight to index (kept within the items) and tells the changing listeners if the
     * item changed.
     */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        // E.g. with 12 items, 40 becomes 11 and -3 becomes 0.
        index = Math.max(0, Math.min(count - 1, index));
        scroller.forceFinished(true);
        scrollingOffset = 0;
        int old = currentItem;
        currentItem = index;
        buildVisibleItems();
        if (old != index) {
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, index);
            }
        }
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    /**
     * The cached row goes back to the adapter as convertView so its text is set again without a
     * new inflate; only the first view made for an index is stored.
     */
    private View getItemView(int index) {
        View view = itemViews.get(index);
        View item = viewAdapter.getItem(index, view, itemsParent);
        if (view == null) {
            itemViews.put(index, item);
        }
        return item;
    }

    private int getItemHeight() {
        if (itemHeight > 0) {
            return itemHeight;
        }
        // 40 dp, used when the current row has neither a fixed layout height nor a measured one.
        // With no items it is returned without caching, so a later adapter still gets measured.
        int fallback = (int) (40 * getResources().getDisplayMetrics().density);
        if (getItemsCount() == 0) {
            return fallback;
        }
        View view = getItemView(currentItem);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null && params.height > 0) {
            itemHeight = params.height;
        } else {
            view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            itemHeight = view.getMeasuredHeight() > 0 ? view.getMeasuredHeight() : fallback;
        }
        return itemHeight;
    }

    /** How many rows above and below the current one can show. */
    private int getHalfRange() {
        // E.g. visibleItems 5, height 200 and rows 40 high give max(5, 5) / 2 + 1 = 3 rows on each
        // side; the extra row covers the one sliding in at the edge.
        int byHeight = getHeight() > 0 ? getHeight() / getItemHeight() : 0;
        return Math.max(visibleItems, byHeight) / 2 + 1;
    }

    /** Makes sure the rows that can show around the current item exist. */
    private void buildVisibleItems() {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        int half = getHalfRange();
        for (int i = Math.max(0, currentItem - half); i <= Math.min(count - 1, currentItem + half); i++) {
            getItemView(i);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Without an exact width, the widest row built so far plus padding, capped by an AT_MOST
        // size. Rows not yet built do not count.
        if (widthMode != MeasureSpec.EXACTLY) {
            int widest = 0;
            for (int i = 0; i < itemViews.size(); i++) {
                View view = itemViews.valueAt(i);
                view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                widest = Math.max(widest, view.getMeasuredWidth());
            }
            widest += getPaddingLeft() + getPaddingRight();
            width = widthMode == MeasureSpec.AT_MOST ? Math.min(widest, width) : widest;
        }
        // Asks for visibleItems rows, e.g. 5 * 40 = 200 px, within what the parent allows.
        int height = resolveSize(getItemHeight() * visibleItems, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        int h = getItemHeight();
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int centerTop = (getHeight() - h) / 2;
        int half = getHalfRange();
        for (int i = Math.max(0, currentItem - half); i <= Math.min(count - 1, currentItem + half); i++) {
            View view = getItemView(i);
            // Each frame, every row is measured and laid out at the inner width and the row
            // height, so a row's own layout height has no effect once itemHeight is known.
            view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
            view.layout(0, 0, width, h);
            canvas.save();
            // Row i is drawn (i - currentItem) rows from the middle slot and lifted by
            // scrollingOffset. E.g. height 200 and h 40 give centerTop 80, and the row after the
            // current one sits at 120 - offset.
            canvas.translate(getPaddingLeft(), centerTop + (i - currentItem) * h - scrollingOffset);
            view.draw(canvas);
            canvas.restore();
        }
        // The lines span the full width, padding included, and mark the middle slot.
        canvas.drawLine(0, centerTop, getWidth(), centerTop, linePaint);
        canvas.drawLine(0, centerTop + h, getWidth(), centerTop + h, linePaint);
    }

    /**
     * Moves the rows by delta pixels, stepping the current item at each half row. Returns false
     * when the first or last item stopped the move.
     */
    private boolean scrollBy(int delta) {
        int count = getItemsCount();
        if (count == 0) {
            return false;
        }
        int h = getItemHeight();
        // Absolute position in pixels measured from item 0. It is clamped to 0..(count-1)*h, e.g.
        // 0..440 for 12 rows of 40.
        int total = currentItem * h + scrollingOffset + delta;
        int max = (count - 1) * h;
        boolean free = true;
        if (total < 0) {
            total = 0;
            free = false;
        } else if (total > max) {
            total = max;
            free = false;
        }
        // Rounds to the nearest item. With h 40, total 100 gives item 3 and offset -20, and total
        // 99 gives item 2 and offset 19. The offset therefore stays within about half a row either
        // way.
        int newItem = (total + h / 2) / h;
        scrollingOffset = total - newItem * h;
        if (newItem != currentItem) {
            int old = currentItem;
            currentItem = newItem;
            buildVisibleItems();
            // One call per scrollBy, with the old and new index, even when a large delta jumps
            // over several items.
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, newItem);
            }
        }
        invalidate();
        // computeScroll uses false to stop a fling at either end.
        return free;
    }

    private void startScrolling() {
        // Listeners hear the start only once per scroll, however many moves follow.
        if (!scrolling) {
            scrolling = true;
            for (OnWheelScrollListener listener : scrollingListeners) {
                listener.onScrollingStarted(this);
            }
        }
    }

    /** Glides the rows back onto the nearest item, or ends the scroll if they already are. */
    private void settle() {
        if (scrollingOffset == 0) {
            finishScrolling();
            return;
        }
        settling = true;
        lastScrollerY = 0;
        // The Scroller runs from 0 to -scrollingOffset. computeScroll feeds its steps to scrollBy
        // until the offset is 0, e.g. an offset of 15 glides back by 15 px.
        scroller.startScroll(0, 0, 0, -scrollingOffset, SETTLE_DURATION);
        postInvalidateOnAnimation();
    }

    private void finishScrolling() {
        settling = false;
        // Zeroes the offset in case rounding left a pixel, and tells listeners only if a scroll
        // had started.
        scrollingOffset = 0;
        invalidate();
        if (scrolling) {
            scrolling = false;
            for (OnWheelScrollListener listener : scrollingListeners) {
                listener.onScrollingFinished(this);
            }
        }
    }

    @Override
    public void computeScroll() {
        // Idle while a finger holds the rows or no scroll is under way.
        if (!scrolling || touching) {
            return;
        }
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            int delta = y - lastScrollerY;
            lastScrollerY = y;
            // Hitting the first or last item ends a fling at once, instead of running it against
            // the clamp.
            if (delta != 0 && !scrollBy(delta)) {
                scroller.forceFinished(true);
            }
            if (!scroller.isFinished()) {
                postInvalidateOnAnimation();
                return;
            }
        }
        // A settle that has landed ends the scroll. A finished fling, or a settle that is still
        // off, settles (again); settle ends the scroll itself if the offset is already 0.
        if (settling && scrollingOffset == 0) {
            finishScrolling();
        } else {
            settle();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Not consumed when disabled or empty, so the parent gets the gesture.
        if (!isEnabled() || getItemsCount() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        int y = (int) event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                // A touch catches a running fling or settle and leaves the rows where they are.
                scroller.forceFinished(true);
                settling = false;
                lastTouchY = y;
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // A finger moving up gives a positive delta, which moves towards the later items.
                int delta = lastTouchY - y;
                if (delta != 0) {
                    startScrolling();
                    scrollBy(delta);
                    lastTouchY = y;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                // Velocity in pixels per second, capped at the platform maximum.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int velocity = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                // A tap without movement never started a scroll, so there is nothing to fling or
                // settle.
                if (!scrolling) {
                    break;
                }
                if (Math.abs(velocity) > minFlingVelocity) {
                    settling = false;
                    lastScrollerY = 0;
                    // Negated so an upward swipe (negative Y velocity) advances to later items.
                    // The bounds are effectively open; scrollBy's clamp and computeScroll's edge
                    // check stop the fling.
                    scroller.fling(0, 0, 0, -velocity, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                    postInvalidateOnAnimation();
                } else {
                    settle();
                }
                break;
            default:
                break;
        }
        // Consuming the DOWN keeps the MOVE and UP events coming to this view.
        return true;
    }
}
