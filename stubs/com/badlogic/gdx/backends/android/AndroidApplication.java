// Stand-in for the engine's Android backend activity: starts the application listener, shows its view, and follows the Activity's lifecycle.
package com.badlogic.gdx.backends.android;

import android.app.Activity;

import unnamed.AndroidConfig;
import unnamed.Application;
import unnamed.ApplicationListener;
import unnamed.Files;
import unnamed.GameView;
import unnamed.Gdx;
import unnamed.Input;
import unnamed.PlainGL;

public class AndroidApplication extends Activity implements Application {
    private ApplicationListener listener;
    private GameView graphics;
    private boolean paused;

    /** Sets up Gdx, shows the game's view, creates the listener and starts rendering frames. */
    public void initialize(ApplicationListener listener, AndroidConfig config) {
        this.listener = listener;
        graphics = new GameView(this, listener);
        Gdx.app = this;
        Gdx.graphics = graphics;
        Gdx.input = new Input();
        Gdx.files = new Files(getAssets());
        Gdx.gl = new PlainGL();
        setContentView(graphics.getView());
        listener.create();
        graphics.start();
    }

    @Override
    public ApplicationListener getApplicationListener() {
        return listener;
    }

    @Override
    public void exit() {
        finish();
    }

    /** Runs on the next frame. */
    @Override
    public void postRunnable(Runnable runnable) {
        graphics.postRunnable(runnable);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (listener == null) return;
        graphics.stop();
        listener.pause();
        paused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (listener == null || !paused) return;
        paused = false;
        listener.resume();
        graphics.start();
    }

    @Override
    protected void onDestroy() {
        if (listener != null) {
            graphics.stop();
            listener.dispose();
        }
        super.onDestroy();
    }
}
