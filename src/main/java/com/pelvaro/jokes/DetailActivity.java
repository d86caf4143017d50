/*
 * Shows one joke at a time from a list handed over in the launching intent, with next, previous,
 * copy and share buttons, swipe navigation and a banner ad. The list and start position arrive as
 * the "list" and "index" extras. index and currentJoke are the shared state: the listener classes
 * and onTouchEvent change them together and then call showJoke, which refreshes the text and the
 * "n/total" counter. Each listener holds this activity and reads its fields when clicked.
 */
package com.pelvaro.jokes;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.method.ScrollingMovementMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvaro.jokes.dao.Category;
import com.pelvaro.jokes.dao.DatabaseHelper;
import com.pelvaro.jokes.dao.Joke;
import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.f_2;

import java.util.ArrayList;

public class DetailActivity extends android.support.v7.app.e {
   Joke currentJoke;
   ArrayList jokes;
   private ImageView nextButton;
   private ImageView prevButton;
   private ImageView copyButton;
   private ImageView shareButton;
   private TextView titleView;
   private TextView countView;
   /**
    * Touch x of the last ACTION_DOWN, compared with upX on ACTION_UP to detect a swipe.
    */
   private float downX;
   private float upX;
   /**
    * Zero-based position of currentJoke in jokes; every navigation step keeps it between 0 and
    * size - 1 and sets currentJoke from it.
    */
   int index = 0;

   final void showJoke() {
      this.titleView.setText(this.currentJoke.getText());
      // The counter is one-based, and the int sum runs before the string join: index 0 of 12 jokes
      // shows "1/12".
      this.countView.setText(this.index + 1 + "/" + this.jokes.size());
      // Scrolls back to the top so a long joke starts at its first line after switching.
      this.titleView.scrollTo(0, 0);
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_detail);
      this.index = this.getIntent().getIntExtra("index", 0);
      this.jokes = this.getIntent().getParcelableArrayListExtra("list");
      // The extras are read without checks, so the caller must pass a list and an index inside it.
      this.currentJoke = (Joke)this.jokes.get(this.index);
      this.nextButton = (ImageView)this.findViewById(R.id.next);
      this.nextButton.setOnClickListener(new NextJokeListener(this));
      this.prevButton = (ImageView)this.findViewById(R.id.prev);
      this.prevButton.setOnClickListener(new PrevJokeListener(this));
      this.copyButton = (ImageView)this.findViewById(R.id.copy);
      this.copyButton.setOnClickListener(new CopyJokeListener(this));
      this.shareButton = (ImageView)this.findViewById(R.id.share);
      this.shareButton.setOnClickListener(new ShareJokeListener(this));
      this.titleView = (TextView)this.findViewById(R.id.title);
      this.titleView.setMovementMethod(new ScrollingMovementMethod());
      this.countView = (TextView)this.findViewById(R.id.count);
      // showJoke needs titleView and countView, so it runs only after both lookups.
      this.showJoke();
      Typeface typeface = Typeface.createFromAsset(this.getAssets(), "fonts/font.ttf");
      this.titleView.setTypeface(typeface);
      DatabaseHelper database = DatabaseHelper.getInstance(this);
      // The title passed to g().a comes from the starting joke's category and is not updated when
      // the user moves to other jokes.
      Category category = database.getCategory(this.currentJoke.getCategoryId());
      this.g().a(category.getName());
      this.g().a(new ColorDrawable(Color.RED));
      SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
      // A "BANNER" id stored from the feed's settings takes precedence over the bundled resource
      // id.
      String bannerId = preferences.getString("BANNER", this.getString(R.string.banner_ad_unit_id));
      preferences.getString("INTER", this.getString(R.string.banner_ad_unit_int));
      com.google.android.gms.ads.h adView = new com.google.android.gms.ads.h(this);
      adView.setAdUnitId(bannerId);
      adView.setAdSize(com.google.android.gms.ads.g.g);
      ((LinearLayout)this.findViewById(R.id.adLayout)).addView(adView);
      d_2 request = (new f_2()).a();

      try {
         // render the ad view in software
         adView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
      } catch (Exception e) { }

      adView.a(request);
   }

   @Override
   public boolean onCreateOptionsMenu(Menu menu) {
      // Returns true without inflating anything, so the options menu stays empty.
      return true;
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      boolean handled;
      if(item.getItemId() == R.id.action_settings) {
         handled = true;
      } else {
         handled = super.onOptionsItemSelected(item);
      }

      return handled;
   }

   @Override
   public boolean onTouchEvent(MotionEvent event) {
      int action = event.getAction();
      switch(action) {
      case MotionEvent.ACTION_DOWN:
         this.downX = event.getX();
         break;
      case MotionEvent.ACTION_UP:
         this.upX = event.getX();
         // a horizontal swipe moves to the next or previous joke
         if(Math.abs(this.upX - this.downX) > 150.0F) {
            // A rightward drag advances and a leftward one goes back: from x 100 to 300 moves
            // forward, from 300 to 100 moves back, since both differ by 200.
            if(this.upX > this.downX) {
               if(this.index < this.jokes.size() - 1) {
                  ++this.index;
                  this.currentJoke = (Joke)this.jokes.get(this.index);
                  this.showJoke();
               }

               // The swipe is consumed even at the end of the list, so the super handler does not
               // see it.
               return true;
            }

            if(this.index > 0) {
               --this.index;
               this.currentJoke = (Joke)this.jokes.get(this.index);
               this.showJoke();
            }

            return true;
         }
         break;
      default:
         break;
      }

      // Drags of 150 pixels or less, and all other actions, fall through to the default handling.
      return super.onTouchEvent(event);
   }
}
