package dispatch;

import kotlinx.coroutines.Incomplete;
import kotlinx.coroutines.NodeList;

/**
 * State with no node list, so getList always returns null. The constructor always sets active, so
 * toString shows Empty{Active}.
 */
final class EmptyState implements Incomplete {
    private final boolean active;

    @Override
    public NodeList getList() {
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
