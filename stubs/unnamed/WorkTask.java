// Stands in for androidx.work's OneTimeWorkRequest: a job that runs once, as a link of a WorkChain.
package unnamed;

public abstract class WorkTask extends WorkJob {
    public WorkTask(String name) {
        super(name);
    }
}
