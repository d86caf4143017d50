/*
 * Checks the category list at launch. A fresh database shows the bundled categories marked active,
 * sorted by name, with the progress bar hidden and the bundled banner shown. A later start lists
 * whatever the database holds, so a category stored with status 1 appears and one with 0 does not.
 */
package com.pelvaro.jokes;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

   @Before
   public void setUp() {
      AppDriver.freshDatabase();
   }

   @Test
   public void firstStartShowsTheBundledActiveCategoriesByName() throws Exception {
      MainActivity activity = AppDriver.start(AppDriver.launcherIntent());

      assertEquals("Jokes", AppDriver.title(activity));
      assertEquals(Arrays.asList("Animals", "Food", "Riddles", "Science"), AppDriver.rows(activity));
      assertEquals(View.GONE, activity.progressBar.getVisibility());
      assertEquals("jokes-banner", AppDriver.banner(activity));
   }

   @Test
   public void laterStartReadsTheDatabase() throws Exception {
      MainActivity first = AppDriver.start(AppDriver.launcherIntent());
      first.jokeDatabase.insertCategory(9, "apples", 1);
      first.jokeDatabase.insertCategory(10, "Zoo", 0);

      MainActivity second = AppDriver.start(AppDriver.launcherIntent());

      // Ordering ignores case: "apples" sorts between "Animals" and "Food", and "Zoo" with status
      // 0 is left out.
      assertEquals(Arrays.asList("Animals", "apples", "Food", "Riddles", "Science"), AppDriver.rows(second));
   }
}
