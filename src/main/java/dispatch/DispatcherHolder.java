/*
 * Exposes kotlinx's DefaultScheduler singleton as a CoroutineDispatcher through getDispatcher;
 * flags is fixed at 0.
 */
package dispatch;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.scheduling.DefaultScheduler;

public final class DispatcherHolder {

    private static final DefaultScheduler dispatcher;

    public static final int flags;

    public static final CoroutineDispatcher getDispatcher() {
        return dispatcher;
    }

    static {
        flags = 0;
        dispatcher = DefaultScheduler.INSTANCE;
    }
}
