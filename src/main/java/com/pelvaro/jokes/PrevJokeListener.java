/*
 * Previous-button handler for DetailActivity: it steps index and currentJoke back together and
 * redraws, and does nothing when index is already 0.
 */
package com.pelvaro.jokes;

import android.view.View;

import com.pelvaro.jokes.dao.Joke;

class PrevJokeListener implements View.OnClickListener {
   final DetailActivity activity;

   PrevJokeListener(DetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      if(this.activity.index > 0) {
         --this.activity.index;
         this.activity.currentJoke = (Joke)this.activity.jokes.get(this.activity.index);
         this.activity.showJoke();
      }

   }
}
