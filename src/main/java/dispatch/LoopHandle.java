package dispatch;

/**
 * An EventLoop that remembers it was shut down, so DelayedTask.scheduleTo refuses new tasks.
 */
public abstract class LoopHandle extends EventLoop {
    /**
     * volatile so a shutdown on one thread is seen by scheduleTo on another.
     */
    private volatile boolean shutDown;

    @Override
    public void shutdown() {
        this.shutDown = true;
    }

    public static boolean isShutdown(LoopHandle loop) {
        return loop.shutDown;
    }
}
