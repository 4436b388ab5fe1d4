/*
 * Callbacks through which a window reports support action modes starting and finishing, and may
 * supply one.
 */
package unnamed;

import android.view.ActionMode;

public interface AppCompatCallback {

    ActionMode onWindowStartingSupportActionMode(ActionMode.Callback callback);

    void onSupportActionModeStarted(ActionMode mode);

    void onSupportActionModeFinished(ActionMode mode);

}
