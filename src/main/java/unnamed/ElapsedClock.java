/*
 * Measures milliseconds elapsed since a start taken from realtimeNanos.
 */
package unnamed;

import android.annotation.TargetApi;
import android.os.SystemClock;

public final class ElapsedClock {
  public static final double NANOS_TO_MILLIS = 1.0 / Math.pow(10.0, 6.0);

  public static double elapsedMillisSince(long startNanos) {
    // Example: 2,500,000 ns elapsed times 1e-6 gives 2.5 ms.
    return (realtimeNanos() - startNanos) * NANOS_TO_MILLIS;
  }

  @TargetApi(17)
  public static long realtimeNanos() {
    return SystemClock.elapsedRealtimeNanos();
  }
}
