/*
 * A task ordered by its nanos time that sits in a DelayedTaskQueue heap. The heap field holds the
 * queue, null or the closed marker from Symbols. Once dispose stores that marker, setHeap throws
 * and scheduleTo returns 2. Both dispose and scheduleTo lock this task and then the queue, in that
 * order.
 */
package dispatch;

import kotlinx.coroutines.internal.ThreadSafeHeap;
import kotlinx.coroutines.internal.ThreadSafeHeapNode;

public abstract class DelayedTask
       implements Runnable, Comparable, Handle, ThreadSafeHeapNode {

    public long nanos;

    /**
     * Typed Object so it can also hold the closed marker, for which getHeap returns null.
     */
    private Object heap;

    private int index;

    @Override
    public final synchronized void dispose() {
        Object heap = this.heap;
        if (heap == Symbols.closed()) return;
        DelayedTaskQueue queue = heap instanceof DelayedTaskQueue ? (DelayedTaskQueue) heap : null;
        if (queue != null) {
            synchronized (queue) {
                // Removes by stored index only while the task still reports a heap.
                if (getHeap() != null) {
                    queue.removeAtImpl(this.getIndex());
                }
            }
        }
        this.heap = Symbols.closed();

    }

    @Override
    public final String toString() {
        return new StringBuilder("Delayed[nanos=").append(this.nanos).append(']').toString();
    }

    @Override
    public final int getIndex() {
        return index;
    }

    @Override
    public final void setIndex(int index) {
        this.index = index;
    }

    @Override
    public final void setHeap(ThreadSafeHeap heap) {
        if (this.heap == Symbols.closed()) {
            throw new IllegalArgumentException("Failed requirement.");
        } else {
            this.heap = heap;
        }
    }

    @Override
    public final int compareTo(Object other) {
        // Compares by the sign of the difference, so order survives wraparound: Long.MAX_VALUE
        // against Long.MIN_VALUE gives a difference of -1, putting MAX first.
        long diff = this.nanos - ((DelayedTask) other).nanos;
        return diff > 0 ? 1 : (diff < 0 ? -1 : 0);
    }

    @Override
    public final ThreadSafeHeap getHeap() {
        Object current = this.heap;
        return current instanceof ThreadSafeHeap ? (ThreadSafeHeap) current : null;
    }

    // Returns 0 when scheduled, 1 when the event loop is shut down, 2 when this task was disposed.
    public final synchronized int scheduleTo(long time, DelayedTaskQueue delayed, LoopHandle eventLoop) {
        Object cur = this.heap;
        int result;
        if (cur == Symbols.closed()) {
            result = 2;
        } else {
            synchronized (delayed) {
                DelayedTask firstTask = (DelayedTask) delayed.firstImpl();
                if (LoopHandle.isShutdown(eventLoop)) {
                    return 1;
                }
                if (firstTask != null) {
                    long firstNanos = firstTask.nanos;
                    // The queue's time only moves forward and the task is never due before it. For
                    // example, with queue time 100 and first task at 80, scheduling at 120 makes
                    // time 80, leaving queue time at 100, and a task with nanos 90 is raised to
                    // 100.
                    if (firstNanos - time < 0L) {
                        time = firstNanos;
                    }
                    if (time - delayed.time > 0L) {
                        delayed.time = time;
                    }
                } else {
                    delayed.time = time;
                }
                long minTime = delayed.time;
                if (this.nanos - minTime < 0L) {
                    this.nanos = minTime;
                }
                delayed.addImpl(this);
                result = 0;
            }
        }
        return result;
    }

}
