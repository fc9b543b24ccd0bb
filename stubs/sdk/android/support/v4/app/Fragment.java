/**
 * Stand-in for the support library's Fragment (android.support is not served here). Each support fragment
 * is carried by a platform fragment (Fragment.Host, an android.app.DialogFragment) that the platform
 * FragmentManager attaches, shows, hides and drives through its lifecycle; the host passes every callback
 * on to this fragment, so onCreate / onCreateView / onViewCreated / onActivityCreated / onStart / onResume /
 * onPause / onStop / onDestroyView / onDestroy / onHiddenChanged / onActivityResult arrive as with the
 * support library, and getLifecycle() follows them. getActivity() is the hosting FragmentActivity.
 * The user-visible hint is this fragment's own flag, set by FragmentPagerAdapter for its pages.
 */
package android.support.v4.app;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LifecycleRegistry;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment implements LifecycleOwner {

    private static final String KEY_CLASS = "android.support.v4.app.Fragment.class";
    private static final String KEY_ARGUMENTS = "android.support.v4.app.Fragment.arguments";

    Host mHost;
    private final LifecycleRegistry mLifecycle = new LifecycleRegistry(this);
    private Bundle mArguments;
    private boolean mUserVisibleHint = true;
    private FragmentManager mChildFragmentManager;

    public Fragment() {
        mHost = new Host();
        mHost.mTarget = this;
        // The host keeps the class name (and later the arguments) so that a restore can make this fragment again.
        Bundle hostArguments = new Bundle();
        hostArguments.putString(KEY_CLASS, getClass().getName());
        mHost.setArguments(hostArguments);
    }

    @Override
    public Lifecycle getLifecycle() {
        return mLifecycle;
    }

    public void setArguments(Bundle args) {
        // Never throws here; the library throws IllegalStateException when the fragment is already
        // active.
        mHost.getArguments().putBundle(KEY_ARGUMENTS, args);
        mArguments = args;
    }

    public Bundle getArguments() {
        return mArguments;
    }

    public FragmentActivity getActivity() {
        return (FragmentActivity) mHost.getActivity();
    }

    public Context getContext() {
        return mHost.getContext();
    }

    public Resources getResources() {
        return mHost.getResources();
    }

    public View getView() {
        return mHost.getView();
    }

    public boolean isAdded() {
        return mHost.isAdded();
    }

    public boolean isHidden() {
        return mHost.isHidden();
    }

    public boolean isVisible() {
        return mHost.isVisible();
    }

    public boolean isResumed() {
        return mHost.isResumed();
    }

    public FragmentManager getFragmentManager() {
        android.app.FragmentManager manager = mHost.getFragmentManager();
        // A new wrapper on each call, so two results are never the same object; the library
        // returns one manager.
        return manager == null ? null : new FragmentManager(manager);
    }

    public FragmentManager getChildFragmentManager() {
        if (mChildFragmentManager == null) {
            mChildFragmentManager = new FragmentManager(mHost.getChildFragmentManager());
        }
        return mChildFragmentManager;
    }

    /** Set by FragmentPagerAdapter: true for the page being shown, false for the pages beside it. */
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Only stored here; the library also defers starting a fragment that is not yet visible.
        mUserVisibleHint = isVisibleToUser;
    }

    public boolean getUserVisibleHint() {
        return mUserVisibleHint;
    }

    public void startActivity(Intent intent) {
        mHost.startActivity(intent);
    }

    /** The result comes back to this fragment's onActivityResult. */
    public void startActivityForResult(Intent intent, int requestCode) {
        mHost.startActivityForResult(intent, requestCode);
    }

    // Lifecycle callbacks, called by the host fragment.

    public void onAttach(Context context) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onActivityCreated(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }

    public void onHiddenChanged(boolean hidden) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    /** The support fragment carried by a platform fragment, or null when it is not a host. */
    static Fragment of(android.app.Fragment host) {
        return host instanceof Host ? ((Host) host).mTarget : null;
    }

    /** After a restore the platform makes a new host by itself: this makes its support fragment again, from the class and arguments kept in the host's arguments. */
    static Fragment restore(Host host) {
        Bundle hostArguments = host.getArguments();
        String className = hostArguments.getString(KEY_CLASS);
        try {
            Fragment fragment = (Fragment) Class.forName(className, true, Fragment.class.getClassLoader()).newInstance();
            fragment.mHost = host;
            fragment.mArguments = hostArguments.getBundle(KEY_ARGUMENTS);
            return fragment;
        } catch (ReflectiveOperationException e) {
            // The library throws Fragment.InstantiationException here; this stub throws
            // IllegalStateException.
            throw new IllegalStateException("Unable to instantiate fragment " + className, e);
        }
    }

    // Each platform callback of the host: first the platform's own work, then this fragment's callback,
    // with the lifecycle events where the support library fires them.

    void performCreate(Bundle savedInstanceState) {
        onCreate(savedInstanceState);
        mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    void performStart() {
        onStart();
        mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    void performResume() {
        onResume();
        mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    void performPause() {
        mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        onPause();
    }

    void performStop() {
        mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        onStop();
    }

    void performDestroy() {
        mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        onDestroy();
    }

    /**
     * The platform fragment that carries a support Fragment (public and static, so the platform can recreate
     * it). It is a platform DialogFragment so that a support DialogFragment gets the platform's dialog
     * handling; for any other fragment it does not show a dialog.
     */
    public static class Host extends android.app.DialogFragment {
        Fragment mTarget;

        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
            if (mTarget == null) {
                mTarget = restore(this);
            }
            mTarget.onAttach(context);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (!(mTarget instanceof DialogFragment)) {
                setShowsDialog(false);
            }
            mTarget.performCreate(savedInstanceState);
        }

        @Override
        public android.app.Dialog onCreateDialog(Bundle savedInstanceState) {
            return ((DialogFragment) mTarget).onCreateDialog(savedInstanceState);
        }

        android.app.Dialog createPlatformDialog(Bundle savedInstanceState) {
            return super.onCreateDialog(savedInstanceState);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return mTarget.onCreateView(inflater, container, savedInstanceState);
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            mTarget.onViewCreated(view, savedInstanceState);
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            mTarget.onActivityCreated(savedInstanceState);
        }

        @Override
        public void onStart() {
            super.onStart();
            mTarget.performStart();
        }

        @Override
        public void onResume() {
            super.onResume();
            mTarget.performResume();
        }

        @Override
        public void onPause() {
            super.onPause();
            mTarget.performPause();
        }

        @Override
        public void onStop() {
            super.onStop();
            mTarget.performStop();
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            mTarget.onDestroyView();
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            mTarget.performDestroy();
        }

        @Override
        public void onDetach() {
            super.onDetach();
            mTarget.onDetach();
        }

        @Override
        public void onHiddenChanged(boolean hidden) {
            super.onHiddenChanged(hidden);
            mTarget.onHiddenChanged(hidden);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            mTarget.onActivityResult(requestCode, resultCode, data);
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);
            mTarget.onSaveInstanceState(outState);
        }
    }
}
