/*
 * Adapts an Activity to the IntentSenderStarter interface by forwarding each call to the activity
 * it was built with, so the result of the launched intent comes back to that activity's result
 * handling.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

public final class ActivityIntentSenderStarter implements IntentSenderStarter {

    public final Activity activity;

    public ActivityIntentSenderStarter(IntentSenderHelper helper, Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void startIntentSenderForResult(IntentSender intentSender, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, Bundle options) throws IntentSender.SendIntentException {
        this.activity.startIntentSenderForResult(intentSender, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, options);
    }
}
