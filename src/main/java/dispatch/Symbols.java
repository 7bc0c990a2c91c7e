package dispatch;

/**
 * Shared marker objects of the dispatch pieces.
 */
final class Symbols {
    /**
     * Compared by identity, so only this instance counts as closed.
     */
    private static final Object CLOSED = new Object();

    private Symbols() {
    }

    /**
     * The one marker that a disposed DelayedTask holds in place of its heap.
     */
    static Object closed() {
        return CLOSED;
    }
}
