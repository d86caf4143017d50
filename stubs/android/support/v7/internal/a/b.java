/*
 * Stand-in for the Android support library's window action bar (its obfuscated name kept):
 * only the state that its end-of-hide listener c reads and resets.
 */
package android.support.v7.internal.a;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

class b {
   /** Whether the content moves with the bar. */
   boolean C;
   /** The content view. */
   View s;
   /** The bar's container. */
   Container o;
   /** The split bar. */
   View r;
   /** The split bar's mode: at 1 it hides with the bar. */
   int z;
   /** The running show or hide animation. */
   Object H;
   /** The overlay layout. */
   View n;

   /** Ends an action mode whose end was deferred; this stand-in defers none. */
   void e() {
   }

   static class Container extends FrameLayout {
      boolean transitioning;

      Container(Context context) {
         super(context);
      }

      void setTransitioning(boolean transitioning) {
         // Only stores the flag; the support library's container also blocks descendant focus
         // while transitioning.
         this.transitioning = transitioning;
      }
   }
}
