/*
 * Share-button handler for DetailActivity; it reads currentJoke when clicked, so it shares
 * whichever joke is on screen at that moment.
 */
package com.pelvaro.jokes;

import android.view.View;

import com.pelvaro.jokes.dao.ShareHelper;

class ShareJokeListener implements View.OnClickListener {
   final DetailActivity activity;

   ShareJokeListener(DetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      ShareHelper.shareText(this.activity, this.activity.currentJoke.getText());
   }
}
