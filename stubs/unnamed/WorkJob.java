// Stands in for androidx.work's WorkRequest: a unit of background work, with an optional unique name.
package unnamed;

public abstract class WorkJob implements Runnable {
    /** The unique work name this job is recorded under, or null. */
    public final String name;

    public WorkJob(String name) {
        this.name = name;
    }
}
