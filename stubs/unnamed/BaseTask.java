// Stand-in for the in-app update library's internal task base: work run against the update service, finishing a task source.
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class BaseTask implements Runnable {
    public final TaskCompletionSource source;

    public BaseTask(TaskCompletionSource source) {
        this.source = source;
    }
}
