/*
 * Fixed integer ids named for the Rta dialog's cancel, message, no, ok and title elements; the
 * five values are consecutive.
 */
package com.cysaria.dialog;

public final class RtaDialogIds {
   public static final int rta_dialog_cancel = 2131230765;
   public static final int rta_dialog_message = 2131230766;
   public static final int rta_dialog_no = 2131230767;
   public static final int rta_dialog_ok = 2131230768;
   public static final int rta_dialog_title = 2131230769;
}
