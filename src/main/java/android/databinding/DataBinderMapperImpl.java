/*
 * Maps Android layout resource ids to the binding classes that wrap inflated views of those
 * layouts, and maps layout tag strings back to those ids. The single-view getDataBinder switches
 * on the layout id and reads the root view's tag. It builds the matching binding only when the tag
 * equals that layout's "layout/<name>_0" string, and throws when the tag is missing or different.
 * The View[] overload serves only the two line-item layouts whose bindings take an array of roots.
 * getLayoutId reverses the tag lookup, and convertBrIdToString indexes a one-entry key table; no
 * method keeps or changes instance state.
 */
package android.databinding;

import android.view.View;

import com.garsaria.prl_app.R;
import com.garsaria.prl_app.databinding.ActivityCommonWebviewBinding;
import com.garsaria.prl_app.databinding.ActivityComplainBinding;
import com.garsaria.prl_app.databinding.ActivityConfirmTransmitBinding;
import com.garsaria.prl_app.databinding.ActivityDrawmoneyBinding;
import com.garsaria.prl_app.databinding.ActivityForgetPasswordBinding;
import com.garsaria.prl_app.databinding.ActivityGuideBinding;
import com.garsaria.prl_app.databinding.ActivityHomeInfoDtalisBinding;
import com.garsaria.prl_app.databinding.ActivityHowToPushBinding;
import com.garsaria.prl_app.databinding.ActivityImagePreviewBinding;
import com.garsaria.prl_app.databinding.ActivityImageSelectorBinding;
import com.garsaria.prl_app.databinding.ActivityJctlBinding;
import com.garsaria.prl_app.databinding.ActivityLaunchBinding;
import com.garsaria.prl_app.databinding.ActivityLoginBinding;
import com.garsaria.prl_app.databinding.ActivityMainBinding;
import com.garsaria.prl_app.databinding.ActivityMyReleaseBinding;
import com.garsaria.prl_app.databinding.ActivityProductInformationBinding;
import com.garsaria.prl_app.databinding.ActivityRegisterBinding;
import com.garsaria.prl_app.databinding.ActivitySelectCityNewBinding;
import com.garsaria.prl_app.databinding.ActivitySelectPcctvCityBinding;
import com.garsaria.prl_app.databinding.ActivityTogetherExtensionBinding;
import com.garsaria.prl_app.databinding.ActivityTogetherExtensionDetailsBinding;
import com.garsaria.prl_app.databinding.ActivityWdqbBinding;
import com.garsaria.prl_app.databinding.DialogShareBinding;
import com.garsaria.prl_app.databinding.DialogSignInDialogfrgmentBinding;
import com.garsaria.prl_app.databinding.FragmentCommonKcwebviewBinding;
import com.garsaria.prl_app.databinding.FragmentHaihaihuiBinding;
import com.garsaria.prl_app.databinding.FragmentHomeBinding;
import com.garsaria.prl_app.databinding.FragmentHomeWebviewBinding;
import com.garsaria.prl_app.databinding.FragmentMainHomeBinding;
import com.garsaria.prl_app.databinding.FragmentMinBinding;
import com.garsaria.prl_app.databinding.FragmentMyReleaseBinding;
import com.garsaria.prl_app.databinding.FragmentReleaseBinding;
import com.garsaria.prl_app.databinding.FragmentReleaseClassificationBinding;
import com.garsaria.prl_app.databinding.FragmentReleaseFastBinding;
import com.garsaria.prl_app.databinding.FragmentReleaseHomeBinding;
import com.garsaria.prl_app.databinding.FragmentReleaseRedEnvelopeBinding;
import com.garsaria.prl_app.databinding.HomeActivityUploadImageBinding;
import com.garsaria.prl_app.databinding.InflateViewpageBinding;
import com.garsaria.prl_app.databinding.ItemHaihaihuiBinding;
import com.garsaria.prl_app.databinding.ItemWdtjBinding;
import com.garsaria.prl_app.databinding.LayoutHomeEndDataBinding;
import com.garsaria.prl_app.databinding.LayoutHomeHometopBannerDataBinding;
import com.garsaria.prl_app.databinding.LayoutHomeInfotypeImagedataBinding;
import com.garsaria.prl_app.databinding.LayoutHomeLastestPublishDataBinding;
import com.garsaria.prl_app.databinding.LayoutHomeListItemBinding;
import com.garsaria.prl_app.databinding.LayoutHomeMiddleBelowDataBinding;
import com.garsaria.prl_app.databinding.LayoutHomeMiddleTopDataBinding;
import com.garsaria.prl_app.databinding.LayoutHomeTitleMiddleBelowDataBinding;
import com.garsaria.prl_app.databinding.LayoutInfoTypeImageDataBinding;
import com.garsaria.prl_app.databinding.LayoutMenuTebBinding;
import com.garsaria.prl_app.databinding.LayoutMiItemType1Binding;
import com.garsaria.prl_app.databinding.LayoutMiItemType2Binding;
import com.garsaria.prl_app.databinding.LayoutMiTopBinding;
import com.garsaria.prl_app.databinding.LayoutMyreleaseItemBinding;
import com.garsaria.prl_app.databinding.LayoutMyreleaseItemKsBinding;
import com.garsaria.prl_app.databinding.LayoutMyreleaseItemPtBinding;
import com.garsaria.prl_app.databinding.LayoutMyreleaseItemSyBinding;
import com.garsaria.prl_app.databinding.LayoutSelectPcctvCityBinding;
import com.garsaria.prl_app.databinding.LayoutTogetherExtensionItemBinding;
import com.garsaria.prl_app.databinding.LayoutWdqbItemBinding;
import com.garsaria.prl_app.databinding.LayoutWdqbListBinding;
import com.garsaria.prl_app.databinding.LayoutWdqbTopBinding;
import com.garsaria.prl_app.databinding.ViewCrmLineItem1Binding;
import com.garsaria.prl_app.databinding.ViewLineItem2Binding;
import com.garsaria.prl_app.databinding.ViewLineItemBinding;

/**
 * Extends the data binding library's DataBinderMapper and overrides its lookups for this app's
 * layouts. The class is package-private, so only code in android.databinding can name it directly.
 * It declares no instance fields, only the nested key table.
 */
class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Takes no arguments and sets nothing up. Because the mapper holds no per-instance data, two
   * instances answer every lookup identically.
   */
  public DataBinderMapperImpl() {
  }

  /**
   * Builds the binding for one inflated root view. The layoutId picks the case, and the view's tag
   * must then confirm the same layout. A known id with a null tag throws RuntimeException, and a
   * known id with any other tag throws IllegalArgumentException. An id that matches no case
   * returns null, so the caller can tell an unknown layout from a bad view. The bindingComponent
   * is handed unchanged to the binding constructor.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Case labels are R.layout constants, so this switch compiles only while those fields are
    // compile-time constants. The case order carries no meaning, because Java rejects duplicate
    // labels and jumps straight to the matching one.
    switch(layoutId) {
      // Each case repeats the same three steps: fetch the tag, reject null, then compare with the
      // one accepted string. Example: layoutId R.layout.activity_common_webview with tag
      // "layout/activity_common_webview_0" yields an ActivityCommonWebviewBinding. With tag
      // "layout/activity_login_0" the same id throws IllegalArgumentException, because the tag
      // names a different layout than the id.
      case  R.layout.activity_common_webview: {
        // getTag returns Object, so the tag is kept as Object and never cast; a non-String tag
        // simply fails the equals test below.
        final Object tag = view.getTag();
        // The null check comes first so that a view with no tag gets its own RuntimeException.
        // Without it, such a view would fall through to the invalid-tag message, which would then
        // read "Received: null".
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // The literal is the receiver of equals, so the comparison works for a tag object of any
        // type. Only an exact match, including the "_0" suffix, passes, so
        // "layout/activity_common_webview_1" is rejected.
        if ("layout/activity_common_webview_0".equals(tag)) {
          return new ActivityCommonWebviewBinding(bindingComponent, view);
        }
        // String concatenation calls String.valueOf on the tag, so the message shows whatever the
        // tag's toString returns; that text names the layout the view actually carries.
        throw new IllegalArgumentException("The tag for activity_common_webview is invalid. Received: " + tag);
      }
      case  R.layout.activity_complain: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_complain_0".equals(tag)) {
          return new ActivityComplainBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_complain is invalid. Received: " + tag);
      }
      case  R.layout.activity_confirm_transmit: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_confirm_transmit_0".equals(tag)) {
          return new ActivityConfirmTransmitBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_confirm_transmit is invalid. Received: " + tag);
      }
      case  R.layout.activity_drawmoney: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_drawmoney_0".equals(tag)) {
          return new ActivityDrawmoneyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_drawmoney is invalid. Received: " + tag);
      }
      case  R.layout.activity_forget_password: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_forget_password_0".equals(tag)) {
          return new ActivityForgetPasswordBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_forget_password is invalid. Received: " + tag);
      }
      case  R.layout.activity_guide: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_guide_0".equals(tag)) {
          return new ActivityGuideBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
      }
      // The name activity_home_info_dtalis appears verbatim in the id, the tag and the binding
      // class, so a tag spelled any other way will not match. The three must change together.
      case  R.layout.activity_home_info_dtalis: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_home_info_dtalis_0".equals(tag)) {
          return new ActivityHomeInfoDtalisBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_home_info_dtalis is invalid. Received: " + tag);
      }
      case  R.layout.activity_how_to_push: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_how_to_push_0".equals(tag)) {
          return new ActivityHowToPushBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_how_to_push is invalid. Received: " + tag);
      }
      case  R.layout.activity_image_preview: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_image_preview_0".equals(tag)) {
          return new ActivityImagePreviewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_image_preview is invalid. Received: " + tag);
      }
      case  R.layout.activity_image_selector: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_image_selector_0".equals(tag)) {
          return new ActivityImageSelectorBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_image_selector is invalid. Received: " + tag);
      }
      case  R.layout.activity_jctl: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_jctl_0".equals(tag)) {
          return new ActivityJctlBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_jctl is invalid. Received: " + tag);
      }
      case  R.layout.activity_launch: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_launch_0".equals(tag)) {
          return new ActivityLaunchBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_launch is invalid. Received: " + tag);
      }
      // Trace for this case: getDataBinder(c, v, R.layout.activity_login), where v.getTag() is
      // "layout/activity_login_0", passes both checks and returns new ActivityLoginBinding(c, v).
      // No other case is examined once this label matches.
      case  R.layout.activity_login: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      // If v came from activity_main but its tag was cleared with setTag(null), this case throws
      // RuntimeException before any ActivityMainBinding is constructed.
      case  R.layout.activity_main: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  R.layout.activity_my_release: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_my_release_0".equals(tag)) {
          return new ActivityMyReleaseBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_release is invalid. Received: " + tag);
      }
      case  R.layout.activity_product_information: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_product_information_0".equals(tag)) {
          return new ActivityProductInformationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_product_information is invalid. Received: " + tag);
      }
      case  R.layout.activity_register: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_register_0".equals(tag)) {
          return new ActivityRegisterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
      }
      // activity_select_city_new and activity_select_pcctv_city are separate layouts, each with
      // its own tag, and layout_select_pcctv_city further below is a third. A view built from one
      // of them is rejected under the other two ids.
      case  R.layout.activity_select_city_new: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_select_city_new_0".equals(tag)) {
          return new ActivitySelectCityNewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_city_new is invalid. Received: " + tag);
      }
      case  R.layout.activity_select_pcctv_city: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_select_pcctv_city_0".equals(tag)) {
          return new ActivitySelectPcctvCityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_pcctv_city is invalid. Received: " + tag);
      }
      case  R.layout.activity_together_extension: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_together_extension_0".equals(tag)) {
          return new ActivityTogetherExtensionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_together_extension is invalid. Received: " + tag);
      }
      case  R.layout.activity_together_extension_details: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_together_extension_details_0".equals(tag)) {
          return new ActivityTogetherExtensionDetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_together_extension_details is invalid. Received: " + tag);
      }
      // Dialog layouts go through the same tag check as activity and fragment layouts; the mapper
      // distinguishes layouts only by resource id, never by kind.
      case  R.layout.dialog_share: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/dialog_share_0".equals(tag)) {
          return new DialogShareBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_share is invalid. Received: " + tag);
      }
      case  R.layout.dialog_sign_in_dialogfrgment: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/dialog_sign_in_dialogfrgment_0".equals(tag)) {
          return new DialogSignInDialogfrgmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sign_in_dialogfrgment is invalid. Received: " + tag);
      }
      case  R.layout.fragment_haihaihui: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_haihaihui_0".equals(tag)) {
          return new FragmentHaihaihuiBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_haihaihui is invalid. Received: " + tag);
      }
      case  R.layout.fragment_home: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      // Matching is whole-string, not by prefix. A view tagged "layout/fragment_home_webview_0" is
      // accepted only here, and passing it with R.layout.fragment_home throws
      // IllegalArgumentException even though the fragment_home tag is a prefix of it.
      case  R.layout.fragment_home_webview: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_home_webview_0".equals(tag)) {
          return new FragmentHomeWebviewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_webview is invalid. Received: " + tag);
      }
      case  R.layout.fragment_main_home: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_main_home_0".equals(tag)) {
          return new FragmentMainHomeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_home is invalid. Received: " + tag);
      }
      case  R.layout.fragment_min: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_min_0".equals(tag)) {
          return new FragmentMinBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_min is invalid. Received: " + tag);
      }
      case  R.layout.fragment_my_release: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_my_release_0".equals(tag)) {
          return new FragmentMyReleaseBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_release is invalid. Received: " + tag);
      }
      case  R.layout.fragment_release: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_release_0".equals(tag)) {
          return new FragmentReleaseBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_release is invalid. Received: " + tag);
      }
      case  R.layout.fragment_release_classification: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_release_classification_0".equals(tag)) {
          return new FragmentReleaseClassificationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_release_classification is invalid. Received: " + tag);
      }
      case  R.layout.fragment_release_fast: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_release_fast_0".equals(tag)) {
          return new FragmentReleaseFastBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_release_fast is invalid. Received: " + tag);
      }
      case  R.layout.fragment_release_home: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_release_home_0".equals(tag)) {
          return new FragmentReleaseHomeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_release_home is invalid. Received: " + tag);
      }
      // The constructor runs only after the tag has matched. A mismatch for
      // fragment_release_red_envelope therefore throws without creating a
      // FragmentReleaseRedEnvelopeBinding, as in the other single-view cases.
      case  R.layout.fragment_release_red_envelope: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_release_red_envelope_0".equals(tag)) {
          return new FragmentReleaseRedEnvelopeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_release_red_envelope is invalid. Received: " + tag);
      }
      // Each successful call creates a new binding and keeps no reference to it, so any reuse of
      // bindings is the caller's concern.
      case  R.layout.layout_home_end_data: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/layout_home_end_data_0".equals(tag)) {
          return new LayoutHomeEndDataBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_end_data is invalid. Received: " + tag);
      }
      case  R.layout.layout_home_hometop_banner_data: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/layout_home_hometop_banner_data_0".equals(tag)) {
          return new LayoutHomeHometopBannerDataBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_hometop_banner_data is invalid. Received: " + tag);
      }
      case  R.layout.layout_home_infotype_imagedata: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/layout_home_infotype_imagedata_0".equals(tag)) {
          return new LayoutHomeInfotypeImagedataBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_infotype_imagedata is invalid. Received: " + tag);
      }
      case  R.layout.layout_home_lastest_publish_data: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/layout_home_lastest_publish_data_0".equals(tag)) {
          return new LayoutHomeLastestPublishDataBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_lastest_publish_data is invalid. Received: " + tag);
      }
      case  R.layout.layout_home_list_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/layout_home_list_item_0".equals(tag)) {
          return new LayoutHomeListItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_list_item is invalid. Received: " + tag);
      }
      case  R.layout.layout_home_middle_below_data: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/layout_home_middle_below_data_0".equals(tag)) {
          return new LayoutHomeMiddleBelowDataBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_middle_below_data is invalid. Received: " + tag);
      }
      case  R.layout.layout_home_middle_top_data: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/layout_home_middle_top_data_0".equals(tag)) {
          return new LayoutHomeMiddleTopDataBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_middle_top_data is invalid. Received: " + tag);
      }
      case  R.layout.layout_home_title_middle_below_data: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/layout_home_title_middle_below_data_0".equals(tag)) {
          return new LayoutHomeTitleMiddleBelowDataBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_title_middle_below_data is invalid. Received: " + tag);
      }
      case  R.layout.layout_info_type_image_data: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/layout_info_type_image_data_0".equals(tag)) {
          return new LayoutInfoTypeImageDataBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_info_type_image_data is invalid. Received: " + tag);
      }
      case  R.layout.layout_menu_teb: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/layout_menu_teb_0".equals(tag)) {
          return new LayoutMenuTebBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_menu_teb is invalid. Received: " + tag);
      }
      // layout_mi_item_type_1 and layout_mi_item_type_2 have tags that differ only in the digit
      // before "_0". Because equals checks the full string, "layout/layout_mi_item_type_2_0"
      // passed with the type_1 id throws IllegalArgumentException.
      case  R.layout.layout_mi_item_type_1: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/layout_mi_item_type_1_0".equals(tag)) {
          return new LayoutMiItemType1Binding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_mi_item_type_1 is invalid. Received: " + tag);
      }
      case  R.layout.layout_mi_item_type_2: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/layout_mi_item_type_2_0".equals(tag)) {
          return new LayoutMiItemType2Binding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_mi_item_type_2 is invalid. Received: " + tag);
      }
      case  R.layout.layout_mi_top: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/layout_mi_top_0".equals(tag)) {
          return new LayoutMiTopBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_mi_top is invalid. Received: " + tag);
      }
      case  R.layout.layout_myrelease_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/layout_myrelease_item_0".equals(tag)) {
          return new LayoutMyreleaseItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_myrelease_item is invalid. Received: " + tag);
      }
      // The four myrelease item layouts (plain, ks, pt, sy) each map to their own binding class. A
      // view is accepted only under the id whose tag it carries, so swapping the ks and pt ids at
      // a call site throws, with the received tag in the message.
      case  R.layout.layout_myrelease_item_ks: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/layout_myrelease_item_ks_0".equals(tag)) {
          return new LayoutMyreleaseItemKsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_myrelease_item_ks is invalid. Received: " + tag);
      }
      case  R.layout.layout_myrelease_item_pt: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/layout_myrelease_item_pt_0".equals(tag)) {
          return new LayoutMyreleaseItemPtBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_myrelease_item_pt is invalid. Received: " + tag);
      }
      case  R.layout.layout_myrelease_item_sy: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/layout_myrelease_item_sy_0".equals(tag)) {
          return new LayoutMyreleaseItemSyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_myrelease_item_sy is invalid. Received: " + tag);
      }
      case  R.layout.layout_select_pcctv_city: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/layout_select_pcctv_city_0".equals(tag)) {
          return new LayoutSelectPcctvCityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_select_pcctv_city is invalid. Received: " + tag);
      }
      case  R.layout.layout_together_extension_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/layout_together_extension_item_0".equals(tag)) {
          return new LayoutTogetherExtensionItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_together_extension_item is invalid. Received: " + tag);
      }
      // The three wdqb layouts (item, list, top) and activity_wdqb further down each need a tag
      // naming the exact layout. The shared wdqb part of the name does not make their tags
      // interchangeable.
      case  R.layout.layout_wdqb_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/layout_wdqb_item_0".equals(tag)) {
          return new LayoutWdqbItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_wdqb_item is invalid. Received: " + tag);
      }
      case  R.layout.layout_wdqb_list: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/layout_wdqb_list_0".equals(tag)) {
          return new LayoutWdqbListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_wdqb_list is invalid. Received: " + tag);
      }
      case  R.layout.layout_wdqb_top: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/layout_wdqb_top_0".equals(tag)) {
          return new LayoutWdqbTopBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_wdqb_top is invalid. Received: " + tag);
      }
      // view_line_item differs from most cases here because its binding constructor takes a View
      // array. The View[] overload below builds the same class from an array the caller supplies.
      case  R.layout.view_line_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_line_item_0".equals(tag)) {
          // new View[]{view} gives the constructor an array of length one whose only element is
          // the tagged root. The tag check above applies only on this path, not in the array
          // overload.
          return new ViewLineItemBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_line_item is invalid. Received: " + tag);
      }
      // view_line_item2 follows the same array-wrapping path as view_line_item. A new layout whose
      // binding has only an array constructor would need a case like this one and another in the
      // View[] switch; without the second, the array overload returns null for it.
      case  R.layout.view_line_item2: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_line_item2_0".equals(tag)) {
          return new ViewLineItem2Binding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_line_item2 is invalid. Received: " + tag);
      }
      // activity_wdqb sits after the view layouts rather than beside the other activity cases.
      // Placement has no effect, because switch dispatch depends only on the label value.
      case  R.layout.activity_wdqb: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_wdqb_0".equals(tag)) {
          return new ActivityWdqbBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_wdqb is invalid. Received: " + tag);
      }
      case  R.layout.fragment_common_kcwebview: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_common_kcwebview_0".equals(tag)) {
          return new FragmentCommonKcwebviewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_common_kcwebview is invalid. Received: " + tag);
      }
      // home_activity_upload_image lacks the activity_ or fragment_ prefix most names here start
      // with, but the rule is the same: the tag must be "layout/" plus the layout name plus "_0".
      case  R.layout.home_activity_upload_image: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/home_activity_upload_image_0".equals(tag)) {
          return new HomeActivityUploadImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_activity_upload_image is invalid. Received: " + tag);
      }
      case  R.layout.inflate_viewpage: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/inflate_viewpage_0".equals(tag)) {
          return new InflateViewpageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for inflate_viewpage is invalid. Received: " + tag);
      }
      case  R.layout.item_haihaihui: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_haihaihui_0".equals(tag)) {
          return new ItemHaihaihuiBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_haihaihui is invalid. Received: " + tag);
      }
      case  R.layout.item_wdtj: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_wdtj_0".equals(tag)) {
          return new ItemWdtjBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_wdtj is invalid. Received: " + tag);
      }
      // Last case. A layoutId equal to none of the labels leaves the switch without the view's tag
      // ever being read.
      case  R.layout.view_crm_line_item_1: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_crm_line_item_1_0".equals(tag)) {
          return new ViewCrmLineItem1Binding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_crm_line_item_1 is invalid. Received: " + tag);
      }
    }
    // null here means the id belongs to no layout in this mapper; no exception is thrown, unlike a
    // known id with a wrong tag. Example: the id of any layout not listed above ends here.
    return null;
  }

  /**
   * Overload for bindings built from several root views, defined only for view_line_item and
   * view_line_item2, whose single-view cases above also use array constructors. Unlike the
   * single-view method, it reads no tags and does not check the array's length or elements before
   * passing it on.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Any other layoutId returns null here, including ids the single-view method accepts, so the
    // caller has to use the overload that fits the layout.
    switch(layoutId) {
      case  R.layout.view_line_item: {
        // The views array reaches the constructor as is; an empty or null array is not rejected
        // here, and what happens then is up to ViewLineItemBinding.
        return new ViewLineItemBinding(bindingComponent, views);
      }
      case  R.layout.view_line_item2: {
        // Same as the case above, for view_line_item2; the two cases differ only in the binding
        // class built.
        return new ViewLineItem2Binding(bindingComponent, views);
      }
    }
    // Reached for every id other than the two labels above.
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to its layout resource id. Each tag accepted by
   * the single-view getDataBinder maps here back to the id of the case that accepts it. Null and
   * unknown tags both return 0, so 0 serves as the no-layout result.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked before the switch because switching on a null String throws NullPointerException in
    // Java. This way a view without a tag yields 0.
    if (tag == null) {
      return 0;
    }
    // A String switch matches by hashCode and then equals, so matching is exact and
    // case-sensitive. The case order here differs from getDataBinder and has no effect on results.
    switch(tag) {
      // Example: "layout/home_activity_upload_image_0" returns
      // R.layout.home_activity_upload_image. That id, with a view carrying this tag, makes
      // getDataBinder build a HomeActivityUploadImageBinding, so the two lookups round-trip.
      case "layout/home_activity_upload_image_0": {
        return R.layout.home_activity_upload_image;
      }
      case "layout/layout_home_lastest_publish_data_0": {
        return R.layout.layout_home_lastest_publish_data;
      }
      case "layout/item_wdtj_0": {
        return R.layout.item_wdtj;
      }
      case "layout/layout_mi_item_type_1_0": {
        return R.layout.layout_mi_item_type_1;
      }
      case "layout/layout_home_list_item_0": {
        return R.layout.layout_home_list_item;
      }
      case "layout/layout_home_infotype_imagedata_0": {
        return R.layout.layout_home_infotype_imagedata;
      }
      case "layout/layout_mi_item_type_2_0": {
        return R.layout.layout_mi_item_type_2;
      }
      case "layout/layout_myrelease_item_pt_0": {
        return R.layout.layout_myrelease_item_pt;
      }
      case "layout/layout_wdqb_list_0": {
        return R.layout.layout_wdqb_list;
      }
      case "layout/view_crm_line_item_1_0": {
        return R.layout.view_crm_line_item_1;
      }
      case "layout/fragment_common_kcwebview_0": {
        return R.layout.fragment_common_kcwebview;
      }
      case "layout/activity_select_pcctv_city_0": {
        return R.layout.activity_select_pcctv_city;
      }
      case "layout/activity_product_information_0": {
        return R.layout.activity_product_information;
      }
      case "layout/dialog_share_0": {
        return R.layout.dialog_share;
      }
      case "layout/layout_menu_teb_0": {
        return R.layout.layout_menu_teb;
      }
      case "layout/activity_forget_password_0": {
        return R.layout.activity_forget_password;
      }
      case "layout/layout_together_extension_item_0": {
        return R.layout.layout_together_extension_item;
      }
      case "layout/activity_guide_0": {
        return R.layout.activity_guide;
      }
      // The view_line_item tag resolves here like any other, even though its binding can also be
      // built from a View array. The id returned is recognised by both getDataBinder overloads.
      case "layout/view_line_item_0": {
        return R.layout.view_line_item;
      }
      case "layout/activity_together_extension_details_0": {
        return R.layout.activity_together_extension_details;
      }
      case "layout/activity_together_extension_0": {
        return R.layout.activity_together_extension;
      }
      case "layout/fragment_min_0": {
        return R.layout.fragment_min;
      }
      case "layout/dialog_sign_in_dialogfrgment_0": {
        return R.layout.dialog_sign_in_dialogfrgment;
      }
      case "layout/layout_wdqb_top_0": {
        return R.layout.layout_wdqb_top;
      }
      case "layout/fragment_release_red_envelope_0": {
        return R.layout.fragment_release_red_envelope;
      }
      case "layout/fragment_release_fast_0": {
        return R.layout.fragment_release_fast;
      }
      case "layout/activity_common_webview_0": {
        return R.layout.activity_common_webview;
      }
      case "layout/fragment_release_0": {
        return R.layout.fragment_release;
      }
      case "layout/view_line_item2_0": {
        return R.layout.view_line_item2;
      }
      case "layout/fragment_haihaihui_0": {
        return R.layout.fragment_haihaihui;
      }
      case "layout/item_haihaihui_0": {
        return R.layout.item_haihaihui;
      }
      case "layout/layout_myrelease_item_ks_0": {
        return R.layout.layout_myrelease_item_ks;
      }
      case "layout/activity_home_info_dtalis_0": {
        return R.layout.activity_home_info_dtalis;
      }
      case "layout/layout_mi_top_0": {
        return R.layout.layout_mi_top;
      }
      case "layout/layout_wdqb_item_0": {
        return R.layout.layout_wdqb_item;
      }
      case "layout/activity_drawmoney_0": {
        return R.layout.activity_drawmoney;
      }
      case "layout/activity_complain_0": {
        return R.layout.activity_complain;
      }
      case "layout/fragment_release_classification_0": {
        return R.layout.fragment_release_classification;
      }
      case "layout/layout_myrelease_item_sy_0": {
        return R.layout.layout_myrelease_item_sy;
      }
      case "layout/fragment_my_release_0": {
        return R.layout.fragment_my_release;
      }
      // Example: "layout/activity_main_0" gives R.layout.activity_main. "layout/activity_main"
      // without the suffix, or "LAYOUT/activity_main_0", falls through to 0.
      case "layout/activity_main_0": {
        return R.layout.activity_main;
      }
      case "layout/activity_jctl_0": {
        return R.layout.activity_jctl;
      }
      case "layout/fragment_home_0": {
        return R.layout.fragment_home;
      }
      case "layout/layout_select_pcctv_city_0": {
        return R.layout.layout_select_pcctv_city;
      }
      case "layout/activity_my_release_0": {
        return R.layout.activity_my_release;
      }
      case "layout/activity_confirm_transmit_0": {
        return R.layout.activity_confirm_transmit;
      }
      case "layout/fragment_main_home_0": {
        return R.layout.fragment_main_home;
      }
      case "layout/layout_home_title_middle_below_data_0": {
        return R.layout.layout_home_title_middle_below_data;
      }
      case "layout/layout_home_end_data_0": {
        return R.layout.layout_home_end_data;
      }
      case "layout/fragment_home_webview_0": {
        return R.layout.fragment_home_webview;
      }
      case "layout/activity_select_city_new_0": {
        return R.layout.activity_select_city_new;
      }
      case "layout/fragment_release_home_0": {
        return R.layout.fragment_release_home;
      }
      case "layout/activity_image_selector_0": {
        return R.layout.activity_image_selector;
      }
      case "layout/layout_info_type_image_data_0": {
        return R.layout.layout_info_type_image_data;
      }
      case "layout/layout_home_hometop_banner_data_0": {
        return R.layout.layout_home_hometop_banner_data;
      }
      case "layout/activity_login_0": {
        return R.layout.activity_login;
      }
      case "layout/activity_image_preview_0": {
        return R.layout.activity_image_preview;
      }
      case "layout/inflate_viewpage_0": {
        return R.layout.inflate_viewpage;
      }
      case "layout/activity_register_0": {
        return R.layout.activity_register;
      }
      case "layout/layout_home_middle_below_data_0": {
        return R.layout.layout_home_middle_below_data;
      }
      case "layout/layout_home_middle_top_data_0": {
        return R.layout.layout_home_middle_top_data;
      }
      case "layout/activity_how_to_push_0": {
        return R.layout.activity_how_to_push;
      }
      case "layout/layout_myrelease_item_0": {
        return R.layout.layout_myrelease_item;
      }
      case "layout/activity_wdqb_0": {
        return R.layout.activity_wdqb;
      }
      // Last mapping. A layout added to getDataBinder also needs its tag here, or this method
      // keeps returning 0 for views of that layout.
      case "layout/activity_launch_0": {
        return R.layout.activity_launch;
      }
    }
    // Any tag not listed, such as "layout/activity_launch_1", returns 0, the same result as a null
    // tag.
    return 0;
  }

  /**
   * Translates a local binding-variable index into its name using InnerBrLookup.sKeys. The only
   * valid index is 0, which gives "_all". Any other int, negative or positive, yields null rather
   * than throwing.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Both bounds are tested before the array access, so an out-of-range index never reaches it.
    // With a one-element table, 0 passes, 1 fails because it is not less than the length 1, and -1
    // fails the first test.
    if (localId >= 0 && localId < InnerBrLookup.sKeys.length) {
      return InnerBrLookup.sKeys[localId];
    }
    // null signals an index outside the table.
    return null;
  }

  /**
   * Being a separate nested class, it is initialized by the JVM only when sKeys is first accessed,
   * which happens inside convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * Index 0 holds "_all". The array length sets the upper bound checked in convertBrIdToString,
     * so each name added here extends the accepted index range by one with no other change.
     */
    static String[] sKeys = new String[]{
      "_all"};
  }
}
