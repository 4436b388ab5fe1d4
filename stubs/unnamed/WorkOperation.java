// Stands in for androidx.work's Operation: the handle of queued work.
package unnamed;

import java.util.List;
import java.util.concurrent.Future;

public class WorkOperation {
    public final List<Future<?>> futures;

    public WorkOperation(List<Future<?>> futures) {
        this.futures = futures;
    }
}
