package com.welranor.segmentcontrol;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Segmented tab control: a rounded bar split into equal segments, one per text, with the selected
 * segment filled by the border gradient. Tapping a segment selects it and tells the listener; a
 * ViewPager can drive the selection through onPageScrolled / onPageScrollStateChanged, so the fill
 * follows the page while it is dragged.
 * Texts come from the sci_texts attribute ("," separated) or from setText.
 */
public class SegmentControlInterior extends View {

    /**
     * Told the index of the segment the user tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(int index);
    }

    /**
     * Never null, since setText turns null into an empty array. A null entry is drawn and measured
     * as empty.
     */
    private String[] texts = new String[0];
    private int currentIndex;
    // Where the selected fill is drawn, in segments; it differs from currentIndex only while a
    // page is being dragged.
    private float indicatorPosition;

    private float cornerRadius;
    private float gaps;
    private float horizonGap;
    private float verticalGap;
    private int defaultColor;
    private int defaultTextColor;
    private int selectTextColor;
    private int gradualColor1;
    private int gradualColor2;
    private int gradualColor3;

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    private OnItemClickListener listener;

    public SegmentControlInterior(Context context) {
        this(context, null);
    }

    public SegmentControlInterior(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SegmentControlInterior(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        // Read with defStyleAttr so a theme style can supply values the layout leaves out.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SegmentControlInterior, defStyleAttr, 0);
        // A real dimension, unlike the gap attributes below. The default is 14sp converted for
        // this screen.
        textPaint.setTextSize(ta.getDimension(R.styleable.SegmentControlInterior_android_textSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics())));
        // The gap and radius attributes are plain numbers in dp.
        cornerRadius = ta.getFloat(R.styleable.SegmentControlInterior_sci_corner_radius, 4) * density;
        // Example: sci_gaps 1 on a density-3 screen gives 3 px. The same value is the border
        // width.
        gaps = ta.getFloat(R.styleable.SegmentControlInterior_sci_gaps, 1) * density;
        horizonGap = ta.getFloat(R.styleable.SegmentControlInterior_sci_horizon_gap, 12) * density;
        verticalGap = ta.getFloat(R.styleable.SegmentControlInterior_sci_vertical_gap, 8) * density;
        defaultColor = ta.getColor(R.styleable.SegmentControlInterior_sci_default_color, 0xFFFFFFFF);
        defaultTextColor = ta.getColor(R.styleable.SegmentControlInterior_sci_default_text_color, 0xFF333333);
        selectTextColor = ta.getColor(R.styleable.SegmentControlInterior_sci_select_text_color, 0xFFFFFFFF);
        gradualColor1 = ta.getColor(R.styleable.SegmentControlInterior_sci_gradual_color1, 0xFFF93C5A);
        // An unset second or third gradient colour falls back to the one before it, so a single
        // colour gives a flat fill.
        gradualColor2 = ta.getColor(R.styleable.SegmentControlInterior_sci_gradual_color2, gradualColor1);
        gradualColor3 = ta.getColor(R.styleable.SegmentControlInterior_sci_gradual_color3, gradualColor2);
        String attrTexts = ta.getString(R.styleable.SegmentControlInterior_sci_texts);
        ta.recycle();

        if (!TextUtils.isEmpty(attrTexts)) {
            // Parts are not trimmed, so "A, B" gives "A" and " B". Trailing empty parts are
            // dropped, so "A,B," gives two segments.
            texts = attrTexts.split(",");
        }
        borderPaint.setStyle(Paint.Style.STROKE);
        // At least 1 px, so a zero gap still draws a border.
        borderPaint.setStrokeWidth(Math.max(1, gaps));
        fillPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Replaces the segment texts, one segment per argument, or per "|"-separated part of a single
     * argument (as ReleaseActivity passes the release types); the selection is kept when it still
     * fits, otherwise it moves to the first segment.
     */
    public void setText(String... texts) {
        // A single argument is split on "|", so "A|B|C" gives three segments and one text
        // containing "|" cannot be shown whole. The array passed in is kept as it is.
        this.texts = texts == null ? new String[0] : texts.length == 1 ? texts[0].split("\\|") : texts;
        if (currentIndex >= this.texts.length) {
            currentIndex = 0;
        }
        indicatorPosition = currentIndex;
        // A layout pass is needed because the wanted width depends on the widest text and the
        // segment count.
        requestLayout();
        invalidate();
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Selects a segment without telling the listener (the caller already knows).
     */
    public void setCurrentIndex(int index) {
        // An out-of-range index is ignored and changes nothing.
        if (index < 0 || index >= texts.length) {
            return;
        }
        currentIndex = index;
        indicatorPosition = index;
        invalidate();
    }

    /**
     * Moves the selected fill with a dragged page: position is the page on the left, offset how far
     * the next one has come in (0..1).
     */
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (texts.length == 0) {
            return;
        }
        // Clamped to the segments, so with more pages than segments the fill stops at the last
        // one. Example: position 1 with offset 0.25 puts the fill a quarter of the way from
        // segment 1 to segment 2.
        indicatorPosition = Math.max(0, Math.min(texts.length - 1, position + positionOffset));
        invalidate();
    }

    /**
     * When the pager comes to rest (idle) the selection snaps to the page the fill is on.
     */
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE && texts.length > 0) {
            // Rounds to the nearest segment, so a fill resting at 1.6 selects 2. The listener is
            // not told.
            currentIndex = Math.round(indicatorPosition);
            indicatorPosition = currentIndex;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        float widest = 0;
        for (String text : texts) {
            widest = Math.max(widest, textPaint.measureText(text == null ? "" : text));
        }
        // Every segment is as wide as the widest text plus both side gaps, so all segments are
        // equal. Example: widest 60 px, horizonGap 36 px and 3 texts give (60 + 72) × 3 = 396 px
        // plus padding. With no texts, one empty segment is asked for.
        int wantedWidth = (int) Math.ceil((widest + 2 * horizonGap) * Math.max(1, texts.length))
                + getPaddingLeft() + getPaddingRight();
        int wantedHeight = (int) Math.ceil(textHeight + 2 * verticalGap) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec), resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Inset by half the stroke because a stroke is drawn on its centre line; otherwise the
        // outer half of the border would be clipped.
        float half = borderPaint.getStrokeWidth() / 2;
        float left = getPaddingLeft() + half;
        float top = getPaddingTop() + half;
        float right = getWidth() - getPaddingRight() - half;
        float bottom = getHeight() - getPaddingBottom() - half;
        // Nothing is drawn when padding and stroke leave no room.
        if (right <= left || bottom <= top) {
            return;
        }
        // Built on each draw because its ends follow the current width. It spans the whole bar, so
        // the fill shows the part of the gradient under its segment.
        Shader gradient = new LinearGradient(left, 0, right, 0,
                new int[]{gradualColor1, gradualColor2, gradualColor3}, null, Shader.TileMode.CLAMP);

        rect.set(left, top, right, bottom);
        // Cleared first because fillPaint still holds the last draw's gradient, and a shader
        // overrides the colour.
        fillPaint.setShader(null);
        fillPaint.setColor(defaultColor);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, fillPaint);

        int count = texts.length;
        if (count > 0) {
            float segment = (right - left) / count;
            // The fill rectangle is indicatorPosition segments from the left edge, one segment
            // wide, with the same rounded corners as the bar.
            rect.set(left + indicatorPosition * segment, top, left + (indicatorPosition + 1) * segment, bottom);
            fillPaint.setShader(gradient);
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, fillPaint);

            Paint.FontMetrics fm = textPaint.getFontMetrics();
            // The ascent is negative, so this puts the middle of the text's ascent-to-descent span
            // on the bar's middle.
            float baseline = (top + bottom) / 2 - (fm.ascent + fm.descent) / 2;
            // The text colour follows the segment nearest the fill, so it swaps at the halfway
            // point of a drag.
            int shown = Math.round(indicatorPosition);
            for (int i = 0; i < count; i++) {
                textPaint.setColor(i == shown ? selectTextColor : defaultTextColor);
                canvas.drawText(texts[i] == null ? "" : texts[i], left + (i + 0.5f) * segment, baseline, textPaint);
            }
        }

        // The border is drawn last so it covers the edges of the fill.
        borderPaint.setShader(gradient);
        rect.set(left, top, right, bottom);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, borderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled or empty control falls back to View's own handling.
        if (!isEnabled() || texts.length == 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // DOWN must be claimed, or the UP that selects is never delivered.
                return true;
            case MotionEvent.ACTION_UP:
                // Selects on UP wherever the DOWN was. An UP outside the bar selects nothing.
                // Tapping the current segment tells the listener again.
                int index = indexAt(event.getX());
                if (index >= 0) {
                    setCurrentIndex(index);
                    if (listener != null) {
                        listener.onItemClick(index);
                    }
                }
                // Keeps click listeners and accessibility clicks working.
                performClick();
                return true;
            default:
                return true;
        }
    }

    private int indexAt(float x) {
        float left = getPaddingLeft();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0 || x < left || x > left + width) {
            return -1;
        }
        // The min keeps x at the right edge itself in the last segment. Example: a width of 300
        // with 3 segments puts x = 150 past left in segment 1.
        return Math.min(texts.length - 1, (int) ((x - left) / (width / texts.length)));
    }
}
