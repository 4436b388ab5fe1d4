// Stand-in for the in-app update library's factory: a manager bound to the local update service stand-in.
package unnamed;

import android.content.Context;

public class UpdateManagerFactory {
    public static AppUpdateManager create(Context context) {
        AppUpdateService service = new AppUpdateService(context);
        return new AppUpdateManager(context.getPackageName(), () -> service);
    }
}
