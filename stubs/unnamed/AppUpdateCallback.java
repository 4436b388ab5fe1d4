// Stand-in for the in-app update library's service callback: finishes a task with the update service's answer.
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public class AppUpdateCallback {
    public final AppUpdateManager manager;
    public final TaskCompletionSource source;

    public AppUpdateCallback(AppUpdateManager manager, TaskCompletionSource source) {
        this.manager = manager;
        this.source = source;
    }

    public void onUpdateInfo(AppUpdateInfo info) {
        source.trySetResult(info);
    }

    public void onCompleteUpdate(int errorCode) {
        if (errorCode == 0) {
            source.trySetResult(null);
        } else {
            source.trySetException(new RuntimeException("completeUpdate failed: " + errorCode));
        }
    }
}
