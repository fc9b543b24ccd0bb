/*
 * Draws a row with left and right text, putting its icons as compound drawables on those texts
 * rather than in separate image views. Attributes supply both texts, both icons, the separator
 * visibility and the painted bottom line. Icon setters read a text view's current four drawables,
 * replace one slot and write all four back through setDrawables, so the other slots are kept. A
 * bottom rectangle is painted in onDraw when the line size is positive.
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

import com.garsaria.lib_common.util.DrawableUtils;
import com.garsaria.prl_app.R;
import com.garsaria.prl_app.databinding.ViewLineItem2Binding;

public class LineItemView2 extends FrameLayout {

    private Context context;
    private Paint paint;
    private ViewLineItem2Binding dataBinding;
    private int bottomLineSize;
    private int bottomLineColor;

    public LineItemView2(Context context) {
        this(context, null);
    }

    public LineItemView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineItemView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        dataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_line_item2,this,true);
        TypedArray ta = context.obtainStyledAttributes(attrs,R.styleable.LineItemView2);
        // Styleable indices here: 5 left text, 8 right text, 3 left icon, 7 right icon, 1 line
        // size, 0 line color, 2 show flag.
        setText(ta.getString(5),ta.getString(8));
        setLeftIcon(ta.getResourceId(3,0));
        setRightIcon(ta.getResourceId(7,0));
        bottomLineSize = ta.getDimensionPixelSize(1,0);
        // The default line color differs from LineItemView's.
        bottomLineColor = ta.getColor(0,getResources().getColor(R.color.bg_line_background));
        showOrHideBottomLine(ta.getBoolean(2,true));
        ta.recycle();

        // Required so that FrameLayout calls onDraw and the bottom rectangle gets painted.
        setWillNotDraw(false);
    }

    /**
     * 设置左右文字
     * @param leftContent
     * @param rightContent
     */
    private void setText(String leftContent,String rightContent) {
         if(!TextUtils.isEmpty(leftContent)){
             dataBinding.tvLeftContent.setText(leftContent);
         }
        if(!TextUtils.isEmpty(rightContent)){
            dataBinding.tvRightContent.setText(rightContent);
        }
    }

    /**
     * 设置右边文字
     * @param text
     */
    public void setRightText(String text){
        if(!TextUtils.isEmpty(text)){
            dataBinding.tvRightContent.setText(text);
        }
    }

    @SuppressLint("ResourceType")
    public void setLeftIcon(@DrawableRes  int icon) {
        if(icon>0){
            setLeftIcon(getResources().getDrawable(icon));
        }
    }

    public void setLeftIcon(Drawable drawable) {
       if(drawable !=null) {
           // getCompoundDrawables returns the slots in the order left, top, right, bottom; only
           // slot 0 is replaced.
           Drawable[] rDrawable = dataBinding.tvLeftContent.getCompoundDrawables();
           rDrawable[0] = drawable;
           setDrawables(rDrawable,true);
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
            Drawable[] rDrawable = dataBinding.tvRightContent.getCompoundDrawables();
            // Slot 2 is the right-hand drawable of the right text view, so the icon sits after
            // that text.
            rDrawable[2] = drawable;
            setDrawables(rDrawable,false);

        }
    }


    /**
     * Anything other than a four-slot array is ignored; isLeft chooses which text view gets the
     * four drawables back, matching the view they were read from.
     */
    private void setDrawables(Drawable[] rdrawables,boolean isLeft){
        if(rdrawables==null || rdrawables.length!=4){
            return;
        }
        if(isLeft){
            DrawableUtils.setCompoundDrawables(dataBinding.tvLeftContent,rdrawables[0],rdrawables[1],rdrawables[2],rdrawables[3]);
        }else{
            DrawableUtils.setCompoundDrawables(dataBinding.tvRightContent,rdrawables[0],rdrawables[1],rdrawables[2],rdrawables[3]);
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

    public void setBottomLineSize(int size){
        this.bottomLineSize = size;
    }
    public void setBottomLineColor(int color){
        this.bottomLineColor = color;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // For example, height 90 and size 1 paint a full-width strip from y 89 to 90.
        if(bottomLineSize>0) {
            setPaint();
            canvas.drawRect(0, getMeasuredHeight()- bottomLineSize, getMeasuredWidth(), getMeasuredHeight(), paint);
        }
    }

    private void setPaint() {
        // The Paint is reused across draws; the color is set again each time so later color
        // changes apply.
        if(paint == null){
            paint = new Paint();
        }
        paint.setAntiAlias(true);
        paint.setColor(bottomLineColor);
        paint.setStyle(Paint.Style.FILL);
    }
}
