package unnamed;

import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

/**
 * Answers whether the app may post notifications, on both old and new API levels.
 */
public final class NotificationHelper {
    public static final Object sInstanceLock = new Object();

    public static Set<String> trackedKeys = new HashSet<>();

    public static final Object sLock = new Object();

    public final Context context;
    public final NotificationManager manager;

    /**
     * Constructor.
     *
     * @param context The context.
     */
    public NotificationHelper(Context context) {
        this.context = context;
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Creates a new instance for the given context.
     *
     * @param context The context.
     * @return instance The new instance.
     */
    public static NotificationHelper create(Context context) {
        return new NotificationHelper(context);
    }


    /**
     * Checks if notifications are enabled for this application.
     *
     * @return true if notifications are enabled.
     */
    public boolean areNotificationsEnabled() {
        boolean result;

        // From API 24 the manager answers directly. Older releases have no public call, so the
        // AppOps check is reached through reflection.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return NotificationApi24.areNotificationsEnabled(manager);
        } else {
            AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;

            Class appOpsClass;
            try {
                appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
                Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");
                // The field is static, so the object passed to get is ignored.
                int op = (int) opPostNotificationValue.get(Integer.class);
                // Only MODE_ALLOWED counts as enabled. Any other mode returns false.
                result = ((int) checkOpNoThrowMethod.invoke(mAppOps, op, uid, pkg)) == AppOpsManager.MODE_ALLOWED;
            } catch (ClassNotFoundException e) {
                result = true;
            } catch (NoSuchMethodException e) {
                result = true;
            } catch (NoSuchFieldException e) {
                result = true;
            } catch (InvocationTargetException e) {
                result = true;
            } catch (IllegalAccessException e) {
                result = true;
            } catch (RuntimeException e) {
                result = true;
            }
            return result;
        }
    }

    /**
     * Calls that exist only from API 24, kept apart so they are reached only after the version
     * check.
     */
    public static class NotificationApi24 {
        /**
         * Check if notifications are enabled for the application.
         *
         * @return true if enabled.
         */
        public static boolean areNotificationsEnabled(NotificationManager manager) {
            return manager.areNotificationsEnabled();
        }

        /**
         * Get the notification importance of the application.
         *
         * @param manager Notification Manager to use.
         * @return notification importance of the application.
         */
        public static int getImportance(NotificationManager manager) {
            return manager.getImportance();
        }
    }
}
