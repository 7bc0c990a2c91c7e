/*
 * Contract whose input already is the Intent to launch: createIntent returns it as is, and
 * parseResult wraps the result code and returned Intent in an ActivityResult.
 */
package contract;

import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public final class IntentPassthroughContract extends ActivityResultContract {
    @Override
    public final Intent createIntent(Context context, Object input) {
        // A non-Intent input throws ClassCastException here, before the null checks.
        Intent intent = (Intent) input;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "input");
        return intent;
    }

    @Override
    public final Object parseResult(int resultCode, Intent intent) {
        return new androidx.activity.result.ActivityResult(resultCode, intent);
    }
}
