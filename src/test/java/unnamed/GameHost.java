/*
 * Drives the game's launcher activity through shared static state. start builds the activity,
 * keeps its controller and advances the main looper in 0.1 s steps until the game shows its main
 * menu. The other helpers rely on start having run, since they read the controller, the
 * application listener and the graphics view. A tap turns world coordinates into view pixels and
 * sends a down and then an up event to the view, with 50 ms of looper time after each.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import com.renreto.sixteenbeads.AndroidLauncher;
import java.time.Duration;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Test driver: starts AndroidLauncher under Robolectric and feeds it frames, taps and, through the Activity, the back key. */
public class GameHost {
    /**
     * Set by start and read by back; being static, it holds the most recently started activity in
     * this JVM.
     */
    public static ActivityController<AndroidLauncher> controller;

    public static ActivityController<AndroidLauncher> start() {
        controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        Screen reached = null;
        // Waits at most 300 steps of 0.1 s, 30 s of looper time, and returns the controller even
        // if the main menu never appears.
        for (int i = 0; i < 300 && !(reached instanceof MainMenuScreen); i++) {
            frames(0.1f);
            // Logs each screen once, when it first becomes the current one.
            if (game().getScreen() != reached) {
                reached = game().getScreen();
                System.out.println("reached: " + reached.getClass().getSimpleName());
            }
        }
        return controller;
    }

    public static HorseGame game() {
        return (HorseGame) Gdx.app.getApplicationListener();
    }

    public static void frames(float seconds) {
        // Game time is looper time: 0.05 s becomes 50 ms, and the cast drops any fraction of a
        // millisecond.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
    }

    static View view() {
        return ((GameView) Gdx.graphics).getView();
    }

    /** Touch down and up at world coordinates (720x1280, y up). */
    public static void tap(float worldX, float worldY) {
        // World x 360 on a view 1080 pixels wide gives 540.
        float x = worldX * Gdx.graphics.getWidth() / 720f;
        // World y grows upward and view y downward, so world y 1280 maps to 0 and world y 0 to the
        // view's full height.
        float y = (1280 - worldY) * Gdx.graphics.getHeight() / 1280f;
        touch(MotionEvent.ACTION_DOWN, x, y);
        frames(0.05f);
        touch(MotionEvent.ACTION_UP, x, y);
        frames(0.05f);
    }

    static void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now; the trailing 0 is the meta state.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view().dispatchTouchEvent(event);
        // The event goes back to the pool once the view has handled it.
        event.recycle();
    }

    public static void back() {
        // Down and then up are dispatched to the activity, so the key passes through the
        // activity's own key handling.
        controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        frames(0.05f);
    }
}
