/*
 * Abstract contract for a pager adapter whose pages are tracked by position and by page object.
 * The view container asks it for the page count, page widths, creation and removal of pages, and
 * saved state.
 */
package app.ui.pager;

import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {
   public abstract int getCount();

   public abstract boolean isViewFromObject(View view, Object object);

   public abstract void startUpdate(ViewGroup container);

   public abstract Object instantiateItem(ViewGroup container, int position);

   public abstract void destroyItem(ViewGroup container, int position, Object object);

   public abstract void setPrimaryItem(ViewGroup container, int position, Object object);

   public abstract void finishUpdate(ViewGroup container);

   public abstract float getPageWidth(int position);

   public abstract Parcelable saveState();

   public abstract void restoreState(Parcelable state, ClassLoader loader);

   public abstract int getItemPosition(Object object);

   /**
    * This method is package-private and abstract, so only a class inside app.ui.pager can override
    * it. A concrete subclass therefore has to live in this package.
    */
   abstract void detachDataSetObserver(DataSetObserver observer);

   public abstract void registerDataSetObserver(DataSetObserver observer);

   public abstract void unregisterDataSetObserver(DataSetObserver observer);
}
