/*
 * Runs under the JUnit runner only to boot the app from its launcher intent and print the action
 * bar title and each category row; it asserts nothing.
 */
package com.pelvaro.jokes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Not a test: starts the app as its launcher does and prints what the screen shows. */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

   @Test
   public void launch() throws Exception {
      dalvik.system.CloseGuard.setEnabled(false);
      MainActivity activity = AppDriver.start(AppDriver.launcherIntent());
      System.out.println("Title: " + AppDriver.title(activity));
      for(String row : AppDriver.rows(activity)) {
         System.out.println("Category: " + row);
      }
   }
}
