/*
 * Builds its whole menu in code. newInstance stores the share link, copy link, title and
 * description in the fragment arguments. onCreateView inflates dialog_share and appends a heading
 * and three full-width buttons to its root, and onStart turns the window into a full-width sheet
 * at the bottom. Each button action reads the arguments back when tapped and dismisses the dialog
 * once it has run.
 */
package com.garsaria.prl_app.widget;

import android.app.DialogFragment;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsaria.lib_common.util.CommonUtils;
import com.garsaria.lib_common.util.TooltipUtils;
import com.garsaria.prl_app.R;
import com.garsaria.prl_app.databinding.DialogShareBinding;

/**
 * Share dialog at the bottom of the screen: shares the link (with its title and description)
 * through the apps the device offers, or copies the copy link to the clipboard. A text share
 * carries no picture, so imageUrl is not used.
 */
public class ShareDliaFragment extends DialogFragment {

    /**
     * These are the argument keys. newInstance writes under them and share and copyLink read under
     * the same names, so a key renamed on one side alone reads back null.
     */
    private static final String SHARE_URL = "shareUrl";
    private static final String COPY_URL = "copyUrl";
    private static final String TITLE = "title";
    private static final String DESCRIPTION = "description";

    /**
     * The values live in the arguments bundle rather than in fields, so they outlast the fragment
     * being recreated by the framework. A null parameter is stored and read back as null.
     */
    public static ShareDliaFragment newInstance(String shareUrl, String copyUrl, String title, String imageUrl, String description) {
        ShareDliaFragment fragment = new ShareDliaFragment();
        Bundle args = new Bundle();
        args.putString(SHARE_URL, shareUrl);
        args.putString(COPY_URL, copyUrl);
        args.putString(TITLE, title);
        args.putString(DESCRIPTION, description);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This must come before the dialog's content is set, so it is done at view creation;
        // otherwise a title bar would sit above the menu.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogShareBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_share, container, false);
        // The cast requires dialog_share's root to be a LinearLayout. The heading and buttons are
        // appended after anything the layout already holds, top to bottom in call order.
        LinearLayout root = (LinearLayout) binding.getRoot();
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        TextView title = new TextView(getActivity());
        title.setText("分享到");
        title.setGravity(Gravity.CENTER);
        // The padding is in raw pixels, so the space around the heading looks smaller on denser
        // screens.
        title.setPadding(0, 32, 0, 32);
        root.addView(title);
        addButton(root, "分享给好友", v -> share());
        addButton(root, "复制链接", v -> copyLink());
        addButton(root, "取消", v -> dismiss());
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The transparent background drops the default dialog frame, BOTTOM gravity with
        // MATCH_PARENT width makes it a full-width sheet, and WRAP_CONTENT lets the height follow
        // the heading and buttons.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Each button spans the full width and takes its own height, and the order of the addButton
     * calls is the order on screen.
     */
    private void addButton(LinearLayout root, String text, View.OnClickListener listener) {
        Button button = new Button(getActivity());
        button.setText(text);
        button.setOnClickListener(listener);
        root.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * The text is the title, the description and the share URL, each on its own line, and an empty
     * or null title or description is left out. For example, title "A", no description and URL "u"
     * give "A\nu".
     */
    private void share() {
        String title = getArguments().getString(TITLE);
        String description = getArguments().getString(DESCRIPTION);
        StringBuilder text = new StringBuilder();
        if (!TextUtils.isEmpty(title)) {
            text.append(title).append('\n');
        }
        if (!TextUtils.isEmpty(description)) {
            text.append(description).append('\n');
        }
        text.append(getArguments().getString(SHARE_URL));
        // EXTRA_SUBJECT carries the title alone, for targets that use a subject line; it may be
        // null.
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title)
                .putExtra(Intent.EXTRA_TEXT, text.toString());
        // The chooser asks for a target app each time. The dialog is dismissed as soon as the
        // chooser starts, not when the share completes.
        startActivity(Intent.createChooser(intent, "分享到"));
        dismiss();
    }

    private void copyLink() {
        // The toast follows the boolean CommonUtils returns for the copy, success or failure, and
        // the dialog closes either way.
        boolean copied = CommonUtils.copyToClipboard(getActivity(), getArguments().getString(COPY_URL));
        TooltipUtils.showToastL(copied ? "复制成功" : "复制失败");
        dismiss();
    }
}
