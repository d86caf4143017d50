/*
 * Opens a joke's detail screen the way a user reaches it, by tapping the first category and then a
 * joke row on MainActivity, and checks what it shows and does. The intent MainActivity starts is
 * written to a Parcel and read back before DetailActivity is built, so the joke data in its extras
 * must survive a Parcelable round trip. Shown text is read as "position/total text", and the
 * Animals category holds four jokes.
 */
package com.pelvaro.jokes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.view.MotionEvent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DetailTest {
   private static final String THIRD_ANIMAL_JOKE = "A goldfish asked for a bigger bowl. Three seconds later it loved the old one.";

   @Before
   public void setUp() {
      AppDriver.freshDatabase();
   }

   /** Opens the Animals category and taps its joke at this row. */
   private static DetailActivity openJoke(int row) throws Exception {
      MainActivity main = AppDriver.start(AppDriver.launcherIntent());
      AppDriver.click(main, 0, R.id.title);
      AppDriver.click(main, row, R.id.title);
      // Parcelled on its way, as between processes.
      Parcel parcel = Parcel.obtain();
      // getNextStartedActivity removes the intent from the shadow's queue, so a second call here
      // would give null.
      shadowOf(main).getNextStartedActivity().writeToParcel(parcel, 0);
      // The Parcel must be rewound to 0 before reading; otherwise createFromParcel would start
      // past the written data.
      parcel.setDataPosition(0);
      Intent intent = Intent.CREATOR.createFromParcel(parcel);
      return Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
   }

   private static String shown(DetailActivity detail) {
      // Joins count and title with a space, for example "3/4 A goldfish ..." for row 2.
      return ((TextView)detail.findViewById(R.id.count)).getText() + " "
            + ((TextView)detail.findViewById(R.id.title)).getText();
   }

   private static void swipe(DetailActivity detail, float fromX, float toX) {
      // Both events use y 100, so the activity sees a purely horizontal move of toX minus fromX
      // pixels.
      detail.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 100, 0));
      detail.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, toX, 100, 0));
   }

   @Test
   public void aTappedJokeOpensAtItsPlace() throws Exception {
      DetailActivity detail = openJoke(2);

      assertEquals(DetailActivity.class.getName(), detail.getIntent().getComponent().getClassName());
      // Rows are counted from 0, so row 2 shows as 3 of 4.
      assertEquals("3/4 " + THIRD_ANIMAL_JOKE, shown(detail));
      assertEquals("Animals", AppDriver.title(detail));
      assertEquals("jokes-banner", AppDriver.banner(detail));
   }

   @Test
   public void nextAndPrevStopAtTheEnds() throws Exception {
      DetailActivity detail = openJoke(2);
      detail.findViewById(R.id.next).performClick();
      // From 3/4 one next gives 4/4 and a second stays at 4/4; four prev taps from 4/4 go to 3, 2,
      // 1 and then stay at 1.
      assertEquals("4/4", shown(detail).substring(0, 3));
      detail.findViewById(R.id.next).performClick();
      assertEquals("4/4", shown(detail).substring(0, 3));
      for(int i = 0; i < 4; ++i) {
         detail.findViewById(R.id.prev).performClick();
      }
      assertEquals("1/4", shown(detail).substring(0, 3));
   }

   @Test
   public void onlySwipesOver150PixelsMove() throws Exception {
      DetailActivity detail = openJoke(1);
      // openJoke(1) shows 2/4. A 200-pixel move to the right (100 to 300) advances to 3/4 and 300
      // to 100 goes back to 2/4, while 150-pixel moves either way leave 2/4, so a move must exceed
      // 150 pixels.
      swipe(detail, 100, 300);
      assertEquals("3/4 " + THIRD_ANIMAL_JOKE, shown(detail));
      swipe(detail, 300, 100);
      assertEquals("2/4", shown(detail).substring(0, 3));
      swipe(detail, 100, 250);
      swipe(detail, 250, 100);
      assertEquals("2/4", shown(detail).substring(0, 3));
   }

   @Test
   public void copyPutsTheShownJokeOnTheClipboard() throws Exception {
      DetailActivity detail = openJoke(2);
      detail.findViewById(R.id.copy).performClick();
      ClipboardManager clipboard = (ClipboardManager)detail.getSystemService(Context.CLIPBOARD_SERVICE);
      // The clip's first item holds the shown joke text exactly, with no count or prefix.
      assertEquals(THIRD_ANIMAL_JOKE, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
   }

   @Test
   public void shareSendsTheShownJokeToAChooser() throws Exception {
      DetailActivity detail = openJoke(2);
      detail.findViewById(R.id.share).performClick();
      Intent chooser = shadowOf(detail).getNextStartedActivity();
      // The chooser carries the ACTION_SEND intent under EXTRA_INTENT, which is where the type and
      // text are read from below.
      assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
      Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
      assertEquals(Intent.ACTION_SEND, send.getAction());
      assertEquals("text/plain", send.getType());
      assertEquals(THIRD_ANIMAL_JOKE, send.getStringExtra(Intent.EXTRA_TEXT));
   }
}
