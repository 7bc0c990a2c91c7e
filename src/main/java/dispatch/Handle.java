/*
 * Declares dispose, which DelayedTask implements to leave its queue.
 */
package dispatch;

public interface Handle {
   void dispose();
}
