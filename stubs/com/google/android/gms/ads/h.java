/*
 * Stand-in for the ads library's banner view (its obfuscated name kept), with no ad network:
 * a plain view that shows the ad unit id it was given once a request is loaded.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.TextView;

public class h extends TextView {
   private String adUnitId;

   public h(Context context) {
      super(context);
   }

   public void setAdUnitId(String adUnitId) {
      this.adUnitId = adUnitId;
   }

   public void setAdSize(g size) {
      this.setMinHeight((int)(size.height * this.getResources().getDisplayMetrics().density));
   }

   public void a(d_2 request) {
      // Shows the ad unit id as text instead of fetching an ad.
      this.setText(this.adUnitId);
   }
}
