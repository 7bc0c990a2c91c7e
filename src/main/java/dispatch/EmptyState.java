package dispatch;

/**
 * State with no node list, so getNode always returns null. The constructor always sets active, so
 * toString shows Empty{Active}.
 */
final class EmptyState implements Incomplete {
    private final boolean active;

    @Override
    public NodeList getNode() {
        return null;
    }

    @Override
    public boolean isActive() {
        return this.active;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("Empty{");
        String state;
        if (this.isActive()) {
            state = "Active";
        } else {
            state = "New";
        }

        return builder.append(state).append('}').toString();
    }

    public EmptyState()
    {
        this.active = true;
    }
}
