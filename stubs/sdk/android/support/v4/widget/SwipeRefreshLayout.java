/**
 * Stand-in for the support library's SwipeRefreshLayout (android.support is not served here): a ViewGroup
 * filled by its one child, with a round spinner over the child's top. Pulling down while the child cannot
 * scroll up shows the spinner; let go past the trigger distance, it stays (refreshing) and the
 * OnRefreshListener is called. setRefreshing shows or hides the spinner without calling the listener.
 */
package android.support.v4.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ProgressBar;

/**
 * Lays out one content child to fill the padded area, plus a 40 dp spinner centred at the top and
 * drawn over that child. A pull is handled in two steps: onInterceptTouchEvent takes the gesture
 * once the finger moves down past the touch slop, then onTouchEvent lowers the spinner by half the
 * pull, up to 64 dp. Letting go past 64 dp calls setRefreshing(true) and then the listener.
 * Touches are ignored while the layout is disabled, already refreshing, or while the child can
 * still scroll up. Unlike the support library's class, this one does not take part in nested
 * scrolling.
 */
public class SwipeRefreshLayout extends ViewGroup {

    private static final float DRAG_RATE = 0.5f;

    private final ProgressBar mSpinner;
    private final GradientDrawable mSpinnerBackground = new GradientDrawable();
    private final int mCircleSize;
    private final int mTriggerDistance;
    private final int mTouchSlop;
    private OnRefreshListener mListener;
    private OnChildScrollUpCallback mChildScrollUpCallback;
    private boolean mRefreshing;
    private boolean mBeingDragged;
    private float mInitialDownY;
    private int mSpinnerTop;

    public SwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        mCircleSize = (int) (40 * density);
        mTriggerDistance = (int) (64 * density);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mSpinnerBackground.setShape(GradientDrawable.OVAL);
        mSpinnerBackground.setColor(0xFFFAFAFA);
        mSpinner = new ProgressBar(context);
        mSpinner.setIndeterminate(true);
        mSpinner.setBackground(mSpinnerBackground);
        int inset = (int) (6 * density);
        mSpinner.setPadding(inset, inset, inset, inset);
        mSpinner.setVisibility(View.GONE);
        addView(mSpinner);
        // The spinner is the first child but is drawn last, over the content.
        setChildrenDrawingOrderEnabled(true);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    public void setOnChildScrollUpCallback(OnChildScrollUpCallback callback) {
        mChildScrollUpCallback = callback;
    }

    /** Shows (true) or hides the spinner; the listener is not called. */
    public void setRefreshing(boolean refreshing) {
        mRefreshing = refreshing;
        mBeingDragged = false;
        mSpinnerTop = (int) (16 * getResources().getDisplayMetrics().density);
        mSpinner.setVisibility(refreshing ? View.VISIBLE : View.GONE);
        requestLayout();
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    /** The spinner's colour is the first one given. */
    public void setColorSchemeResources(int... colorResIds) {
        if (colorResIds.length > 0) {
            mSpinner.setIndeterminateTintList(ColorStateList.valueOf(getContext().getColor(colorResIds[0])));
        }
    }

    public void setProgressBackgroundColorSchemeResource(int colorRes) {
        mSpinnerBackground.setColor(getContext().getColor(colorRes));
    }

    /** Whether the child can still scroll up (then a pull scrolls it instead of refreshing). */
    public boolean canChildScrollUp() {
        View target = getTarget();
        if (mChildScrollUpCallback != null) {
            return mChildScrollUpCallback.canChildScrollUp(this, target);
        }
        return target != null && target.canScrollVertically(-1);
    }

    private View getTarget() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != mSpinner) {
                return getChildAt(i);
            }
        }
        return null;
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int drawingPosition) {
        int spinnerIndex = indexOfChild(mSpinner);
        if (drawingPosition == childCount - 1) {
            return spinnerIndex;
        }
        return drawingPosition >= spinnerIndex ? drawingPosition + 1 : drawingPosition;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View target = getTarget();
        if (target != null) {
            target.measure(
                    MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY));
        }
        mSpinner.measure(MeasureSpec.makeMeasureSpec(mCircleSize, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(mCircleSize, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View target = getTarget();
        if (target != null) {
            target.layout(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + target.getMeasuredWidth(),
                    getPaddingTop() + target.getMeasuredHeight());
        }
        int left = (getMeasuredWidth() - mCircleSize) / 2;
        mSpinner.layout(left, mSpinnerTop, left + mCircleSize, mSpinnerTop + mCircleSize);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mRefreshing || canChildScrollUp()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialDownY = ev.getY();
                mBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (ev.getY() - mInitialDownY > mTouchSlop) {
                    mBeingDragged = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mBeingDragged = false;
                break;
        }
        return mBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mRefreshing || canChildScrollUp()) {
            return false;
        }
        float pulled = (ev.getY() - mInitialDownY) * DRAG_RATE;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mBeingDragged && ev.getY() - mInitialDownY > mTouchSlop) {
                    mBeingDragged = true;
                }
                if (mBeingDragged && pulled > 0) {
                    // The spinner comes down with the finger, up to the trigger distance.
                    mSpinnerTop = (int) Math.min(pulled, mTriggerDistance) - mCircleSize;
                    mSpinner.setVisibility(View.VISIBLE);
                    requestLayout();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mBeingDragged && pulled > mTriggerDistance) {
                    setRefreshing(true);
                    if (mListener != null) {
                        mListener.onRefresh();
                    }
                } else {
                    // The spinner disappears at once here and in setRefreshing(false), while the
                    // support library animates it away.
                    setRefreshing(false);
                }
                return false;
            case MotionEvent.ACTION_CANCEL:
                setRefreshing(false);
                return false;
        }
        return true;
    }

    /** Called when the user pulled far enough to ask for a refresh. */
    public interface OnRefreshListener {
        void onRefresh();
    }

    /** Tells whether the child can scroll up, for children that cannot tell it by themselves. */
    public interface OnChildScrollUpCallback {
        boolean canChildScrollUp(SwipeRefreshLayout parent, View child);
    }
}
