/*
 * Shows a mixed home-screen list in a RecyclerView. Each NewHomeListData item's getType() value
 * picks one of seven data-binding layouts (0 to 6), and every row uses one holder class that keeps
 * the generic binding. onBindViewHolder checks both the type and the binding class, then hands off
 * to a per-type method that sizes the views from the screen width and fills them. Click listeners
 * come in through setters and are attached as rows bind, with the adapter position stored as the
 * view tag, so they must be set before rows bind. When the list uses a GridLayoutManager, a span
 * lookup lets type-2 rows share a line.
 */
package com.garsaria.prl_app.adapter.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garsaria.lib_common.util.CommonUtils;
import com.garsaria.prl_app.R;
import com.garsaria.prl_app.adapter.ShowViewAdapter;
import com.garsaria.prl_app.app.App;
import com.garsaria.prl_app.databinding.LayoutHomeEndDataBinding;
import com.garsaria.prl_app.databinding.LayoutHomeHometopBannerDataBinding;
import com.garsaria.prl_app.databinding.LayoutHomeInfotypeImagedataBinding;
import com.garsaria.prl_app.databinding.LayoutHomeLastestPublishDataBinding;
import com.garsaria.prl_app.databinding.LayoutHomeMiddleBelowDataBinding;
import com.garsaria.prl_app.databinding.LayoutHomeMiddleTopDataBinding;
import com.garsaria.prl_app.databinding.LayoutHomeTitleMiddleBelowDataBinding;
import com.garsaria.prl_app.modes.home.HomeTopBannerData;
import com.garsaria.prl_app.modes.home.ItemDataList;
import com.garsaria.prl_app.modes.home.NewHomeListData;

import java.util.ArrayList;
import java.util.List;

public class MainHomeAdapter extends RecyclerView.Adapter<MainHomeAdapter.HomeTopBannerDataViewHolder> {

    /**
     * Pager adapter from the most recent banner bind; once non-null, later banner binds call
     * disinHandler on the show view before building a new one.
     */
    private ShowViewAdapter mShowViewAdapter;
    /**
     * Handed to each InfotypeImageAdapter as a type-1 row binds.
     */
    private View.OnClickListener infotypeImageItemOnClickListener;
    private Activity activity;
    /**
     * Held by reference, so callers that change this list must send the matching notify calls
     * themselves.
     */
    private List<NewHomeListData> listDatas;
    /**
     * Replaced on every type-1 bind; only the adapter from the latest bind is kept here.
     */
    private InfotypeImageAdapter adapter;
    /**
     * Attached to the favourite views (tvSc, itemSc) of type-4 and type-5 rows.
     */
    private View.OnClickListener personFavouriteOnClick;
    /**
     * Attached to the clickable views of rows of types 2 to 6; the view's tag holds the adapter
     * position.
     */
    private View.OnClickListener itemOnClickListener;

    public MainHomeAdapter(Activity activity, List<NewHomeListData> listDatas) {
        this.activity = activity;
        this.listDatas = listDatas;
    }

    /**
     * 从倒数第二项开始刷新
     */
    public void MynotifyItemRangeChanged() {
        // The second argument is an item count, not an end index: with 10 items this passes start
        // 8 and count 10.
        notifyItemRangeChanged(listDatas.size() - 2, listDatas.size());
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the item's own type value; onCreateViewHolder handles 0 to 6 only, and
        // any other value gives a null holder.
        return listDatas.get(position).getType();
    }

    public NewHomeListData getItem(int position) {
        return listDatas.get(position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only grid layouts get a span lookup; a linear layout already gives each row the full
        // width.
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (getItemViewType(position) == 0 || getItemViewType(position) == 1) {
                        return gridManager.getSpanCount();
                    } else if (getItemViewType(position) == 5 || getItemViewType(position) == 4 || getItemViewType(position) == 3) {
                        return gridManager.getSpanCount();
                    } else if (getItemViewType(position) == 2) {//按每行显示数量分配列数
                        // Type-2 rows split the line evenly: with 6 spans and 3 per row, each gets
                        // 2 spans and three items fill the line. This is integer division, so a
                        // per-row value of 0 throws ArithmeticException.
                        return gridManager.getSpanCount() / getItem(position).getShowNumberPerrow();
                    } else {
                        return gridManager.getSpanCount();
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public HomeTopBannerDataViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Stays null for any view type outside 0 to 6.
        HomeTopBannerDataViewHolder viewHolder = null;
        switch (viewType) {
            case 0:
                // attachToParent is false because RecyclerView adds the item view to the list
                // itself.
                viewHolder = new HomeTopBannerDataViewHolder(DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.layout_home_hometop_banner_data, viewGroup, false));
                break;
            case 1:
                viewHolder = new HomeTopBannerDataViewHolder(DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.layout_home_infotype_imagedata, viewGroup, false));
                break;
            case 2:
                viewHolder = new HomeTopBannerDataViewHolder(DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.layout_home_middle_top_data, viewGroup, false));
                break;
            case 3:
                viewHolder = new HomeTopBannerDataViewHolder(DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.layout_home_middle_below_data, viewGroup, false));
                break;
            case 4:
                viewHolder = new HomeTopBannerDataViewHolder(DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.layout_home_title_middle_below_data, viewGroup, false));
                break;
            case 5:
                viewHolder = new HomeTopBannerDataViewHolder(DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.layout_home_lastest_publish_data, viewGroup, false));
                break;
            case 6:
                viewHolder = new HomeTopBannerDataViewHolder(DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.layout_home_end_data, viewGroup, false));
                break;
            default:
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull HomeTopBannerDataViewHolder holder, int position) {
        // The binding class is checked as well as the type so the cast cannot fail. If the two do
        // not match, the row is left unbound.
        if (getItemViewType(position) == 0 && holder.binding instanceof LayoutHomeHometopBannerDataBinding) {
            setBannerDataView((LayoutHomeHometopBannerDataBinding) holder.binding, position);
        } else if (getItemViewType(position) == 1 && holder.binding instanceof LayoutHomeInfotypeImagedataBinding) {
            setInfotypeImageDataView((LayoutHomeInfotypeImagedataBinding) holder.binding, position);
        } else if (getItemViewType(position) == 2 && holder.binding instanceof LayoutHomeMiddleTopDataBinding) {
            setHomeMiddleTopDataView((LayoutHomeMiddleTopDataBinding) holder.binding, position);
        } else if (getItemViewType(position) == 3 && holder.binding instanceof LayoutHomeMiddleBelowDataBinding) {
            setHomeMiddleBelowDataView((LayoutHomeMiddleBelowDataBinding) holder.binding, position);
        } else if (getItemViewType(position) == 4 && holder.binding instanceof LayoutHomeTitleMiddleBelowDataBinding) {
            setTitleMiddleBelowDataView((LayoutHomeTitleMiddleBelowDataBinding) holder.binding, position);
        } else if (getItemViewType(position) == 5 && holder.binding instanceof LayoutHomeLastestPublishDataBinding) {
            setLastestPublishDataView((LayoutHomeLastestPublishDataBinding) holder.binding, position);
        } else if (getItemViewType(position) == 6 && holder.binding instanceof LayoutHomeEndDataBinding) {
            setEndDataView((LayoutHomeEndDataBinding) holder.binding, position);
        }
    }

    /**
     * 更多的点击
     */
    private void setEndDataView(LayoutHomeEndDataBinding endDataBinding, int position) {
        // The position tag lets the one shared listener tell which row was clicked. The listener
        // is read at bind time, so rows bound before setItemOnClickListener get null until they
        // are bound again.
        endDataBinding.getRoot().setTag(position);
        endDataBinding.getRoot().setOnClickListener(itemOnClickListener);
    }

    private void setBannerDataView(LayoutHomeHometopBannerDataBinding homeTopBannerDataBinding, int position) {
        if (mShowViewAdapter != null) {
            // Called on the binding being bound now whenever an earlier banner adapter exists,
            // before the new pager content is built.
            homeTopBannerDataBinding.itemShowview.disinHandler();
        }
        List<HomeTopBannerData> homeTopBannerData = getItem(position).getHomeTopBannerData();
        // Every banner image is sized from the first entry. For a 1080 px screen and a 720x360
        // image, v is 1.5 and imageheight is 540 + 1 = 541. An empty banner list throws at get(0).
        double v = (double) CommonUtils.getWidth(App.getInstance()) / homeTopBannerData.get(0).getWidth();
        int imageheight = (int) ((homeTopBannerData.get(0)).getHeight() * v) + 1;
        List<View> viewList = new ArrayList<>();

        for (int i = 0; i < homeTopBannerData.size(); i++) {
            SimpleDraweeView image = new SimpleDraweeView(activity);
            // Each page is screen-wide and imageheight tall, and FIT_XY stretches the picture to
            // exactly those bounds.
            image.setLayoutParams(new ViewGroup.LayoutParams(CommonUtils.getWidth(activity), imageheight));
            image.setImageURI(Uri.parse(homeTopBannerData.get(i).getImageUrl()));
            image.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
            viewList.add(image);
        }
        // The show view itself is sized by CommonUtils from the first image's width and height.
        CommonUtils.setLayoutParams(activity, homeTopBannerDataBinding.itemShowview, homeTopBannerData.get(0).getWidth(), homeTopBannerData.get(0).getHeight());
        homeTopBannerDataBinding.itemShowview.setIndicator(R.drawable.indicator_focus, R.drawable.indicator_unfocus);
        homeTopBannerDataBinding.itemShowview.setDuration(2000);
        // A new pager adapter is built on every banner bind from the freshly created image views.
        mShowViewAdapter = new ShowViewAdapter(activity, viewList, null);
        homeTopBannerDataBinding.itemShowview.getViewPager().setAdapter(mShowViewAdapter);
        // Started only after the pager has its adapter, so the show begins with the new pages.
        homeTopBannerDataBinding.itemShowview.startShow();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setInfotypeImageDataView(LayoutHomeInfotypeImagedataBinding infotypeImagedataBinding, int position) {
        // The inner adapter and its touch listener are set up on every bind, so a new holder gets
        // its own list and a rebound row shows the data the item holds now.
        adapter = new InfotypeImageAdapter(getItem(position).getInfoTypeImageData());
        infotypeImagedataBinding.itemRvContent.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        infotypeImagedataBinding.itemRvContent.setAdapter(adapter);
        // Five items fit across the screen after 50 dp is taken off. For a 1080 px screen at 3x
        // density, 50 dp is 150 px, so itemSize is 930 / 5 = 186 and the list height is 186 + 150
        // = 336.
        int itemSize = (CommonUtils.getWidth(activity) - CommonUtils.Dp2Px(activity, 50)) / 5;
        CommonUtils.setLayoutParams(infotypeImagedataBinding.itemRvContent,
                CommonUtils.getWidth(activity),
                itemSize + CommonUtils.Dp2Px(activity, 50));

        // The click listener is passed on at each bind.
        adapter.setItemOnClickListener(infotypeImageItemOnClickListener);
        // The inner list scrolls sideways inside the outer list. While a finger is down or moving,
        // the parent is asked not to take the gesture, and the request is released on ACTION_UP.
        infotypeImagedataBinding.itemRvContent.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN || motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                view.getParent().requestDisallowInterceptTouchEvent(true);//请求 parent 不拦截...
            } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                view.getParent().requestDisallowInterceptTouchEvent(false);
            }
            // Returning false lets the inner RecyclerView still handle the event and scroll.
            return false;
        });
    }

    private void setHomeMiddleTopDataView(LayoutHomeMiddleTopDataBinding middleTopDataBinding, int position) {
        // Width is an even share of the screen, and the height keeps the image's aspect ratio:
        // 1080 / 2 = 540 px wide, and a 400x300 image gives v = 1.35 and a height of 405. A
        // per-row value of 0 throws here too.
        int width = CommonUtils.getWidth(activity) / getItem(position).getShowNumberPerrow();
        double v = (double) width / getItem(position).getMiddleTopData().getWidth();
        int height = (int) (getItem(position).getMiddleTopData().getHeight() * v);
        CommonUtils.setLayoutParams(middleTopDataBinding.itemIamg, width, height);
        middleTopDataBinding.itemIamg.setImageURI(Uri.parse(getItem(position).getMiddleTopData().getImageUrl()));
        // The position tag is read by itemOnClickListener to find the clicked item.
        middleTopDataBinding.itemIamg.setTag(position);
        middleTopDataBinding.itemIamg.setOnClickListener(itemOnClickListener);
    }

    private void setHomeMiddleBelowDataView(LayoutHomeMiddleBelowDataBinding middleBelowDataBinding, int position) {
        //根据屏幕宽度算出实际显示Image像素
        double v = (double) CommonUtils.getWidth(App.getInstance()) / getItem(position).getMiddleBelowData().getWidth();
        // The cast truncates the scaled height, so 300 * 1.35 = 405.0 gives 405 and 405.9 would
        // also give 405. Unlike the banner, no pixel is added.
        int height = (int) (getItem(position).getMiddleBelowData().getHeight() * v);
        CommonUtils.setLayoutParams(middleBelowDataBinding.itemIamg, CommonUtils.getWidth(activity), height);
        // The URL goes through getImeg first, so a resource name in the data can stand in for a
        // web URL.
        middleBelowDataBinding.itemIamg.setImageURI(Uri.parse(getImeg(getItem(position).getMiddleBelowData().getImageUrl())));
        middleBelowDataBinding.itemIamg.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
        middleBelowDataBinding.itemIamg.setTag(position);
        middleBelowDataBinding.itemIamg.setOnClickListener(itemOnClickListener);
    }

    private String getImeg(String s){
        Log.e("e",s.startsWith("R.mipmap") ? "res://"+activity.getPackageName()+"/"+s : s);
        return s.startsWith("R.mipmap") ? "res://"+activity.getPackageName()+"/"+s : s;
    }

    private void setTitleMiddleBelowDataView(LayoutHomeTitleMiddleBelowDataBinding middleBelowDataBinding, int position) {
        // Type-4 and type-5 rows both read their content from the item's latest-publish data.
        ItemDataList lastestPublishData = getItem(position).getLastestPublishData();
        middleBelowDataBinding.tvContetn.setText(lastestPublishData.getContent());
        // The click count is appended to the label as text.
        middleBelowDataBinding.tvClickCount.setText("浏览：" + getItem(position).getLastestPublishData().getClickCount());
        middleBelowDataBinding.tvSc.setTag(position);
        middleBelowDataBinding.tvSc.setOnClickListener(personFavouriteOnClick);

        // Visibility is set on every bind because a recycled view keeps whatever state its earlier
        // row left. Only an isTop of 1 shows the marker.
        middleBelowDataBinding.tvIsTop.setVisibility(getItem(position).getLastestPublishData().getIsTop() == 1 ? View.VISIBLE : View.GONE);

        middleBelowDataBinding.getRoot().setTag(position);
        middleBelowDataBinding.getRoot().setOnClickListener(itemOnClickListener);
    }

    private void setLastestPublishDataView(LayoutHomeLastestPublishDataBinding lastestPublishDataBinding, int position) {
        // Every field comes from the latest-publish data, fetched through getItem(position) again
        // for each call.
        lastestPublishDataBinding.layoutHomeListItem.tvTitle.setText(getItem(position).getLastestPublishData().getInfoSubTypeName());
        lastestPublishDataBinding.layoutHomeListItem.itemContent.setText(getItem(position).getLastestPublishData().getContent());
        lastestPublishDataBinding.layoutHomeListItem.tvPublishTime.setText(getItem(position).getLastestPublishData().getPublishTime());
        lastestPublishDataBinding.layoutHomeListItem.tvClickCount.setText("浏览：" + getItem(position).getLastestPublishData().getClickCount());
        lastestPublishDataBinding.layoutHomeListItem.itemSc.setTag(position);
        // The favourite view gets the same position tag as the row, so personFavouriteOnClick can
        // find its item.
        lastestPublishDataBinding.layoutHomeListItem.itemSc.setOnClickListener(personFavouriteOnClick);
        lastestPublishDataBinding.layoutHomeListItem.itemImgUrl.setImageURI(Uri.parse(getItem(position).getLastestPublishData().getImgUrl() == null ? "" : getItem(position).getLastestPublishData().getImgUrl()));
        // The image URI is set before the view is hidden for an empty URL. Uri.parse does not
        // accept null, so a null URL is passed as an empty one.
        lastestPublishDataBinding.layoutHomeListItem.itemImgUrl.setVisibility(TextUtils.isEmpty(getItem(position).getLastestPublishData().getImgUrl()) ? View.GONE : View.VISIBLE);

        // The tag and listener go on the included item layout's root, not on the outer binding's
        // root.
        lastestPublishDataBinding.layoutHomeListItem.getRoot().setTag(position);
        lastestPublishDataBinding.layoutHomeListItem.getRoot().setOnClickListener(itemOnClickListener);
        // Only an isTop of 1 shows the marker, and it is reset on every bind for recycled views.
        lastestPublishDataBinding.layoutHomeListItem.tvIsTop.setVisibility(getItem(position).getLastestPublishData().getIsTop() == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * Affects only rows bound after this call; rows already on screen keep their earlier listener.
     */
    public void setPersonFavouriteOnClick(View.OnClickListener personFavouriteOnClick) {
        this.personFavouriteOnClick = personFavouriteOnClick;
    }

    /**
     * Read during binding of types 2 to 6, so it must be set before those rows bind to take effect
     * at once.
     */
    public void setItemOnClickListener(View.OnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    @Override
    public int getItemCount() {
        // Follows the shared list's current size, so the list must not change without a notify
        // call.
        return listDatas.size();
    }

    /**
     * One holder class serves all seven layouts by keeping the generic binding; bind code casts it
     * after an instanceof check.
     */
    public class HomeTopBannerDataViewHolder extends RecyclerView.ViewHolder {
        public ViewDataBinding binding;

        public HomeTopBannerDataViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Takes effect on the next type-1 bind, when it is passed to the new inner adapter.
     */
    public void setInfotypeImageItemOnClickListener(View.OnClickListener infotypeImageItemOnClickListener) {
        this.infotypeImageItemOnClickListener = infotypeImageItemOnClickListener;
    }

}
