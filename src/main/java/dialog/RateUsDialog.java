/*
 * Builds the whole dialog in its constructor, so callers only create and show it. The positive
 * button records the "rateus" preference and hands off to MainActivity.openPlayStore; this class
 * writes that flag but never reads it.
 */
package dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AlertDialog;

import com.lanralix.indianvideostatusdownoader.Activity.MainActivity;

/**
 * Asks the user to rate the app after a save or download. Rating opens the store page and sets
 * "rateus", so the dialog is not offered again; "Later" only closes it.
 */
public class RateUsDialog extends AlertDialog {

    public RateUsDialog(final Context context) {
        super(context);
        setTitle("Rate Us");
        setMessage("Enjoying the app? Please rate us on the Play Store.");
        setButton(BUTTON_POSITIVE, "Rate Now", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // apply() updates the preference in memory at once and writes it to disk in the
                // background, so opening the store does not wait for the save.
                PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("rateus", true).apply();
                MainActivity.openPlayStore(context);
            }
        });
        setButton(BUTTON_NEGATIVE, "Later", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }
}
