/*
 * Draws a single settings-style row: it inflates a layout with text, a left icon, a right icon and
 * a separator view, and fills them from styleable attributes. It has two independent bottom lines.
 * The inflated separator view is toggled by showOrHideBottomLine. A rectangle is painted in onDraw
 * whenever the configured line size is above zero, using the configured color.
 */
package com.garsaria.prl_app.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.garsaria.lib_common.util.CommonUtils;
import com.garsaria.prl_app.R;
import com.garsaria.prl_app.databinding.ViewLineItemBinding;

public class LineItemView extends FrameLayout {

    private Context context;
    private Paint paint;
    private ViewLineItemBinding dataBinding;
    private int bottomLineSize;
    private int bottomLineColor;

    public LineItemView(Context context) {
        this(context, null);
    }

    public LineItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        // Passing true attaches the inflated layout directly to this FrameLayout.
        dataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_line_item,this,true);
        // attrs is null when the one-argument constructor is used; every read below then falls
        // back to its default.
        TypedArray ta = context.obtainStyledAttributes(attrs,R.styleable.LineItemView);
        // The indices are positions in the LineItemView styleable: 6 text, 3 left icon, 5 right
        // icon, 1 line size, 0 line color, 2 show flag. Reordering the attribute declaration
        // shifts them.
        setText(ta.getString(6));
        setLeftIcon(ta.getResourceId(3,0));
        setRightIcon(ta.getResourceId(5,0));
        bottomLineSize = ta.getDimensionPixelSize(1,0);
        bottomLineColor = ta.getColor(0,getResources().getColor(R.color.color_black_393838));
        // The separator view is shown unless the attribute sets it to false.
        showOrHideBottomLine(ta.getBoolean(2,true));
        ta.recycle();

        CommonUtils.Dp2Px(context, 10);
        CommonUtils.Dp2Px(context, 15);
        // FrameLayout skips onDraw by default; without this the painted bottom line would never
        // appear.
        setWillNotDraw(false);
    }

    private void setText(String content) {
         // Null or empty text leaves whatever text the layout already has.
         if(!TextUtils.isEmpty(content)){
             dataBinding.tvContent.setText(content);
         }
    }

    @SuppressLint("ResourceType")
    public void setLeftIcon(@DrawableRes  int icon) {
        // 0 is the default when the attribute is absent, so a missing icon leaves the layout's
        // image unchanged.
        if(icon>0){
            setLeftIcon(getResources().getDrawable(icon));
        }
    }

    public void setLeftIcon(Drawable drawable) {
       if(drawable !=null) {
           dataBinding.ivLeftIcon.setImageDrawable(drawable);
       }
    }

    @SuppressLint("ResourceType")
    public void setRightIcon(@DrawableRes int icon) {
        if(icon>0){
            setRightIcon(getResources().getDrawable(icon));
        }
    }

    public void setRightIcon(Drawable drawable) {
        if(drawable !=null){
            dataBinding.ivRightIcon.setImageDrawable(drawable);
        }
    }

    /**
     * 显示或隐藏底部分割线
     */
    public void showOrHideBottomLine(boolean isShow){
        if(isShow){
            dataBinding.rowSpaceLine.setVisibility(View.VISIBLE);
        }else{
            dataBinding.rowSpaceLine.setVisibility(View.GONE);
        }
    }

    /**
     * Neither setter invalidates, so a new size or color shows only on the next redraw.
     */
    public void setBottomLineSize(int size){
        this.bottomLineSize = size;
    }
    public void setBottomLineColor(int color){
        this.bottomLineColor = color;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The rectangle spans the full width at the bottom: height 120 and size 2 fill y 118 to
        // 120.
        if(bottomLineSize>0) {
            setPaint();
            canvas.drawRect(0, getMeasuredHeight()- bottomLineSize, getMeasuredWidth(), getMeasuredHeight(), paint);
        }
    }

    private void setPaint() {
        // The Paint is created once and reused, but the color is reapplied on every draw so
        // setBottomLineColor takes effect.
        if(paint == null){
            paint = new Paint();
        }
        paint.setAntiAlias(true);
        paint.setColor(bottomLineColor);
        paint.setStyle(Paint.Style.FILL);
    }
}
