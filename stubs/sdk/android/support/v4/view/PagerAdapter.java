/**
 * Stand-in for the support library's PagerAdapter (android.support is not served here): makes and drops
 * the pages of a ViewPager. Both generations of the page methods exist: the ViewGroup ones, which the
 * ViewPager calls, pass on to the older View ones unless a subclass overrides them.
 */
package android.support.v4.view;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {

    public static final int POSITION_UNCHANGED = -1;
    public static final int POSITION_NONE = -2;

    private final DataSetObservable mObservable = new DataSetObservable();

    public abstract int getCount();

    public abstract boolean isViewFromObject(View view, Object object);

    /**
     * Unlike the support library, startUpdate, setPrimaryItem and finishUpdate have no View
     * overloads for these to pass on to.
     */
    public void startUpdate(ViewGroup container) {
    }

    public Object instantiateItem(ViewGroup container, int position) {
        return instantiateItem((View) container, position);
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        destroyItem((View) container, position, object);
    }

    /** Tells which page is now the one shown. */
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
    }

    public void finishUpdate(ViewGroup container) {
    }

    /** @deprecated the ViewGroup overload is called; this one is reached through it */
    @Deprecated
    public Object instantiateItem(View container, int position) {
        throw new UnsupportedOperationException("Required method instantiateItem was not overridden");
    }

    /** @deprecated the ViewGroup overload is called; this one is reached through it */
    @Deprecated
    public void destroyItem(View container, int position, Object object) {
        throw new UnsupportedOperationException("Required method destroyItem was not overridden");
    }

    /** The new position of a page after a data change, POSITION_UNCHANGED or POSITION_NONE (page gone). */
    public int getItemPosition(Object object) {
        return POSITION_UNCHANGED;
    }

    /** The pagers showing this adapter update their pages. */
    public void notifyDataSetChanged() {
        mObservable.notifyChanged();
    }

    void registerDataSetObserver(DataSetObserver observer) {
        mObservable.registerObserver(observer);
    }

    void unregisterDataSetObserver(DataSetObserver observer) {
        mObservable.unregisterObserver(observer);
    }
}
