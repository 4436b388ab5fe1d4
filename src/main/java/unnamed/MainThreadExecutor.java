package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * An {@link Executor} implementation that always handles work on the main thread.
 */
public class MainThreadExecutor implements Executor {
  /**
   * Queues the command rather than running it inline, even when already on the main thread.
   */
  public final Handler handler = new Handler(Looper.getMainLooper());

  @Override
  public void execute(Runnable command) {
    handler.post(command);
  }
}
