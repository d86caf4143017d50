/*
 * Stand-in for the Android support library's RecyclerView: hands on to the framework ListView,
 * whose rows are the holders' views that the adapter bv creates and binds.
 */
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.HashMap;
import java.util.Map;

public class RecyclerView extends ListView {

   public RecyclerView(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   /**
    * Ignored here, unlike the library, which lays out no rows without one.
    */
   public void setLayoutManager(LinearLayoutManager layoutManager) {
   }

   public void setHasFixedSize(boolean hasFixedSize) {
   }

   public void setAdapter(final bv adapter) {
      super.setAdapter(new BaseAdapter() {
         private final Map<View, cu> holders = new HashMap<View, cu>();

         @Override
         public int getCount() {
            return adapter.a();
         }

         @Override
         public Object getItem(int position) {
            return null;
         }

         @Override
         public long getItemId(int position) {
            return position;
         }

         @Override
         public View getView(int position, View convertView, ViewGroup parent) {
            cu holder = this.holders.get(convertView);
            if(holder == null) {
               // Always view type 0, unlike the library's per-item view type.
               holder = adapter.a(parent, 0);
               this.holders.put(holder.itemView, holder);
            }

            holder.position = position;
            adapter.a(holder, position);
            return holder.itemView;
         }
      });
   }
}
