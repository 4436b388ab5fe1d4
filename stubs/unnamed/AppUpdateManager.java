// Stand-in for the in-app update library's AppUpdateManager: runs update requests against the bound update service.
package unnamed;

import android.app.Activity;
import android.content.IntentSender;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.function.Supplier;

public class AppUpdateManager implements IntentSenderHelper {
    private static final Logger LOGGER = new Logger();

    private final String packageName;
    public Supplier<AppUpdateService> serviceSupplier;

    public AppUpdateManager(String packageName, Supplier<AppUpdateService> serviceSupplier) {
        this.packageName = packageName;
        this.serviceSupplier = serviceSupplier;
    }

    public static String packageName(AppUpdateManager manager) {
        return manager.packageName;
    }

    /** The protocol version this client sends with each request. */
    public static int versionCode() {
        return 1;
    }

    public static Logger logger() {
        return LOGGER;
    }

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        TaskCompletionSource<AppUpdateInfo> source = new TaskCompletionSource<>();
        try {
            // This stub sends the request to the service on the calling thread, while the in-app
            // update library binds to the store's service and completes the task later.
            serviceSupplier.get().requestUpdateInfo(packageName, versionCode(), new AppUpdateCallback(this, source));
        } catch (RemoteException e) {
            logger().logError(e, "requestUpdateInfo(%s)", packageName);
            source.trySetException(new RuntimeException(e));
        }
        return source.getTask();
    }

    public boolean startUpdateFlowForResult(AppUpdateInfo info, int updateType, Activity activity, int requestCode) throws IntentSender.SendIntentException {
        if (!info.isUpdateTypeAllowed(updateType)) {
            return false;
        }
        new ActivityIntentSenderStarter(this, activity).startIntentSenderForResult(info.updateIntent.getIntentSender(), requestCode, null, 0, 0, 0, null);
        return true;
    }

    public Task<Void> completeUpdate() {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        new CompleteUpdateTask(this, source, source, packageName).run();
        return source.getTask();
    }

    public static class Logger {
        public void logError(Throwable error, String format, Object... args) {
            Log.e("AppUpdateManager", String.format(format, args), error);
        }
    }
}
