/*
 * Checks MainActivity's two lists: tapping a category swaps the category list for that category's
 * numbered jokes and sets the title to the category name, and back returns to the categories
 * before a second back finishes the activity. A category without jokes shows a toast and stays on
 * the category list.
 */
package com.pelvaro.jokes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.Menu;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {

   @Before
   public void setUp() {
      AppDriver.freshDatabase();
   }

   private static boolean syncVisible(MainActivity activity) {
      // Reads the private field named menu by reflection, so the options menu must already have
      // been created when this is called.
      Menu menu = ReflectionHelpers.getField(activity, "menu");
      return menu.findItem(R.id.action_sync).isVisible();
   }

   @Test
   public void aTappedCategoryListsItsJokes() throws Exception {
      MainActivity activity = AppDriver.start(AppDriver.launcherIntent());

      // Riddles at row 2 has no jokes, so tapping its icon gives the toast and Riddles is still
      // listed at row 2 afterwards.
      AppDriver.click(activity, 2, R.id.icon);
      assertEquals("Sorry!!! No Jokes in this category. We will add some soon.", ShadowToast.getTextOfLatestToast());
      assertEquals("Riddles", AppDriver.rows(activity).get(2));

      AppDriver.click(activity, 1, R.id.title);
      // Joke rows read "number : text" with numbering from 1; Food holds four jokes, and the sync
      // item is hidden while jokes are listed.
      assertEquals(Arrays.asList("1 : The baker quit. He said he was not making enough dough.",
            "2 : Soup is just cereal that gave up on crunch."), AppDriver.rows(activity).subList(0, 2));
      assertEquals(4, AppDriver.rows(activity).size());
      assertEquals("Food", AppDriver.title(activity));
      assertFalse(syncVisible(activity));
   }

   @Test
   public void backLeavesAJokeListThenTheApp() throws Exception {
      MainActivity activity = AppDriver.start(AppDriver.launcherIntent());
      AppDriver.click(activity, 0, R.id.title);

      // The first back leaves the joke list: title Jokes, categories again, sync visible and the
      // interstitial field holding an InterstitialReloadListener, with the activity not finishing.
      activity.onBackPressed();
      AppDriver.awaitLoad(activity);
      assertEquals("Jokes", AppDriver.title(activity));
      assertEquals("Animals", AppDriver.rows(activity).get(0));
      assertTrue(syncVisible(activity));
      com.google.android.gms.ads.a.h interstitial = ReflectionHelpers.getField(activity, "interstitialAd");
      assertTrue(ReflectionHelpers.getField(interstitial, "listener") instanceof InterstitialReloadListener);
      assertTrue(interstitial.a());
      assertFalse(activity.isFinishing());

      activity.onBackPressed();
      assertTrue(activity.isFinishing());
   }
}
