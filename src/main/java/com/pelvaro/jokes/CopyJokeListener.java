/*
 * Copy-button handler for DetailActivity; it reads currentJoke at click time, so it copies
 * whichever joke is on screen at that moment.
 */
package com.pelvaro.jokes;

import android.view.View;

import com.pelvaro.jokes.dao.ShareHelper;

class CopyJokeListener implements View.OnClickListener {
   final DetailActivity activity;

   CopyJokeListener(DetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      ShareHelper.copyText(this.activity, this.activity.currentJoke.getText());
   }
}
