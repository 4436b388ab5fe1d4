// Stand-in for the in-app update library's owner of an IntentSenderStarter (AppUpdateManager).
package unnamed;

public interface IntentSenderHelper {
}
