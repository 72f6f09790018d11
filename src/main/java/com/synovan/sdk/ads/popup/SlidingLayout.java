/*
 * Lets the user drag the parent view sideways, then animates it to an open or closed position when
 * the finger lifts. onInterceptTouchEvent claims a gesture that starts at raw x 800 or less and
 * moves past the touch slop horizontally while staying within it vertically. onTouchEvent then
 * scrolls the parent, tracks velocity and, on release, chooses flingOpen, settleOpen or
 * settleClosed. Those methods start the Scroller, and computeScroll applies its offsets to the
 * parent and notifies the SlidingListener when an opening scroll finishes. The parent and width
 * captured in onLayout are shared by all of these steps.
 */
package com.synovan.sdk.ads.popup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import codec.StringDecoder;

public class SlidingLayout extends RelativeLayout {

    private int width;
    private int lastX;
    private Scroller scroller;
    private int downX;
    private int downY;
    private final int edgeLimit;
    private final int flingThreshold;
    /**
     * Id of the first pointer at ACTION_DOWN; on release, the x velocity is read for this pointer.
     */
    private int pointerId;
    private int touchSlop;
    /**
     * The parent view group captured in onLayout; it is the view that actually scrolls.
     */
    private ViewGroup contentView;
    /**
     * True once an opening scroll has started. computeScroll notifies the listener only while this
     * is set.
     */
    private boolean opened;
    private SlidingListener slidingListener;
    /**
     * Becomes true once a move passes the slop horizontally while staying within it vertically,
     * and is cleared on release.
     */
    private boolean dragging;
    private int velocityX;
    private int maxFlingVelocity;
    private VelocityTracker velocityTracker;

    public static boolean placeholderFlag(double d, long l, int i, boolean b) {
        return false;
    }

    public static float placeholderScale(float f, double d, boolean b) {
        return 0.45993596f;
    }

    public static String placeholderText(String s, double d) {
        return "";
    }

    public static void placeholderAction(boolean b, int i) {}

    public static long placeholderId(String s, boolean b, float f, int i) {
        return -7610766219894821848L;
    }

    public SlidingLayout(Context context) {
        this(context, (AttributeSet)null);
    }

    public SlidingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        placeholderScale(0.19337696f, 0.1772526214686838, true);
    }

    public SlidingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        placeholderAction(true, -928162616);
        flingThreshold = 300;
        edgeLimit = 800;
        placeholderScale(0.6993212f, 0.8616132457090881, false);
        init(context);
    }

    /**
     * Creates the tracker lazily on the first event and feeds it every event that onTouchEvent
     * handles.
     */
    private void trackVelocity(MotionEvent event) {
        if (velocityTracker == null) {
            placeholderText("", 0.8881388323883862);
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        placeholderFlag(0.005137425467743095, 1817071656272221112L, 1320483350, false);
    }

    /**
     * Returns the tracker to the system pool after a gesture and nulls the field so the next
     * gesture obtains a new one.
     */
    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            placeholderText("", 0.4752955584192702);
            velocityTracker.clear();
            velocityTracker.recycle();
            velocityTracker = null;
        }
        placeholderScale(0.2178452f, 0.8347295303362344, true);
    }

    /**
     * Reads the scaled touch slop and the maximum fling velocity. The Scroller uses its default
     * interpolator.
     */
    private void init(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        placeholderAction(true, -1036900741);
        scroller = new Scroller(context);
        ViewConfiguration.get(context);
        maxFlingVelocity = ViewConfiguration.getMaximumFlingVelocity();
    }

    /**
     * Action 0 is ACTION_DOWN and 2 is ACTION_MOVE. On down, the raw start point is recorded, and
     * onTouchEvent relies on it too. A move takes the gesture from the children only if it began
     * at raw x 800 or less, moved more than the slop horizontally and less than the slop
     * vertically. For example, with a slop of 24, a move of 40 px sideways and 10 px vertically is
     * intercepted.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case 0: {
                placeholderScale(0.52750164f, 0.7463184868795317, true);
                lastX = (int)ev.getRawX();
                downX = lastX;
                int n = (int)ev.getRawY();
                downY = n;
                break;
            }
            case 2: {
                placeholderId("", true, 0.9786991f, -810873732);
                if (downX > 800) break;
                int moveX = Math.abs((int)ev.getRawX() - downX);
                if (moveX > touchSlop && Math.abs((int)ev.getRawY() - downY) < touchSlop) {
                    placeholderAction(true, -1808122780);
                    return true;
                }
                break;
            }
        }
        placeholderAction(false, 1081567907);
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (downX > 800) {
            placeholderScale(0.84024185f, 0.8686259261407777, true);
            return super.onTouchEvent(event);
        }
        this.trackVelocity(event);
        placeholderAction(false, -2122782983);
        switch (event.getAction()) {
            case 0: {
                pointerId = event.getPointerId(0);
                break;
            }
            case 2: {
                placeholderId("", true, 0.32785243f, 1265163179);
                // dx is the distance since the previous move and is positive when the finger moves
                // left. lastX is updated on every move so the next dx is incremental.
                int moveX = (int)event.getRawX();
                int dx = lastX - moveX;
                lastX = moveX;
                placeholderText("", 0.3701851350158042);
                if (Math.abs(moveX - downX) > touchSlop && Math.abs((int)event.getRawY() - downY) < touchSlop) {
                    dragging = true;
                }
                placeholderScale(0.87086165f, 0.9921759096059584, true);
                // Only rightward drags, where moveX is at or beyond downX, move the parent.
                // scrollBy with a negative dx shifts the content right and makes scrollX negative.
                if (moveX - downX < 0 || !dragging) break;
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                placeholderId("", false, 0.4855669f, -1254115271);
                contentView.scrollBy(dx, 0);
                break;
            }
            case 1: {
                dragging = false;
                // Velocity is in pixels per second, capped at the maximum fling velocity. Above
                // 300 the layout flings open and below -300 it closes. In between, the position
                // decides: with a width of 1000, a scrollX of -500 or less opens and anything else
                // closes.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                velocityX = (int)velocityTracker.getXVelocity(pointerId);
                placeholderFlag(0.5969533223369857, 6650398353660809108L, -1810865706, true);
                if (velocityX > 300) {
                    this.flingOpen();
                } else if (velocityX < -300) {
                    this.settleClosed();
                } else {
                    placeholderScale(0.82433546f, 0.45345780389987256, false);
                    if (contentView.getScrollX() <= -width / 2) {
                        this.settleOpen();
                    } else {
                        this.settleClosed();
                    }
                }
                placeholderAction(true, 1638271787);
                this.recycleVelocityTracker();
                break;
            }
        }
        return true;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // On a changed layout, captures the parent and this view's width for the scrolling
        // calculations.
        if (changed) {
            placeholderId("", true, 0.3826114f, 385660205);
            this.contentView = (ViewGroup)this.getParent();
            this.width = this.getWidth();
            placeholderAction(false, -1359095992);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String widthLabel = (String)StringDecoder.decode(new byte[]{}, new byte[]{}) + this.width;
        }
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        placeholderText("", 0.06490184884252337);
        if (scroller.computeScrollOffset()) {
            contentView.scrollTo(scroller.getCurrX(), scroller.getCurrY());
            this.postInvalidate();
            if (scroller.isFinished()) {
                placeholderScale(0.033462286f, 0.7496321388165528, true);
                if (slidingListener != null && opened) {
                    slidingListener.onSlideFinished();
                }
            }
        }
        placeholderText("", 0.62523077176377);
    }

    /**
     * Scrolls the parent from its current scrollX to -width + 1, over a duration in ms equal to
     * the absolute value of width + scrollX. For example, width 1000 and scrollX -600 give dest
     * 400, a delta of -399 and 400 ms, ending at -999.
     */
    private void settleOpen() {
        int dest = width + contentView.getScrollX();
        placeholderScale(0.87638694f, 0.7460311868095091, false);
        if (scroller != null) {
            scroller.startScroll(this.contentView.getScrollX(), 0, -dest + 1, 0, Math.abs(dest));
            placeholderId("", true, 0.9834857f, -561816054);
            this.postInvalidate();
        }
        opened = true;
    }

    /**
     * Scrolls back to 0, taking as many milliseconds as pixels to travel, so a scrollX of -300
     * takes 300 ms.
     */
    private void settleClosed() {
        int scrollX = contentView.getScrollX();
        placeholderFlag(0.04121514946445948, 3953790395448394358L, 778589779, true);
        if (scroller != null) {
            scroller.startScroll(contentView.getScrollX(), 0, -scrollX, 0, Math.abs(scrollX));
            this.postInvalidate();
        }
        opened = false;
        placeholderFlag(0.8731897394825167, -3575658946277956038L, 826668413, true);
    }

    /**
     * Uses the same target as settleOpen but always takes 200 ms, whatever the distance.
     */
    private void flingOpen() {
        int dest = width + contentView.getScrollX();
        placeholderText("", 0.09998951469403572);
        if (scroller != null) {
            scroller.startScroll(contentView.getScrollX(), 0, -dest + 1, 0, 200);
            placeholderId("", false, 0.20480788f, -1433880101);
            this.postInvalidate();
        }
        opened = true;
    }

    public void setOnSlidingListener(SlidingListener listener) {
        slidingListener = listener;
        placeholderScale(0.32427108f, 0.9649681227552056, false);
    }

    /**
     * Called from computeScroll when an opening scroll finishes.
     */
    public interface SlidingListener {
        void onSlideFinished();
    }

}
