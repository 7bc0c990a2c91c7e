package dispatch;

import kotlinx.coroutines.internal.ThreadSafeHeap;

/**
 * The heap of DelayedTasks, ordered by nanos; time only moves forward through scheduleTo.
 */
public final class DelayedTaskQueue extends ThreadSafeHeap {
    /**
     * Set by scheduleTo. A task due before it is moved up to this time.
     */
    public long time;

    public DelayedTaskQueue(long time) {
        this.time = time;
    }
}
