/*
 * Next-button handler for DetailActivity: it advances index and currentJoke together and redraws,
 * and does nothing on the last joke, so with 5 jokes index stops at 4.
 */
package com.pelvaro.jokes;

import android.view.View;

import com.pelvaro.jokes.dao.Joke;

class NextJokeListener implements View.OnClickListener {
   final DetailActivity activity;

   NextJokeListener(DetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      if(this.activity.index < this.activity.jokes.size() - 1) {
         ++this.activity.index;
         this.activity.currentJoke = (Joke)this.activity.jokes.get(this.activity.index);
         this.activity.showJoke();
      }

   }
}
