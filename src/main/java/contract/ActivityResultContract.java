/*
 * Base for contracts that turn an input into an Intent to launch and turn the returned code and
 * Intent into a result. Subclasses may return a synchronous result that skips the launch.
 */
package contract;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract.SynchronousResult;

import kotlin.jvm.internal.Intrinsics;

public abstract class ActivityResultContract {
    // By default there is no result available without launching the intent.
    public SynchronousResult getSynchronousResult(Context context, Object input) {
        // Only context is null-checked here, so a null input is accepted.
        Intrinsics.checkNotNullParameter(context, "context");
        return null;
    }

    public abstract Intent createIntent(Context context, Object input);

    public abstract Object parseResult(int resultCode, Intent intent);
}
