/**
 * Stand-in for the support library's DialogFragment (android.support is not served here): the dialog is
 * the platform DialogFragment's, done by this fragment's host (Fragment.Host). show() adds the fragment
 * without a container, so the host makes the dialog (onCreateDialog), puts the view from onCreateView
 * into it in onActivityCreated and shows it in onStart; dismiss() closes it and removes the fragment.
 */
package android.support.v4.app;

import android.app.Dialog;
import android.os.Bundle;

public class DialogFragment extends Fragment {

    public static final int STYLE_NORMAL = android.app.DialogFragment.STYLE_NORMAL;
    public static final int STYLE_NO_TITLE = android.app.DialogFragment.STYLE_NO_TITLE;
    public static final int STYLE_NO_FRAME = android.app.DialogFragment.STYLE_NO_FRAME;
    public static final int STYLE_NO_INPUT = android.app.DialogFragment.STYLE_NO_INPUT;

    public DialogFragment() {
    }

    /** Call before the dialog is made, e.g. in onCreate. */
    public void setStyle(int style, int theme) {
        mHost.setStyle(style, theme);
    }

    public void setCancelable(boolean cancelable) {
        mHost.setCancelable(cancelable);
    }

    public Dialog getDialog() {
        return mHost.getDialog();
    }

    /** Adds this fragment to the manager under the tag and commits; the dialog shows once the fragment starts. */
    public void show(FragmentManager manager, String tag) {
        mHost.show(manager.mManager, tag);
    }

    public void dismiss() {
        mHost.dismiss();
    }

    /** By default a plain Dialog in the host activity with the style's theme. */
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return mHost.createPlatformDialog(savedInstanceState);
    }
}
