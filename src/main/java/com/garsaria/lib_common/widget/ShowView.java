/*
 * Shows a carousel: a full-size MyViewPager of images with a row of indicator dots laid over it,
 * advanced by a Handler. current_index and count are shared by the handler, the page-change
 * listener and updateIndicator, and count is taken from the adapter when the adapter is set. Call
 * setIndicatorPosition before setEasyData, or before setting an adapter on getViewPager(), since
 * the dots are built from those values at that moment. Then call startShow to run the timer and
 * disinHandler to stop it.
 */
package com.garsaria.lib_common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class ShowView extends FrameLayout
{

	/**
	 * Created by startShow and null until then, so disinHandler does nothing before the first
	 * start.
	 */
	private Handler handler;
	/**
	 * Page count taken from the adapter; while it is 0, updateIndicator changes no dot.
	 */
	private int count;
	/**
	 * Index of the page the next tick will show; it is set by page selection and advanced after
	 * each tick.
	 */
	private int current_index;
	private MyViewPager viewpager;
	private LinearLayout linear;
	private static final int START = 1;
	private int DURATION = 5000; // 时间间隔默认是5秒
	private Context context;
	private int unselect_id;
	private int selected_id;

	public ShowView(Context context)
	{
		super(context);
		init(context);
	}

	public ShowView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init(context);
	}

	public ShowView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		init(context);
	}

	private void init(Context context)
	{
		this.context = context;
		viewpager = new MyViewPager(context);
		viewpager.setBackgroundColor(Color.WHITE);
		this.addView(viewpager, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		linear = new LinearLayout(context);
		this.addView(linear);
	}

	/**
	 * 参数保存好你的点点列表图片,未选中图片,选中图片 <br/>
	 * 此方法 必须调用
	 * 
	 * @param unselect_id
	 * 
	 * @param selected_id
	 ***/
	public void setIndicator(int unselect_id, int selected_id)
	{
		this.unselect_id = unselect_id;
		this.selected_id = selected_id;
	}

	private int user_gravity = Gravity.CENTER|Gravity.BOTTOM;
	private int user_bottomMargin = 10;
	private int user_indicatorMargin = 10;

	public void setIndicatorPosition(int gravity, int bottomMargin, int indicatorMargin)
	{
		this.user_gravity = gravity;
		this.user_bottomMargin = bottomMargin;
		this.user_indicatorMargin = indicatorMargin;
	}

	/** 显示这个效果用，暂停了必须调用这个方法继续逻辑效果 ***/
	@SuppressLint("HandlerLeak")
	public void startShow()
	{

		handler = new Handler()
		{
			@Override
			public void handleMessage(Message msg)
			{
				// Wraps to the first page: with 3 pages the ticks show 0, 1, 2, and then index 3
				// is reset to 0.
				if (current_index >= count) {
					current_index = 0;
				}
				updateIndicator();
				// The pager moves to the current index, which is then advanced for the next tick
				// (after the page-selected callback has set it), so the dots show the page being
				// moved to.
				viewpager.setCurrentItem(current_index);
				current_index++;
				// Each tick schedules the next, so a new value from setDuration applies from the
				// next scheduling. After a manual swipe the page-selected callback sets the index
				// to that page, so the next tick shows the same page and it stays up one extra
				// interval.
				handler.sendEmptyMessageDelayed(START, DURATION);
			}
		};
		updateIndicator();
		// The first tick is sent without delay.
		handler.sendEmptyMessage(START);
	}

	/** 消除handler ***/
	public void disinHandler()
	{
		if (handler != null) {
			// Removes only the pending ticks of the handler made by the latest startShow.
			handler.removeMessages(START);
		}
	}

	/**
	 * 设置轮播时间间隔(毫秒)
	 * 
	 * @param duration
	 ***/
	public void setDuration(int duration)
	{
		DURATION = duration;
	}

	/** 获取ViewPager,自己处理数据 ***/
	public MyViewPager getViewPager()
	{
		return viewpager;
	}
	
	 
	/**
	 * 简单使用 <br/>
	 * 上面几个set方法必须放在这个方法的前面
	 * */
	public void setEasyData(ArrayList<Integer> datas)
	{
		// Each Integer is used as a drawable resource id.
		viewpager.setAdapter(new MyAdapter(datas));
	}

	/** 改变点点列表 **/
	private void updateIndicator()
	{
		for (int i = 0; i < count; i++) {
			ImageView imageView = (ImageView) linear.getChildAt(i);
			if (current_index == i) {
				imageView.setBackgroundResource(selected_id);
			} else {
				imageView.setBackgroundResource(unselect_id);
			}
		}
	}

	class MyAdapter extends PagerAdapter
	{
		private ArrayList<ImageView> imagePageViews = new ArrayList<ImageView>();

		/**
		 * All page views are built up front, one per resource and stretched with FIT_XY;
		 * instantiateItem and destroyItem only attach and detach these same views.
		 */
		public MyAdapter(ArrayList<Integer> datas)
		{
			int len = datas.size();
			for (int i = 0; i < len; i++) {
				ImageView imageView = new ImageView(context);
				imageView.setImageResource(datas.get(i));
				imageView.setScaleType(ImageView.ScaleType.FIT_XY);
				imagePageViews.add(imageView);
			}
		}

		@Override
		public int getCount()
		{
			return imagePageViews.size();
		}

		@Override
		public void destroyItem(View container, int position, Object object)
		{
			((ViewPager) container).removeView(imagePageViews.get(position));
		}

		@Override
		public Object instantiateItem(View container, int position)
		{
			((ViewPager) container).addView(imagePageViews.get(position), new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			return imagePageViews.get(position);
		}

		@Override
		public boolean isViewFromObject(View view, Object object)
		{
			return view == object;
		}
	}

	/** 创建一个自定义ViewPager **/
	public class MyViewPager extends ViewPager
	{

		public MyViewPager(Context context)
		{
			super(context);
			this.setOnPageChangeListener(new ImagePageChangeListener());
		}

		@Override
		public void setAdapter(PagerAdapter adapter)
		{
			// count is updated before the dots are rebuilt and before the pager receives the
			// adapter.
			count = adapter.getCount();
			// One params object is shared by all dots: equal weight and the indicator margin on
			// the right of each.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
			params.weight = 1;
			params.rightMargin = user_indicatorMargin;
			MyIndicatorListener indicatorListener = new MyIndicatorListener();
			// Clearing first makes a repeated setAdapter replace the dots instead of adding more.
			linear.removeAllViews();
			for (int i = 0; i < count; i++) {
				ImageView imageView = new ImageView(context);
				// The tag holds the page index that MyIndicatorListener reads back.
				imageView.setTag(i);
				imageView.setOnClickListener(indicatorListener);
				linear.addView(imageView, params);
			}
			FrameLayout.LayoutParams indicatorParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			indicatorParams.gravity = user_gravity;
			indicatorParams.bottomMargin = user_bottomMargin;
			linear.setLayoutParams(indicatorParams);
			super.setAdapter(adapter);
		}
	}

	/** 滑动的监听 **/
	private class ImagePageChangeListener implements ViewPager.OnPageChangeListener
	{

		@Override
		public void onPageScrollStateChanged(int state)
		{}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
		{}

		@Override
		public void onPageSelected(int position)
		{
			// Keeps the handler's index and the dots in step with the page, whether it changed by
			// tick, swipe or dot click.
			current_index = position;
			updateIndicator();
		}
	}

	/** 点点的监听 **/
	private class MyIndicatorListener implements OnClickListener
	{

		@Override
		public void onClick(View v)
		{
			int index = (Integer) v.getTag();
			viewpager.setCurrentItem(index);
		}
	}

}
