package contract;

import android.content.Context;
import android.content.Intent;

import checks.NullChecks;

public abstract class ActivityResultContract {
    // By default there is no result available without launching the intent.
    public SynchronousResult getSynchronousResult(Context context, Object input) {
        NullChecks.checkParameterNotNull(context, "context");
        return null;
    }

    public abstract Intent createIntent(Context context, Object input);

    public abstract Object parseResult(int i, Intent intent);
}
