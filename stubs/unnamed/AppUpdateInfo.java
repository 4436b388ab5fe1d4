// Stand-in for the in-app update library's AppUpdateInfo: what the store says about an update of this app.
package unnamed;

import android.app.PendingIntent;

public class AppUpdateInfo {
    private final int updateAvailability;
    // The store's flow that installs the update; null when there is none.
    public final PendingIntent updateIntent;

    public AppUpdateInfo(int updateAvailability, PendingIntent updateIntent) {
        this.updateAvailability = updateAvailability;
        this.updateIntent = updateIntent;
    }

    /** 1 no update, 2 update available, 3 an update already in progress. */
    public int updateAvailability() {
        return updateAvailability;
    }

    public boolean isUpdateTypeAllowed(int updateType) {
        return updateIntent != null;
    }
}
