/*
 * Stand-in for the Android support library's RecyclerView view holder (its obfuscated name kept).
 */
package android.support.v7.widget;

import android.view.View;

public class cu {
   final View itemView;
   int position = -1;

   public cu(View itemView) {
      this.itemView = itemView;
   }

   /** The position the holder was last bound at. */
   public final int d() {
      return this.position;
   }
}
