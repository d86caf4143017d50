/*
 * Dialog button handler that passes one fixed joke's text to ShareHelper.shareText and then
 * dismisses the dialog; MainActivity's status dialog uses it for its Share button.
 */
package com.pelvaro.jokes;

import android.content.DialogInterface;

import com.pelvaro.jokes.dao.Joke;
import com.pelvaro.jokes.dao.ShareHelper;

class ShareDialogListener implements DialogInterface.OnClickListener {
   final MainActivity activity;
   final Joke joke;

   ShareDialogListener(MainActivity activity, Joke joke) {
      this.activity = activity;
      this.joke = joke;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      ShareHelper.shareText(this.activity, this.joke.getText());
      dialog.dismiss();
   }
}
