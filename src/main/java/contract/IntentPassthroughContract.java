package contract;

import android.content.Context;
import android.content.Intent;

import checks.NullChecks;

public final class IntentPassthroughContract extends ActivityResultContract {
    /**
     * Passes the caller's Intent through as it is. input must be a non-null Intent.
     */
    @Override
    public final Intent createIntent(Context context, Object input) {
        Intent intent = (Intent) input;
        NullChecks.checkParameterNotNull(context, "context");
        NullChecks.checkParameterNotNull(intent, "input");
        return intent;
    }

    @Override
    public final Object parseResult(int i, Intent intent) {
        return new androidx.activity.result.c_2(i, intent);
    }
}
