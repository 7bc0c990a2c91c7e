/*
 * A dispatcher base holding a lazily created FIFO queue of tasks, run one per processNextTask
 * call, and a use count packed into one long. nextTime reports 0 while tasks wait and
 * Long.MAX_VALUE otherwise. shutdown is an empty hook that decrementUseCount calls.
 */
package dispatch;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.internal.ArrayQueue;
import kotlinx.coroutines.scheduling.Task;

public abstract class EventLoop extends CoroutineDispatcher {
    private boolean shuttingDown;

    private long useCount;

    private ArrayQueue queue;

   private final long unitFor(boolean unconfined) {
      // 4294967296 is 2^32, so unconfined uses count in the upper half: two unconfined and three
      // other uses give 2*2^32+3, and isUnconfined is true once that upper part is at least 1.
      return unconfined ? 4294967296L : 1L;
   }

   public final void decrementUseCount(boolean unconfined) {
      this.useCount -= this.unitFor(unconfined);
      // shutdown runs only when the count reaches 0 or below after a non-unconfined increment has
      // set shuttingDown, which this class never clears.
      if (this.useCount > 0L) {
         return;
      } else if (this.shuttingDown) {
         this.shutdown();
      }
   }

   public void shutdown() {
   }

   public final void enqueue(Task task) {
      ArrayQueue current = this.queue;
      ArrayQueue target;
      if (current == null) {
         target = new ArrayQueue();
         this.queue = target;
      } else {
         target = current;
      }

      target.addLast(task);
   }

   protected long nextTime() {
      ArrayQueue current = this.queue;
      if (current == null) {
         return Long.MAX_VALUE;
      } else {
          return !current.isEmpty() ? 0L : Long.MAX_VALUE;
      }
   }

   public final void incrementUseCount(boolean unconfined) {
      this.useCount += this.unitFor(unconfined);
      if (unconfined) {
         return;
      }
      this.shuttingDown = true;
   }

   public final boolean isUnconfined() {
      return this.useCount >= this.unitFor(true);
   }

   public final boolean isQueueEmpty() {
      ArrayQueue current = this.queue;
      return current == null || current.isEmpty();
   }

   public final boolean processNextTask() {
      ArrayQueue queue = this.queue;
      if (queue == null) {
         return false;
      }
      // Taking from the front runs tasks in enqueue order; an empty queue returns false.
      Task task = (Task) queue.removeFirstOrNull();
      if (task == null) {
         return false;
      }
      task.run();
      return true;
   }

}
