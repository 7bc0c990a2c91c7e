package dispatch;

import kotlinx.coroutines.scheduling.DefaultIoScheduler;
import kotlinx.coroutines.scheduling.DefaultScheduler;

public final class DispatcherHolder {

    private static final DefaultScheduler dispatcher;

    public static final int flags;

    /**
     * Every caller gets the same DefaultScheduler instance, fixed once when this class
     * initializes.
     */
    public static final Dispatcher getDispatcher() {
        return dispatcher;
    }

    static {
        flags = 0;
        DefaultIoScheduler io = DefaultIoScheduler.INSTANCE;
        TaskContext context = TaskContext.none;
        dispatcher = DefaultScheduler.INSTANCE;
    }
}
