/**
 * Stand-in for the support library's FragmentManager (android.support is not served here): a view of the
 * platform FragmentManager of the activity (or of a parent fragment), in which each support Fragment is
 * present as its host platform fragment.
 */
package android.support.v4.app;

public class FragmentManager {

    final android.app.FragmentManager mManager;

    FragmentManager(android.app.FragmentManager manager) {
        mManager = manager;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(mManager.beginTransaction());
    }

    public Fragment findFragmentByTag(String tag) {
        return Fragment.of(mManager.findFragmentByTag(tag));
    }
}
