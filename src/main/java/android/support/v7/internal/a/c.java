/*
 * Callback whose b(View) resets its owner: when C is set and s exists it passes 0.0F for s and o
 * to bv.b, hides r when z is 1, hides o, clears H, then calls e().
 */
package android.support.v7.internal.a;

import android.support.v4.view.bv;
import android.support.v4.view.ej;
import android.view.View;

class c extends ej {
   final b a;

   c(b owner) {
      this.a = owner;
   }

   @Override
   public void b(View view) {
      if(this.a.C && this.a.s != null) {
         bv.b(this.a.s, 0.0F);
         bv.b(this.a.o, 0.0F);
      }

      if(this.a.r != null && this.a.z == 1) {
         this.a.r.setVisibility(View.GONE);
      }

      this.a.o.setVisibility(View.GONE);
      this.a.o.setTransitioning(false);
      this.a.H = null;
      this.a.e();
      if(this.a.n != null) {
         bv.r(this.a.n);
      }

   }
}
