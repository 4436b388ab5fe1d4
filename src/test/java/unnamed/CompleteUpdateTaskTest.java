/*
 * Checks that a RemoteException thrown by the update service reaches the task from completeUpdate
 * as a failure. The failure list holds its entry straight after the listener is added, with no
 * looper idling.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.os.RemoteException;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CompleteUpdateTaskTest {
    @Test
    public void serviceFailureFailsTheTask() {
        // The supplier builds a service whose completeUpdate always throws.
        AppUpdateManager manager = new AppUpdateManager("p", () -> new AppUpdateService(null) {
            @Override
            public void completeUpdate(String packageName, int versionCode, AppUpdateCallback callback) throws RemoteException {
                throw new RemoteException("gone");
            }
        });
        List<Exception> failures = new ArrayList<>();
        manager.completeUpdate().addOnFailureListener(failures::add);
        assertEquals(1, failures.size());
    }
}
