package dispatch;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;
import kotlinx.coroutines.scheduling.DefaultScheduler;
import kotlinx.coroutines.scheduling.TaskContext;
import kotlinx.coroutines.scheduling.TasksKt;

public final class DispatcherHolder {

    private static final DefaultScheduler dispatcher;

    public static final int flags;

    /**
     * Every caller gets the same DefaultScheduler instance, fixed once when this class
     * initializes.
     */
    public static final CoroutineDispatcher getDispatcher() {
        return dispatcher;
    }

    static {
        flags = 0;
        DefaultIoScheduler io = DefaultIoScheduler.INSTANCE;
        TaskContext context = TasksKt.NonBlockingContext;
        dispatcher = DefaultScheduler.INSTANCE;
    }
}
