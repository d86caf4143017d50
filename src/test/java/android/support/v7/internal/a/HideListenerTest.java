/*
 * Checks what new c(bar).b(container) does to a b whose hide has ended, as the assertions read it.
 * The container always goes GONE, its transitioning flag is cleared and H becomes null. The
 * content and container offsets return to zero only when C is true and a content view s exists.
 * The r view is hidden only when z is 1.
 */
package android.support.v7.internal.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HideListenerTest {

   /**
    * Builds a b with a transitioning container and, if asked, a content view, both offset by -40
    * pixels, then fires the end callback. The -40 is what later shows whether an offset was reset
    * or kept.
    */
   private b hideEnded(boolean contentMoves, boolean withContent, int splitMode) {
      Context context = RuntimeEnvironment.getApplication();
      b bar = new b();
      bar.C = contentMoves;
      bar.s = withContent ? new View(context) : null;
      bar.o = new b.Container(context);
      bar.r = new View(context);
      bar.z = splitMode;
      bar.H = new Object();
      bar.o.setTransitioning(true);
      bar.o.setTranslationY(-40);
      if(withContent) {
         bar.s.setTranslationY(-40);
      }
      new c(bar).b(bar.o);
      return bar;
   }

   @Test
   public void hidesTheContainerAndZeroesOffsetsOnlyWhenContentMoves() {
      b bar = hideEnded(true, true, 1);
      assertEquals(View.GONE, bar.o.getVisibility());
      assertFalse(bar.o.transitioning);
      assertNull(bar.H);
      assertEquals(0f, bar.s.getTranslationY(), 0f);
      assertEquals(0f, bar.o.getTranslationY(), 0f);
      assertEquals(View.GONE, bar.r.getVisibility());

      bar = hideEnded(false, true, 0);
      assertEquals(View.GONE, bar.o.getVisibility());
      assertEquals(-40f, bar.s.getTranslationY(), 0f);
      assertEquals(-40f, bar.o.getTranslationY(), 0f);
      assertEquals(View.VISIBLE, bar.r.getVisibility());

      // With C true but no content view, the container keeps its -40 offset, so the reset needs
      // both conditions.
      bar = hideEnded(true, false, 1);
      assertEquals(-40f, bar.o.getTranslationY(), 0f);
   }
}
