/*
 * Interface: canHandle tests an Android Context; onTouch receives MotionEvents with a
 * TouchContext.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;

public interface TouchHandler {

    boolean canHandle(Context context);

    void onTouch(MotionEvent motionEvent, TouchContext touchContext);

}
