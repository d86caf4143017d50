/*
 * Stand-in for a rate-this-app library: init counts the app's starts in its preferences, and
 * show asks, once enough starts are counted, for a rating on the app's store page.
 */
package com.cysaria.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;

public class RtaDialog {
   private static final int STARTS_BEFORE_PROMPT = 5;
   private static final String STARTS = "rta_starts";
   private static final String STOPPED = "rta_stopped";

   public static void init(Context context) {
      SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
      preferences.edit().putInt(STARTS, preferences.getInt(STARTS, 0) + 1).apply();
   }

   public static void show(final Context context) {
      final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
      if(preferences.getBoolean(STOPPED, false) || preferences.getInt(STARTS, 0) < STARTS_BEFORE_PROMPT) {
         return;
      }

      new AlertDialog.Builder(context)
            .setTitle(RtaDialogIds.rta_dialog_title)
            .setMessage(RtaDialogIds.rta_dialog_message)
            .setPositiveButton(RtaDialogIds.rta_dialog_ok, (dialog, which) -> {
               preferences.edit().putBoolean(STOPPED, true).apply();
               context.startActivity(new Intent(Intent.ACTION_VIEW,
                     Uri.parse("market://details?id=" + context.getPackageName())));
            })
            .setNegativeButton(RtaDialogIds.rta_dialog_no,
                  (dialog, which) -> preferences.edit().putBoolean(STOPPED, true).apply())
            .setNeutralButton(RtaDialogIds.rta_dialog_cancel,
                  (dialog, which) -> preferences.edit().putInt(STARTS, 0).apply())
            .show();
   }
}
