// Stands in for androidx.work's WorkContinuation: the handle of tasks that run one after another.
package unnamed;

import java.util.List;
import java.util.concurrent.Future;

public class WorkChain extends WorkOperation {
    public WorkChain(List<Future<?>> futures) {
        super(futures);
    }
}
