/*
 * Tests the dispatch classes directly, without running coroutines. It covers an EventLoop's
 * first-in-first-out queue and its use counts, and how DelayedTask.scheduleTo moves a
 * DelayedTaskQueue's time. The return codes it checks are 0 for queued, 1 for a shut-down loop and
 * 2 for a disposed task. It also covers disposal, the wrap-safe ordering of delayed tasks and the
 * single default dispatcher. Loop and Delayed are minimal subclasses: a loop whose dispatch does
 * nothing and a task whose nanos the test sets directly.
 */
package dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.scheduling.Task;

import org.junit.Test;

public class DispatchTest {
    private static final class Loop extends LoopHandle {
        @Override
        public void dispatch(CoroutineContext context, Runnable block) {
        }
    }

    private static final class Delayed extends DelayedTask {
        Delayed(long nanos) {
            this.nanos = nanos;
        }

        @Override
        public void run() {
        }
    }

    private static Task task(List<String> log, String name) {
        return new Task() {
            @Override
            public void run() {
                log.add(name);
            }
        };
    }

    @Test
    public void eventLoopRunsTasksFirstInFirstOut() {
        Loop loop = new Loop();
        List<String> log = new ArrayList<>();
        assertFalse(loop.processNextTask());
        // With nothing queued the next time is Long.MAX_VALUE; once tasks are queued it drops to
        // 0, meaning work is due now.
        assertEquals(Long.MAX_VALUE, loop.nextTime());
        loop.enqueue(task(log, "a"));
        loop.enqueue(task(log, "b"));
        assertEquals(0L, loop.nextTime());
        assertTrue(loop.processNextTask());
        assertTrue(loop.processNextTask());
        assertFalse(loop.processNextTask());
        assertEquals(List.of("a", "b"), log);
        assertTrue(loop.isQueueEmpty());
    }

    @Test
    public void lastUseOfASharedLoopShutsItDown() {
        Loop loop = new Loop();
        // An unconfined use alone, taken away again, leaves no shared user.
        loop.incrementUseCount(true);
        assertTrue(loop.isUnconfined());
        loop.decrementUseCount(true);
        // Never shared, so the loop stays open.
        assertFalse(LoopHandle.isShutdown(loop));
        // 0 means the task was queued, since the loop was not shut down.
        assertEquals(0, new Delayed(5).scheduleTo(5, new DelayedTaskQueue(0), loop));

        // One unconfined and two shared uses are added, then one shared and the unconfined one are
        // taken back, leaving one shared use.
        loop.incrementUseCount(true);
        loop.incrementUseCount(false);
        loop.incrementUseCount(false);
        loop.decrementUseCount(false);
        loop.decrementUseCount(true);
        // One shared user is left, so the loop stays open.
        assertFalse(LoopHandle.isShutdown(loop));
        // With the unconfined use given back, the loop no longer reports itself unconfined.
        assertFalse(loop.isUnconfined());
        loop.decrementUseCount(false);
        // The last shared use going away is what shuts the loop down.
        assertTrue(LoopHandle.isShutdown(loop));
        // 1 means the task was refused because LoopHandle recorded the shutdown.
        assertEquals(1, new Delayed(5).scheduleTo(5, new DelayedTaskQueue(0), loop));
    }

    @Test
    public void scheduleToKeepsTheQueueTimeMovingForward() {
        Loop loop = new Loop();
        DelayedTaskQueue queue = new DelayedTaskQueue(0);
        Delayed first = new Delayed(100);
        // Into an empty queue the time becomes the given now, 100.
        assertEquals(0, first.scheduleTo(100, queue, loop));
        assertEquals(100, queue.time);

        // A later time is capped at the first queued task's nanos.
        assertEquals(0, new Delayed(300).scheduleTo(200, queue, loop));
        assertEquals(100, queue.time);

        // A task due before the queue time is moved up to it; an earlier time leaves it alone.
        Delayed early = new Delayed(90);
        assertEquals(0, early.scheduleTo(50, queue, loop));
        assertEquals(100, early.nanos);
        assertEquals(100, queue.time);
        // Each call that returned 0 added one task to the heap, three in all.
        assertEquals(3, queue.getSize());
    }

    @Test
    public void disposedTaskLeavesItsQueueForGood() {
        Loop loop = new Loop();
        DelayedTaskQueue queue = new DelayedTaskQueue(0);
        Delayed a = new Delayed(10);
        Delayed b = new Delayed(20);
        a.scheduleTo(10, queue, loop);
        b.scheduleTo(10, queue, loop);
        a.dispose();
        // A second dispose is harmless.
        a.dispose();
        // A disposed task holds the closed marker in place of a heap, so getHeap reports null.
        assertNull(a.getHeap());
        assertSame(b, queue.peek());
        assertEquals(1, queue.getSize());
        // 2 means the task is disposed and cannot be queued again.
        assertEquals(2, a.scheduleTo(10, queue, loop));
        try {
            a.setHeap(queue);
            throw new AssertionError("a disposed task went back into a heap");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void delayedTasksOrderAcrossWrapAround() {
        // Order comes from the sign of the difference in nanos. Long.MAX_VALUE minus
        // Long.MIN_VALUE wraps to -1, so the larger raw value sorts first.
        assertEquals(1, new Delayed(5).compareTo(new Delayed(3)));
        assertEquals(-1, new Delayed(Long.MAX_VALUE).compareTo(new Delayed(Long.MIN_VALUE)));
        assertEquals(0, new Delayed(7).compareTo(new Delayed(7)));
    }

    @Test
    public void everyCallerGetsTheSameDispatcher() {
        // Every call returns one shared instance, which names itself Dispatchers.Default.
        assertSame(DispatcherHolder.getDispatcher(), DispatcherHolder.getDispatcher());
        assertEquals("Dispatchers.Default", DispatcherHolder.getDispatcher().toString());
    }
}
