/*
 * Checks the sync that downloads a JSON feed of categories, jokes and ad ids. A local HttpServer
 * serves the feed with the given status, and LoadJokesTask runs against its address as the sync
 * does. A 200 response replaces the stored categories and jokes wholesale, and its settings set
 * the banner and interstitial ad ids that later screens use. A 404 or a missing network leaves the
 * database unchanged and shows a failure toast.
 */
package com.pelvaro.jokes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SyncTest {
   /**
    * The feed has three arrays: cat entries with catid, title and status; jokes with id, catid,
    * language and text; and one settings entry with bannerid and interid. Its only joke belongs to
    * category 8, Music.
    */
   private static final String FEED = "{\"cat\": [{\"catid\": 7, \"title\": \"Sports\", \"status\": 1},"
         + " {\"catid\": 8, \"title\": \"Music\", \"status\": 1}],"
         + " \"jokes\": [{\"id\": 1, \"catid\": 8, \"language\": 1, \"text\": \"The drummer arrived on the beat.\"}],"
         + " \"settings\": [{\"bannerid\": \"feed-banner\", \"interid\": \"feed-interstitial\"}]}";
   /**
    * The categories the bundled data gives at launch; a failed sync must leave exactly these.
    */
   private static final List<String> BUNDLED = Arrays.asList("Animals", "Food", "Riddles", "Science");

   @Before
   public void setUp() {
      AppDriver.freshDatabase();
   }

   /** Serves the feed on this machine and runs the Sync task the app's way with that address. */
   private static void sync(MainActivity activity, int status, String feed) throws Exception {
      // Port 0 lets the system pick a free port, read back through getAddress to build the URL.
      HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
      server.createContext("/", exchange -> {
         byte[] body = feed.getBytes(StandardCharsets.UTF_8);
         // The length sent is the byte count of the UTF-8 body, which is what the body write must
         // match.
         exchange.sendResponseHeaders(status, body.length);
         exchange.getResponseBody().write(body);
         exchange.close();
      });
      server.start();
      try {
         // execute starts the download, and awaitLoad then polls until the activity's loading flag
         // clears, for at most 10 seconds.
         new LoadJokesTask(activity, true).execute(new String[]{"http://127.0.0.1:" + server.getAddress().getPort() + "/jokes.txt"});
         AppDriver.awaitLoad(activity);
      } finally {
         // Delay 0 stops the server at once, whether or not the task succeeded.
         server.stop(0);
      }
   }

   @Test
   public void aDownloadedFeedReplacesTheStoredJokes() throws Exception {
      MainActivity activity = AppDriver.start(AppDriver.launcherIntent());
      sync(activity, 200, FEED);

      // Music sorts before Sports; the bundled categories and category 1's jokes are gone, while
      // joke 1 now holds the feed's text.
      assertEquals(Arrays.asList("Music", "Sports"), AppDriver.rows(activity));
      assertEquals(2, activity.jokeDatabase.getCategories().size());
      assertTrue(activity.jokeDatabase.getJokesByCategory(1).isEmpty());
      assertEquals("The drummer arrived on the beat.", activity.jokeDatabase.getJoke(1).getText());
   }

   @Test
   public void failedSyncsKeepTheStoredJokes() throws Exception {
      MainActivity activity = AppDriver.start(AppDriver.launcherIntent());
      sync(activity, 404, FEED);
      assertEquals("Failed to fetch data!", ShadowToast.getTextOfLatestToast());
      assertEquals(BUNDLED, AppDriver.rows(activity));

      ConnectivityManager connectivity = (ConnectivityManager)activity.getSystemService(Context.CONNECTIVITY_SERVICE);
      // With no active network the sync fails before any download.
      shadowOf(connectivity).setActiveNetworkInfo(null);
      shadowOf(activity).clickMenuItem(R.id.action_sync);
      // a tap while the load runs is ignored
      AppDriver.click(activity, 0, R.id.title);
      // The no-network toast adds "No Network." to the 404 text, and the title still reading Jokes
      // shows the tap made during the load opened no category.
      assertEquals("Failed to fetch data! No Network.", ShadowToast.getTextOfLatestToast());
      assertEquals("Jokes", AppDriver.title(activity));
      assertEquals(BUNDLED, AppDriver.rows(activity));
      assertEquals(4, activity.jokeDatabase.getCategories().size());
   }

   @Test
   public void theFeedsAdIdsServeTheNextScreens() throws Exception {
      MainActivity activity = AppDriver.start(AppDriver.launcherIntent());
      sync(activity, 200, FEED);
      // After the sync Music is row 0; the first tap opens it, and the second taps its only joke,
      // starting DetailActivity.
      AppDriver.click(activity, 0, R.id.title);
      AppDriver.click(activity, 0, R.id.title);
      Intent detailIntent = shadowOf(activity).getNextStartedActivity();
      // The detail screen shows the synced banner id, not the bundled "jokes-banner".
      assertEquals("feed-banner", AppDriver.banner(Robolectric.buildActivity(DetailActivity.class, detailIntent).setup().get()));

      MainActivity next = AppDriver.start(AppDriver.launcherIntent());
      // A new launch reads the stored settings, so both the banner and the interstitial's ad unit
      // come from the feed.
      assertEquals("feed-banner", AppDriver.banner(next));
      Object interstitial = ReflectionHelpers.getField(next, "interstitialAd");
      assertEquals("feed-interstitial", ReflectionHelpers.getField(interstitial, "adUnitId"));
   }

   @Test
   public void playOpensTheDevelopersStorePage() throws Exception {
      MainActivity activity = AppDriver.start(AppDriver.launcherIntent());
      shadowOf(activity).clickMenuItem(R.id.action_play);
      Intent intent = shadowOf(activity).getNextStartedActivity();
      assertEquals(Intent.ACTION_VIEW, intent.getAction());
      // The developer id in the data string is form-encoded, with the space written as +.
      assertEquals("market://developer?id=Sample+Studio", intent.getDataString());
   }
}
