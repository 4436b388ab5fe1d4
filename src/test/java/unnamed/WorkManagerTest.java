/*
 * Exercises the WorkManager singleton and its job queue on real threads, using latches with
 * 5-second limits as the only waits. getInstance with a context must create the shared instance
 * that the no-argument form returns, and initialize after that must throw. A long job is cancelled
 * by its unique name and must receive the interrupt. Two task lists are then queued: a throwing
 * task is expected to stop the rest of its own list but not the next list. A final job marks that
 * the queue has drained before the log is read.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WorkManagerTest {
    @Test
    public void runsChainsInOrderAndCancelsUniqueWork() throws Exception {
        WorkManager manager = WorkManager.getInstance(RuntimeEnvironment.getApplication());
        assertSame(manager, WorkManager.getInstance());
        assertThrows(IllegalStateException.class, () -> WorkManager.initialize(
                RuntimeEnvironment.getApplication(), new androidx.work.Configuration()));

        CountDownLatch started = new CountDownLatch(1);
        CountDownLatch interrupted = new CountDownLatch(1);
        manager.enqueueWork(new WorkJob("sync") {
            public void run() {
                started.countDown();
                try {
                    // Sleeps far past the 5-second waits, so only an interrupt from
                    // cancelUniqueWork can end it in time.
                    Thread.sleep(10_000);
                } catch (InterruptedException e) {
                    interrupted.countDown();
                }
            }
        });
        assertTrue(started.await(5, TimeUnit.SECONDS));
        // Cancelling by the name given to WorkJob must interrupt the running thread; the second
        // latch proves the InterruptedException reached it.
        manager.cancelUniqueWork("sync");
        assertTrue(interrupted.await(5, TimeUnit.SECONDS));

        // Synchronized because tasks add to the list on a worker thread while the test thread
        // compares it.
        List<String> log = Collections.synchronizedList(new ArrayList<>());
        manager.enqueueList(Arrays.asList(task(log, "a", false), task(log, "b", false)));
        manager.enqueueList(Arrays.asList(task(log, "c", true), task(log, "d", false)));
        CountDownLatch done = new CountDownLatch(1);
        // Queued last; the test relies on the earlier lists being finished by the time this job
        // runs.
        manager.enqueueWork(new WorkJob(null) {
            public void run() { done.countDown(); }
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // c throws, so d, later in the same list, is expected never to run, while a and b from the
        // first list did.
        assertEquals(Arrays.asList("a", "b", "c"), log);
    }

    /**
     * Each task records its name before it may throw, so a failing task still appears in the log.
     */
    private static WorkTask task(List<String> log, String name, boolean fails) {
        return new WorkTask(name) {
            public void run() {
                log.add(name);
                if (fails) {
                    throw new IllegalStateException(name);
                }
            }
        };
    }
}
