/** Stand-in for the support library's OrientationHelper (android.support is not served here): its orientation constants. */
package android.support.v7.widget;

public abstract class OrientationHelper {

    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    private OrientationHelper() {
    }
}
