// Stand-in for the engine's application: the running listener, exit, and runnables for the next frame.
package unnamed;

public interface Application {
    ApplicationListener getApplicationListener();

    void exit();

    void postRunnable(Runnable runnable);
}
