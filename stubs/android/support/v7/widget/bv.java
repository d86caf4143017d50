/*
 * Stand-in for the Android support library's RecyclerView adapter (its obfuscated name kept).
 */
package android.support.v7.widget;

import android.view.ViewGroup;

public abstract class bv {

   /** The number of rows. */
   public abstract int a();

   /** Creates the holder of a new row. */
   public abstract cu a(ViewGroup parent, int viewType);

   /** Shows the item at position in the holder's row. */
   public abstract void a(cu holder, int position);
}
