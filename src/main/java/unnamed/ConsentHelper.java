package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the user's ad consent on the device. The form is needed while no choice is stored; when
 * the user answers it, the activity (an AppUpdateHelper.Listener) is told through
 * onInitializationComplete, which then finds consent settled.
 */
public class ConsentHelper {
    public static final String PREFS = "consent";
    public static final String KEY_PERSONALIZED = "personalized";

    public static ConsentHelper instance;

    public Activity activity;

    public static ConsentHelper getInstance(Activity activity) {
        if (instance == null) {
            instance = new ConsentHelper();
        }
        instance.activity = activity;
        return instance;
    }

    /**
     * Shows the consent form when no choice is stored, or always when forced (privacy options).
     *
     * @return true when the form is shown
     */
    public static boolean showConsentFormIfRequired(Activity activity, boolean force) {
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (!force && prefs.contains(KEY_PERSONALIZED)) {
            return false;
        }
        new AlertDialog.Builder(activity).setTitle("Privacy")
                .setMessage("May we use your data to show you ads that suit you? You can change this later in Privacy.")
                .setCancelable(false)
                .setPositiveButton("Yes", (dialog, which) -> settle(activity, prefs, true))
                .setNegativeButton("No", (dialog, which) -> settle(activity, prefs, false))
                .show();
        return true;
    }

    private static void settle(Activity activity, SharedPreferences prefs, boolean personalized) {
        prefs.edit().putBoolean(KEY_PERSONALIZED, personalized).apply();
        ((AppUpdateHelper.Listener) activity).onInitializationComplete();
    }

    public void release(Activity activity) {
        if (this.activity == activity) {
            this.activity = null;
        }
    }
}
