/*
 * Builds the publish screen, whose pages are chosen at run time from the release-type string in
 * AppData, with each keyword found adding one publish fragment. Setup runs only on the
 * camera-permission path. initView calls checkBasePermission, which either starts the
 * PermissionsDispatcher check at once or first shows an explanation dialog, and a denial closes
 * the screen. Pages ask for pictures through showSelectView and selectPicture, which open
 * PictureSelector on the camera or gallery. onActivityResult then hands the chosen media to the
 * fragment on the current page. Each time the screen is destroyed it posts a LiveEventBus event.
 */
package com.garsaria.prl_app.view.release;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;

import com.welranor.adapter.SectionsPagerAdapter;
import com.welranor.segmentcontrol.SegmentControlInterior;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.garsaria.lib_common.base.DataBindActivity;
import com.garsaria.lib_common.config.AppData;
import com.garsaria.lib_common.util.CommonUtils;
import com.garsaria.lib_common.util.ToolbarHelper;
import com.garsaria.lib_common.util.TooltipUtils;
import com.garsaria.prl_app.R;
import com.garsaria.prl_app.app.App;
import com.garsaria.prl_app.databinding.FragmentReleaseBinding;
import com.garsaria.prl_app.widget.SelectPicPopupWindow;

import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class ReleaseActivity extends DataBindActivity<FragmentReleaseBinding> implements SegmentControlInterior.OnItemClickListener, ViewPager.OnPageChangeListener {
    /**
     * Holds only the fragments whose keyword appears in the release type, always in the order
     * fast, red envelope, classification, home.
     */
    private List<Fragment> fragments = new ArrayList<>();
    public static int PAGE_INDEX = 0;
    /**
     * All four fragments are created whichever pages are shown, so onActivityResult can call the
     * typed field that matches the current page.
     */
    private ReleaseClassificationFragment mReleaseClassificationFragment;
    private ReleaseRedEnvelopeFragment mReleaseRedEnvelopeFragment;
    private ReleaseFastFragment mReleaseFastFragment;
    private ReleaseHomeFragment mReleaseHomeFragment;
    /**
     * Index of the current page, updated in onPageSelected and used to choose which fragment
     * receives selected media.
     */
    private int initIndex = 0;
    /**
     * Kept in a field so that selectPicture can dismiss the popup opened by showSelectView.
     */
    SelectPicPopupWindow selectPicPopupWindow;//底部弹窗相机相册

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_release;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The pager is not built here. init runs only through the permission path, so without
        // camera permission the pages are never set up.
        checkBasePermission();
    }

    /**
     * The generated ReleaseActivityPermissionsDispatcher calls this once CAMERA is granted, after
     * any rationale dialog.
     */
    @NeedsPermission({Manifest.permission.CAMERA})
    public void init() {

        // Only the first comma-separated part is used, both as the segment text and to pick the
        // fragments. For example, if that part contains both the fast and red-envelope keywords,
        // it yields two pages, fast then red envelope.
        String[] split = AppData.INSTANCE.getReleaseType().split(",");
        if (split.length > 0) {
            dataBind.controlInterior.setText(split[0]);
            initAddFragment(split[0]);
        }
        dataBind.controlInterior.setListener(this);
        dataBind.viewPager.setAdapter(new SectionsPagerAdapter(getSupportFragmentManager(), fragments));
        dataBind.viewPager.addOnPageChangeListener(this);
        // Keeps one page on each side alive; pages further away may be destroyed and rebuilt when
        // the user swipes to them.
        dataBind.viewPager.setOffscreenPageLimit(1);
        //设置初始显示哪个
        dataBind.controlInterior.setCurrentIndex(initIndex);
        dataBind.viewPager.setCurrentItem(initIndex);
        dataBind.tishi.setText("" + AppData.INSTANCE.getDeclareContent());
    }

    /**
     * 初始化头部
     *
     * @param helper
     */
    @Override
    protected void initToolbar(ToolbarHelper helper) {
        helper.setTitle("发布");
        helper.getToolbar().setNavigationOnClickListener(v -> onBackPressed());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posts on the "live_bus_type_updenghome" channel every time the screen is destroyed,
        // whether or not anything was published.
        LiveEventBus.get("live_bus_type_updenghome", String.class).post("更新");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * 初始化fragment
     */
    private void initAddFragment(String args) {
        mReleaseRedEnvelopeFragment = ReleaseRedEnvelopeFragment.newInstance();
        mReleaseFastFragment = ReleaseFastFragment.newInstance();
        mReleaseClassificationFragment = ReleaseClassificationFragment.newInstance();
        mReleaseHomeFragment = ReleaseHomeFragment.newInstance();
        // Each check is a substring test, so one segment string can enable several pages. The
        // order of these lines, not the order in the string, sets the page order.
        if (args.contains("快速")) fragments.add(mReleaseFastFragment);
        if (args.contains("红包")) fragments.add(mReleaseRedEnvelopeFragment);
        if (args.contains("普通")) fragments.add(mReleaseClassificationFragment);
        if (args.contains("首页")) fragments.add(mReleaseHomeFragment);

    }

    @Override
    public void onItemClick(int position) {
        dataBind.viewPager.setCurrentItem(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        dataBind.controlInterior.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        initIndex = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        dataBind.controlInterior.onPageScrollStateChanged(state);
    }


    public static void startUI(Activity mActivity) {
        Intent mIntent = new Intent(mActivity, ReleaseActivity.class);
        mActivity.startActivity(mIntent);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only PictureSelector results that finished with RESULT_OK; cancelled picks are
        // ignored.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Finds the current page's fragment by its type and calls the matching field, which
            // holds the same instance as the list entry.
            if (fragments.get(initIndex) instanceof ReleaseRedEnvelopeFragment) {
                mReleaseRedEnvelopeFragment.updataInfo(selectList);
            } else if (fragments.get(initIndex) instanceof ReleaseFastFragment) {
                mReleaseFastFragment.updataInfo(selectList);
            } else if (fragments.get(initIndex) instanceof ReleaseClassificationFragment) {
                mReleaseClassificationFragment.updataInfo(selectList);
            } else if (fragments.get(initIndex) instanceof ReleaseHomeFragment) {
                mReleaseHomeFragment.updataInfo(selectList);
            }
        }
    }


    /**
     * size is how many pictures the caller already has. It reduces the gallery limit, so a size of
     * 2 leaves room for 4 more.
     */
    public void showSelectView(int size) {
        //为弹出窗口实现监听类
        View.OnClickListener itemsOnClick = (View v) -> {
            switch (v.getId()) {
                case R.id.takePhotoBtn:
                    selectPicture(0, size);
                    break;
                case R.id.pickPhotoBtn:
                    selectPicture(1, size);
                    break;
                case R.id.cancelBtn:
                    selectPicture(2, size);
                    break;
                default:
                    break;
            }

        };
        //实例化SelectPicPopupWindow
        selectPicPopupWindow = new SelectPicPopupWindow(this, itemsOnClick);
        //显示窗口
        selectPicPopupWindow.showAtLocation(dataBind.controlInterior, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    void selectPicture(int type, int size) {
        switch (type) {
            case 0:
                // Camera capture accepts all media types and compresses the result. It returns
                // through CHOOSE_REQUEST to onActivityResult.
                PictureSelector.create(App.getInstance().currentActivity())
                        .openCamera(PictureMimeType.ofAll())
                        .glideOverride(100, 100)
                        .minimumCompressSize(30)
                        .compress(true)
                        .cropCompressQuality(30)
                        .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
                break;
            case 1:
                // The gallery shows images only, in multiple-selection mode, four per row and
                // without a camera tile. 6 - size limits how many more can be picked, so the total
                // stays at most 6.
                PictureSelector.create(App.getInstance().currentActivity())
                        .openGallery(PictureMimeType.ofImage())
                        .glideOverride(160, 160)
                        .maxSelectNum(1)
                        .imageSpanCount(4)
                        .maxSelectNum(6 - size)
                        .isCamera(false)
                        .compress(true)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .minimumCompressSize(30)
                        .cropCompressQuality(30)
                        .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
                break;
            case 2:
                selectPicPopupWindow.dismiss();
                break;
            default:
                break;
        }
        // The popup is dismissed after every choice, so it closes once the camera or gallery has
        // been launched.
        selectPicPopupWindow.dismiss();
    }


    /**
     * 动态获取需要的权限
     */
    @OnShowRationale({Manifest.permission.CAMERA})
    void showRationaleForDownload(final PermissionRequest request) {
        // Authorising calls request.proceed, which shows the system prompt. Refusing calls
        // request.cancel, which leads to showDeniedForDownload.
        TooltipUtils.showDialog(this, null, "我们需要拍照权限，给用户提供更好的服务",
                (dialogInterface, i) -> request.proceed(), (dialogInterface, i) -> request.cancel(),
                "授权", false, false);
    }

    @OnPermissionDenied({Manifest.permission.CAMERA})
    void showDeniedForDownload() {
        TooltipUtils.showToastS("请检查是否开启了拍照相关权限");
        // Closes the screen, since the pager is only built after the permission is granted.
        finish();

    }

    @OnNeverAskAgain({Manifest.permission.CAMERA})
    void showNeverAskForDownload() {
        // Both buttons end by exiting through App.exit. The confirm button first opens the
        // permission settings page so the user can grant access there.
        TooltipUtils.showDialog(this, null, "无法打开软件，请检查是否开启了存储，手机信息等相关权限。\r\n\r\n设置路径:点击确定-->权限-->存储空间，手机信息"
                , (dialogInterface, i) -> {
                    CommonUtils.startIntentForSettingPermission(App.getInstance().currentActivity());
                    //退出移除所有activity
                    App.getInstance().exit(App.getInstance().currentActivity());
                }, (dialogInterface, i) -> {
                    App.getInstance().exit(App.getInstance().currentActivity());
                }, getString(R.string.dialog_btn_ok), false, false);
    }

    @Override
    @SuppressLint("NeedOnRequestPermissionsResult")
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to the generated dispatcher, which then calls init, the denied handler
        // or the never-ask-again handler.
        ReleaseActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }


    /**
     * 在用其他权限之前也就是这个拍照权限判断它有没有权限，如果没有则开启动态权限集合
     */
    public void checkBasePermission() {
        // If the permission is already granted, the dispatcher runs init at once; otherwise an
        // explanation dialog comes first.
        if (CommonUtils.checkPermission(this, Manifest.permission.CAMERA)) {//基础权限
            activityPermissionsDispatcher(true);
        } else {
            activityPermissionsDispatcher(false);
        }
    }

    public void activityPermissionsDispatcher(boolean isPermission) {
        if (isPermission) {
            ReleaseActivityPermissionsDispatcher.initWithPermissionCheck(this);
        } else {
            // The OK button starts the dispatcher's permission request; the other button closes
            // the screen.
            TooltipUtils.showDialog(this, getString(R.string.dialog_info_title_hint), "为了软件能正常使用，需要获取拍照权限", (dialogInterface, i) -> ReleaseActivityPermissionsDispatcher.initWithPermissionCheck(this), (dialogInterface, i) -> finish(), getString(R.string.dialog_btn_ok), false, false);
        }
    }


}
