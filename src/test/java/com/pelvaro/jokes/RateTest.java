/*
 * Checks the rate prompt shown on app start: it first appears on the fifth start, rating opens the
 * store page and declining both end it for good, and choosing later makes it wait another five
 * starts. Each start builds a new MainActivity in the same sandbox, so the start count carries
 * over between starts within one test. start tells a new prompt from an old one by comparing the
 * latest dialog before and after the launch.
 */
package com.pelvaro.jokes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class RateTest {
   private MainActivity activity;

   @Before
   public void setUp() {
      AppDriver.freshDatabase();
   }

   /** Starts the app; gives the rate prompt that this start showed, if any. */
   private AlertDialog start() throws Exception {
      AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
      this.activity = AppDriver.start(AppDriver.launcherIntent());
      AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
      // The same dialog object as before means this start showed no prompt.
      return prompt == before ? null : prompt;
   }

   /** Starts the app until the prompt shows; gives the number of starts taken. */
   private int startsUntilPrompt(int button) throws Exception {
      // Gives up after 10 starts and returns 0, which the tests read as the prompt never showing.
      for(int starts = 1; starts <= 10; ++starts) {
         AlertDialog prompt = start();
         if(prompt != null) {
            assertEquals("Rate this app", shadowOf(prompt).getTitle().toString());
            assertEquals(this.activity.getString(com.cysaria.dialog.RtaDialogIds.rta_dialog_message),
                  shadowOf(prompt).getMessage().toString());
            // The chosen button decides what the prompt does later; idling runs what the click
            // posts.
            prompt.getButton(button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            return starts;
         }
      }
      return 0;
   }

   @Test
   public void thePromptFallsDueAtTheFifthStart() throws Exception {
      // Starts 1 to 4 show nothing, so the prompt comes on start 5.
      assertEquals(5, startsUntilPrompt(DialogInterface.BUTTON_NEUTRAL));
   }

   @Test
   public void rateNowOpensTheStorePageAndEndsThePrompt() throws Exception {
      startsUntilPrompt(DialogInterface.BUTTON_POSITIVE);
      assertEquals("market://details?id=com.pelvaro.jokes",
            shadowOf(this.activity).getNextStartedActivity().getDataString());
      // After rating, ten more starts show no prompt, so the count comes back as 0.
      assertEquals(0, startsUntilPrompt(DialogInterface.BUTTON_POSITIVE));
   }

   @Test
   public void noThanksEndsThePrompt() throws Exception {
      startsUntilPrompt(DialogInterface.BUTTON_NEGATIVE);
      assertNull(shadowOf(this.activity).getNextStartedActivity());
      assertEquals(0, startsUntilPrompt(DialogInterface.BUTTON_NEGATIVE));
   }

   @Test
   public void laterCountsTheStartsAgain() throws Exception {
      startsUntilPrompt(DialogInterface.BUTTON_NEUTRAL);
      // After later on the fifth start, five more starts (6 to 10 overall) are needed before the
      // prompt shows again.
      assertEquals(5, startsUntilPrompt(DialogInterface.BUTTON_NEUTRAL));
   }
}
