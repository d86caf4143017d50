/*
 * Home screen that lists joke categories and, after a tap, one category's jokes, using a single
 * RecyclerView whose adapter is swapped between the two lists. On start it schedules an alarm,
 * shows the Rta dialog, sets up banner and interstitial ads and runs LoadJokesTask. That task
 * calls parseJson and reads and writes the categories, progressBar, recyclerView, categoryAdapter
 * and loading fields directly. parseJson writes a downloaded or bundled feed into the database and
 * preferences. Tapping a joke opens DetailActivity with the list and position, and back returns
 * from jokes to categories before a second back leaves.
 */
package com.pelvaro.jokes;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.r;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.pelvaro.jokes.adapter.CategoryAdapter;
import com.pelvaro.jokes.adapter.CategoryClickListener;
import com.pelvaro.jokes.adapter.JokeAdapter;
import com.pelvaro.jokes.adapter.JokeClickListener;
import com.pelvaro.jokes.dao.AlarmReceiver;
import com.pelvaro.jokes.dao.Category;
import com.pelvaro.jokes.dao.DatabaseHelper;
import com.pelvaro.jokes.dao.Joke;
import com.google.android.gms.ads.f_2;
import com.cysaria.dialog.RtaDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends r implements CategoryClickListener, JokeClickListener {
   private com.google.android.gms.ads.a.h interstitialAd;
   private static int sessionCount = 0;
   @SuppressWarnings({ "rawtypes" })
   List categories;
   /**
    * Holds the parsed feed during parseJson and later the jokes of the opened category.
    */
   private ArrayList jokes;
   RecyclerView recyclerView;
   CategoryAdapter categoryAdapter;
   private JokeAdapter jokeAdapter;
   ProgressBar progressBar;
   final String url = "https://jokes.example/jokes.txt";
   DatabaseHelper jokeDatabase;
   /**
    * True while the recycler shows one category's jokes; onBackPressed uses it to return to
    * categories instead of leaving.
    */
   private boolean inJokeView = false;
   private MenuItem syncItem;
   /**
    * Saved in onCreateOptionsMenu; onCategoryClick and onBackPressed use it to toggle the sync
    * item, so the menu must exist before they run.
    */
   private Menu menu;
   /**
    * Set while a LoadJokesTask runs; category taps and sync are ignored meanwhile.
    */
   boolean loading = false;

   /**
    * Called from LoadJokesTask's background work. The "jokes", "cat" and "settings" arrays must
    * all be present, because optJSONArray returns null for a missing key and each loop calls
    * length() on the result.
    */
   void parseJson(String jsonData) {
      try {
         JSONObject jsonObject = new JSONObject(jsonData);
         JSONArray jokeArray = jsonObject.optJSONArray("jokes");
         jokes = new ArrayList();

         int i;
         JSONObject item;
         for(i = 0; i < jokeArray.length(); ++i) {
            item = jokeArray.optJSONObject(i);
            Joke newJoke = new Joke();
            newJoke.setText(item.optString("text"));
            // Missing numbers become 0 and missing text becomes an empty string, as optInt and
            // optString default.
            newJoke.setId(item.optInt("id"));
            newJoke.setLanguage(item.optInt("language"));
            newJoke.setCategoryId(item.optInt("catid"));
            jokes.add(newJoke);
         }

         JSONArray categoryArray = jsonObject.optJSONArray("cat");
         categories = new ArrayList();

         Category category;
         for(i = 0; i < categoryArray.length(); ++i) {
            item = categoryArray.optJSONObject(i);
            category = new Category();
            category.setName(item.optString("title"));
            category.setId(item.optInt("catid"));
            category.setStatus(item.optInt("status"));
            categories.add(category);
         }

         // the settings entries carry the ad unit ids
         JSONArray settingsArray = jsonObject.optJSONArray("settings");

         // With several settings entries the last one's ids win, since each pass overwrites both
         // keys.
         for(i = 0; i < settingsArray.length(); ++i) {
            item = settingsArray.optJSONObject(i);
            String bannerId = item.optString("bannerid");
            String interId = item.optString("interid");
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            sharedPreferences.edit().putString("BANNER", bannerId).apply();
            sharedPreferences.edit().putString("INTER", interId).apply();
         }

         // An empty jokes array keeps the stored jokes instead of wiping them; categories follow
         // the same rule.
         if(!this.jokes.isEmpty()) {
            jokeDatabase.deleteJokes();
            jokeDatabase.insertJokes(this.jokes);
         }

         if(!this.categories.isEmpty()) {
            this.jokeDatabase.deleteCategories();
            this.jokeDatabase.insertCategories(this.categories);
            // Reads the categories back from the database so the field holds the stored rows.
            this.categories = this.jokeDatabase.getCategories();
         }
      } catch (JSONException e) {
    	  // A feed that is not JSON fails the load instead of passing for success.
    	  throw new IllegalStateException(e);
      }
   }

   /**
    * Shows a Share/Copy dialog only when the launching intent carries a "STATUS" joke; any
    * exception is swallowed so a bad extra does not break finishing the load.
    */
   final void showStatusDialog() {
      try {
         Joke statusJoke = (Joke)this.getIntent().getParcelableExtra("STATUS");
         if(statusJoke != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(statusJoke.getText());
            builder.setPositiveButton("Share", new ShareDialogListener(this, statusJoke));
            builder.setNegativeButton("Copy", new CopyDialogListener(this, statusJoke));
            builder.show();
         }
      } catch (Exception e) {
    }

   }

   private void scheduleAlarm() {
      new AlarmReceiver().scheduleAlarm(this);
   }

   private void setupAds() {
      SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
      // Ids saved from the feed's settings take precedence over the bundled resource ids.
      String bannerId = preferences.getString("BANNER", this.getString(R.string.banner_ad_unit_id));
      String interstitialId = preferences.getString("INTER", this.getString(R.string.banner_ad_unit_int));
      com.google.android.gms.ads.h adView = new com.google.android.gms.ads.h(this);
      adView.setAdUnitId(bannerId);
      adView.setAdSize(com.google.android.gms.ads.g.g);
      ((LinearLayout)this.findViewById(R.id.adLayout)).addView(adView);
      adView.a(new f_2().a());
      // interstitialAd is created here and must exist before loadInterstitial or onBackPressed use
      // it.
      this.interstitialAd = new com.google.android.gms.ads.a.h(this);
      this.interstitialAd.a(interstitialId);
      this.loadInterstitial();
   }

   /**
    * Builds a fresh request and passes it to interstitialAd; called from setupAds and again from
    * InterstitialReloadListener.
    */
   final void loadInterstitial() {
      com.google.android.gms.ads.a.d request = (new com.google.android.gms.ads.a.f()).a();
      this.interstitialAd.a(request);
   }

   @Override
   public void onCategoryClick(Category category) {
      // Taps are ignored while a task runs, because parseJson may be deleting and reinserting the
      // stored rows.
      if(!this.loading) {
         ArrayList categoryJokes = this.jokeDatabase.getJokesByCategory(category.getId());
         if(categoryJokes.size() > 0) {
            this.jokes = categoryJokes;
            this.g().a(category.getName());
            this.jokeAdapter = new JokeAdapter(this, jokes, this);
            this.recyclerView.setAdapter(this.jokeAdapter);
            this.inJokeView = true;
            // Sync is hidden while jokes are listed and shown again by onBackPressed.
            this.syncItem = this.menu.findItem(R.id.action_sync);
            this.syncItem.setVisible(false);
         } else {
            Toast.makeText(this, "Sorry!!! No Jokes in this category. We will add some soon.", Toast.LENGTH_SHORT).show();
         }
      }

   }

   @Override
   public void onJokeClick(ArrayList jokes, int index) {
      Intent intent = new Intent(this, DetailActivity.class);
      intent.putExtra("index", index);
      intent.putParcelableArrayListExtra("list", jokes);
      this.startActivity(intent);
   }

   @Override
   public void onBackPressed() {
      Log.d("MainActivity", "isJoke " + this.inJokeView);
      // From the joke list, back restores the kept categoryAdapter and the app name instead of
      // closing the activity.
      if(this.inJokeView) {
         this.inJokeView = false;
         this.syncItem = this.menu.findItem(R.id.action_sync);
         this.syncItem.setVisible(true);
         this.recyclerView.setAdapter(this.categoryAdapter);
         this.g().a(R.string.app_name);
         if(this.interstitialAd.a()) {
            // InterstitialReloadListener is attached before b() so its callback can call
            // loadInterstitial again.
            this.interstitialAd.a(new InterstitialReloadListener(this));
            this.interstitialAd.b();
         }
      } else {
         if(this.interstitialAd.a()) {
            this.interstitialAd.b();
         }

         super.onBackPressed();
      }

   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_main);
      this.scheduleAlarm();
      // RtaDialog failures are ignored so they cannot stop start-up.
      try {
         RtaDialog.init(this);
         RtaDialog.show(this);
      } catch (Exception e) {
      }

      //Setup Action Bar
      this.g().a(new ColorDrawable(Color.RED));
      this.recyclerView = (RecyclerView)this.findViewById(R.id.recycler_view);
      this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
      this.recyclerView.setHasFixedSize(true);
      this.progressBar = (ProgressBar)this.findViewById(R.id.progress_bar);
      this.progressBar.setVisibility(View.VISIBLE);
      // The database uses the application context and must exist before setupAds and LoadJokesTask
      // run.
      this.jokeDatabase = DatabaseHelper.getInstance(this.getApplicationContext());
      this.setupAds();

      // The task loads without refresh, so stored data is used when present.
      new LoadJokesTask(this).execute(new String[]{this.url});
   }

   @Override
   public boolean onCreateOptionsMenu(Menu menu) {
      this.menu = menu;
      this.getMenuInflater().inflate(R.menu.menu_main, menu);
      return true;
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      boolean handled;
      Intent intent;
      if(item.getItemId() == R.id.action_sync) {
         // A sync tapped during a load is dropped but still reported as handled.
         if(!this.loading) {
            // The progress bar is shown before the refresh task starts, and finishLoading hides it
            // again.
            this.progressBar = (ProgressBar)this.findViewById(R.id.progress_bar);
            this.progressBar.setVisibility(View.VISIBLE);
            (new LoadJokesTask(this, true)).execute(new String[]{this.url});
         }

         handled = true;
      } else if(item.getItemId() == R.id.action_play) {
         // The market URI is tried first; if starting it throws, as when no app handles it, the
         // web store page opens instead.
         try {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://developer?id=Sample+Studio"));
            this.startActivity(intent);
         } catch (Exception e) {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio"));
            this.startActivity(intent);
         }

         handled = true;
      } else {
         handled = super.onOptionsItemSelected(item);
      }

      return handled;
   }
}
