/*
 * Asks the bound app update service to complete a pending update for this package and version
 * code. An AppUpdateCallback given the same completionSource reports the result, and the
 * constructor's other source goes to BaseTask.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class CompleteUpdateTask extends BaseTask {
  public final AppUpdateManager service;

  public final TaskCompletionSource completionSource;

  public final String updateName;

  public CompleteUpdateTask(AppUpdateManager service,
                            TaskCompletionSource source,
                            TaskCompletionSource completionSource,
                            String updateName) {
    super(source);
    this.service = service;
    this.completionSource = completionSource;
    this.updateName = updateName;
  }

  @Override
  public final void run() {
    try {
      service.serviceSupplier.get()
          .completeUpdate(AppUpdateManager.packageName(service),
              AppUpdateManager.versionCode(),
              new AppUpdateCallback(service, completionSource));
    } catch (RemoteException e) {
      // If the binder call fails, the error is logged with the update name and completionSource
      // fails with it wrapped, so its task does not stay pending.
      AppUpdateManager.logger().logError(e, "completeUpdate(%s)", updateName);
      completionSource.trySetException(new RuntimeException(e));
    }
  }
}
