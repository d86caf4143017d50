/*
 * Sends a joke's text out of the app in two ways. copyText puts it on the system clipboard as a
 * plain-text clip labelled "joke". shareText wraps an ACTION_SEND text/plain intent in a chooser
 * titled "Share via" and starts it from the given context.
 */
package com.pelvaro.jokes.dao;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

/**
 * Copies a joke to the clipboard or hands it to a share chooser.
 */
public class ShareHelper {

	public static void copyText(Context context, String text) {
		ClipboardManager clipboard = (ClipboardManager) context
				.getSystemService(Context.CLIPBOARD_SERVICE);
		clipboard.setPrimaryClip(ClipData.newPlainText("joke", text));
	}

	public static void shareText(Context context, String text) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, text);
		context.startActivity(Intent.createChooser(intent, "Share via"));
	}
}
