package unnamed;

import android.content.Context;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

/**
 * Key and touch listener that consumes no events.
 */
public class TouchKeyListener implements View.OnKeyListener, View.OnTouchListener {
    /**
     * Both handlers return false, so touch and key events go on to the view's own handling. The
     * callback, context and handler are only stored.
     */
    public final TouchContext callback;
    public final Context context;
    public final Handler handler;

    /**
     * Instantiates a new touchkey listener.

     * @param context the Android context.
     * @param handler the {@link Handler} to keep.
     */
    public TouchKeyListener(Context context, Handler handler, TouchContext callback) {
        this.context = context;
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent e) {
        return false;
    }

}
