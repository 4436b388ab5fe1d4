// Stand-in for the engine's Android graphics: a plain View, the backend's frame loop on the main looper, and its touch and key feed to the input processor.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The game's surface on Android: a plain View whose touches and keys go to the input processor, and a frame
 * loop on the main looper that renders the application listener about every 16 ms.
 */
public class GameView implements Runnable {
    public static final int FRAME_MILLIS = 16;

    private final View view;
    private final ApplicationListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Runnable> runnables = new ArrayList<>();
    private boolean running;
    private long lastFrameTime;
    private float deltaTime;
    private int lastWidth, lastHeight;

    public GameView(Context context, ApplicationListener listener) {
        this.listener = listener;
        view = new View(context);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return onTouchEvent(event);
            }
        });
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                return onKeyEvent(keyCode, event);
            }
        });
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
    }

    public View getView() {
        return view;
    }

    /** The view's width in pixels; 720 while it has no size. */
    public int getWidth() {
        return view.getWidth() > 0 ? view.getWidth() : 720;
    }

    /** The view's height in pixels; 1280 while it has no size. */
    public int getHeight() {
        return view.getHeight() > 0 ? view.getHeight() : 1280;
    }

    /** Seconds since the previous frame. */
    public float getDeltaTime() {
        return deltaTime;
    }

    /** May be called from any thread. */
    public void postRunnable(Runnable runnable) {
        synchronized (runnables) {
            runnables.add(runnable);
        }
    }

    /** Tells the listener its size, then renders frames until stop(). */
    public void start() {
        if (running) return;
        running = true;
        lastWidth = getWidth();
        lastHeight = getHeight();
        listener.resize(lastWidth, lastHeight);
        lastFrameTime = SystemClock.uptimeMillis();
        handler.postDelayed(this, FRAME_MILLIS);
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(this);
    }

    /** One frame: a size change, the posted runnables, then render. */
    @Override
    public void run() {
        if (!running) return;
        long now = SystemClock.uptimeMillis();
        deltaTime = (now - lastFrameTime) / 1000f;
        lastFrameTime = now;
        if (getWidth() != lastWidth || getHeight() != lastHeight) {
            lastWidth = getWidth();
            lastHeight = getHeight();
            listener.resize(lastWidth, lastHeight);
        }
        List<Runnable> posted;
        synchronized (runnables) {
            posted = new ArrayList<>(runnables);
            runnables.clear();
        }
        for (Runnable runnable : posted) runnable.run();
        listener.render();
        if (running) handler.postDelayed(this, FRAME_MILLIS);
    }

    /** Feeds touches, in view pixels, to the input processor. */
    private boolean onTouchEvent(MotionEvent event) {
        InputProcessor processor = Gdx.input.getInputProcessor();
        if (processor == null) return true;
        int index = event.getActionIndex();
        int pointer = event.getPointerId(index);
        int x = (int) event.getX(index), y = (int) event.getY(index);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                processor.touchDown(x, y, pointer, 0);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_CANCEL:
                processor.touchUp(x, y, pointer, 0);
                break;
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < event.getPointerCount(); i++) {
                    processor.touchDragged((int) event.getX(i), (int) event.getY(i), event.getPointerId(i));
                }
                break;
            default:
                break;
        }
        return true;
    }

    /** Feeds keys to the input processor; a caught back key goes no further. */
    private boolean onKeyEvent(int keyCode, KeyEvent event) {
        InputProcessor processor = Gdx.input.getInputProcessor();
        if (processor != null) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) processor.keyDown(keyCode);
            else if (event.getAction() == KeyEvent.ACTION_UP) processor.keyUp(keyCode);
        }
        return keyCode == KeyEvent.KEYCODE_BACK && Gdx.input.isCatchBackKey();
    }
}
