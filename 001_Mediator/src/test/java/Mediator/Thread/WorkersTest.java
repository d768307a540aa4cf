/*
 * Runs ManagerThreadProcessor queues and a ThreadRunner for real on background threads and checks
 * them by polling. A queue's processor is called for each queued item once per period, and an item
 * stays queued while process returns false. finishProcessor makes one last pass, with stopping set
 * to true, over what remains. ThreadRunner.instance keeps one runner per class, and that runner
 * scans every run period from fire until finish.
 */
package Mediator.Thread;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.log4j.Logger;
import org.junit.jupiter.api.Test;

class WorkersTest {

    /**
     * Polls every 10 ms, up to 500 times (about five seconds), and fails only if the condition is
     * still false after that.
     */
    static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    void runsANamedQueuePeriodicallyAndStopsItWithAFinalPass() throws Exception {
        List<String> passes = new CopyOnWriteArrayList<String>();
        ManagerThreadProcessor.instance.startProcessor(new ManagerThreadProcessor.Processor() {
            @Override
            public Boolean process(Object info, Boolean stopping) {
                passes.add(info + ":" + stopping);
                // Returning true removes the item. "done" is dropped after its first pass; "keep"
                // stays until the stopping pass, where every item returns true.
                return stopping || !"keep".equals(info);
            }

            @Override
            public Long getPeriod() {
                return 10L;
            }
        }, (info, value) -> info.toString().startsWith(value), Logger.getLogger("test"), "queue", 5, true);
        ManagerThreadProcessor.instance.putInfo("queue", "done");
        ManagerThreadProcessor.instance.putInfo("queue", "keep");

        waitFor(() -> passes.contains("done:false") && passes.contains("keep:false"));
        assertFalse(ManagerThreadProcessor.instance.existInfoByID("queue", "done"));
        // Lookup by id ignores case, so KEEP finds "keep".
        assertTrue(ManagerThreadProcessor.instance.existInfoByID("queue", "KEEP"));
        assertTrue(ManagerThreadProcessor.instance.existInfoByChecker("queue", "ke"));

        // Finishing runs the final pass before it returns true, so "keep:true" is already
        // recorded. "done" was removed earlier and gets no final pass. A second finish finds no
        // such queue and returns false.
        assertTrue(ManagerThreadProcessor.instance.finishProcessor("queue"));
        assertTrue(passes.contains("keep:true"));
        assertFalse(passes.contains("done:true"));
        assertFalse(ManagerThreadProcessor.instance.finishProcessor("queue"));
    }

    @Test
    void stopsWithAFinalPassAlsoWhenInterruptedWhileProcessing() throws Exception {
        List<String> passes = new CopyOnWriteArrayList<String>();
        ManagerThreadProcessor.instance.startProcessor(new ManagerThreadProcessor.Processor() {
            @Override
            public Boolean process(Object info, Boolean stopping) {
                passes.add(info + ":" + stopping);
                // busy, not sleeping, so the interrupt arrives while the queue is processed
                for (long end = System.currentTimeMillis() + 300; !stopping && System.currentTimeMillis() < end; ) {
                    Thread.onSpinWait();
                }
                return stopping;
            }

            @Override
            public Long getPeriod() {
                return 10L;
            }
        }, null, Logger.getLogger("test"), "busy", 5, true);
        ManagerThreadProcessor.instance.putInfo("busy", "slow");
        waitFor(() -> passes.contains("slow:false"));
        // Finish arrives while process is still spinning on its first pass, yet the final pass
        // with stopping set to true still runs.
        assertTrue(ManagerThreadProcessor.instance.finishProcessor("busy"));
        assertTrue(passes.contains("slow:true"));
    }

    public static class CountingRunner extends ThreadRunner {
        /**
         * Static, so the count spans all instances and can still be read after the runner is
         * finished.
         */
        static final AtomicInteger scans = new AtomicInteger();

        @Override
        public void doBefore() {
        }

        @Override
        public void doAfter() {
        }

        @Override
        protected void scan() {
            scans.incrementAndGet();
        }

        @Override
        protected Long getRunPeriod() {
            return 10L;
        }
    }

    /**
     * Abstract, so it cannot be instantiated; instance returns null for it rather than throwing.
     */
    public abstract static class BrokenRunner extends ThreadRunner {
    }

    @Test
    void aRunnerScansEveryPeriodUntilFinished() throws Exception {
        ThreadRunner runner = ThreadRunner.instance(CountingRunner.class);
        runner.fire();
        waitFor(() -> CountingRunner.scans.get() >= 3);
        runner.finish();
        int scans = CountingRunner.scans.get();
        // Waiting five run periods after finish shows that no further scan ran.
        Thread.sleep(50);
        assertTrue(CountingRunner.scans.get() == scans);
        // instance returns the runner it already made for this class.
        assertTrue(runner == ThreadRunner.instance(CountingRunner.class));
        assertNull(ThreadRunner.instance(BrokenRunner.class));
    }
}
