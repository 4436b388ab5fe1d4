/*
 * Callbacks for click, long-click and double-click on a View.
 */
package unnamed;

import android.view.View;

public interface ViewActionListener {

    void onClick(View target);

    void onLongClick(View target);

    void onDoubleClick(View target);

}
