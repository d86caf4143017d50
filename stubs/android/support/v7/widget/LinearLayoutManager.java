/*
 * Stand-in for the Android support library's LinearLayoutManager: the ListView behind
 * RecyclerView already lays its rows out in one vertical line.
 */
package android.support.v7.widget;

import android.content.Context;

/**
 * Does no layout, unlike the support library's class.
 */
public class LinearLayoutManager {

   public LinearLayoutManager(Context context) {
   }
}
