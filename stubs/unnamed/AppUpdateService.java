// Stand-in for the Play Store's in-app update service: it answers "no update" unless a test sets `availability`.
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.RemoteException;

public class AppUpdateService {
    /** The store's answer: 1 no update, 2 update available, 3 an update already in progress. */
    public static int availability = 1;

    public final Context context;

    public AppUpdateService(Context context) {
        this.context = context;
    }

    public void requestUpdateInfo(String packageName, int versionCode, AppUpdateCallback callback) throws RemoteException {
        PendingIntent flow = availability == 1 ? null : PendingIntent.getActivity(context, 0,
                new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)), PendingIntent.FLAG_IMMUTABLE);
        callback.onUpdateInfo(new AppUpdateInfo(availability, flow));
    }

    // An update can be completed only when there is one.
    public void completeUpdate(String packageName, int versionCode, AppUpdateCallback callback) throws RemoteException {
        callback.onCompleteUpdate(availability == 1 ? -1 : 0);
    }
}
