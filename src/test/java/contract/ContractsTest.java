/*
 * Checks under Robolectric how the two activity-result contracts build intents and read results.
 * The permission contract puts the asked names into a REQUEST_PERMISSIONS intent and answers at
 * once only when every name is already granted. It also pairs the returned names with their grant
 * codes. The passthrough contract hands its intent back unchanged and wraps a result code and data
 * in an ActivityResult.
 */
package contract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContractsTest {
    /**
     * The tests build and read intents by these extra keys, so they pin the names the contract
     * must use.
     */
    private static final String EXTRA = "androidx.activity.result.contract.extra.PERMISSIONS";
    private static final String GRANTS =
            "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS";
    private static final String CAMERA = "android.permission.CAMERA";
    private static final String AUDIO = "android.permission.RECORD_AUDIO";

    private final RequestMultiplePermissionsContract permissions =
            new RequestMultiplePermissionsContract();
    /**
     * The Robolectric application, whose shadow grants permissions in the synchronous-result test.
     */
    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void permissionsIntentCarriesTheRequest() {
        String[] asked = {CAMERA, AUDIO};
        Intent intent = permissions.createIntent(context, asked);
        assertEquals("androidx.activity.result.contract.action.REQUEST_PERMISSIONS",
                intent.getAction());
        // assertSame requires the very array passed in to come back from the extra.
        assertSame(asked, intent.getStringArrayExtra(EXTRA));
    }

    @Test
    public void synchronousResultAnswersOnlyWhenNothingIsLeftToAsk() {
        // An empty request has nothing to ask, so it answers at once with an empty map.
        assertEquals(Map.of(), permissions.getSynchronousResult(context, new String[0]).getValue());
        shadowOf(context).grantPermissions(CAMERA);
        // With CAMERA granted but AUDIO not, the answer is null, meaning the request has to go out
        // to the system.
        assertNull(permissions.getSynchronousResult(context, new String[] {CAMERA, AUDIO}));
        shadowOf(context).grantPermissions(AUDIO);
        // Once both are granted, the answer maps each asked name to true.
        assertEquals(Map.of(CAMERA, true, AUDIO, true),
                permissions.getSynchronousResult(context, new String[] {CAMERA, AUDIO}).getValue());
    }

    @Test
    public void parseResultPairsNamesWithGrants() {
        // 0 is PERMISSION_GRANTED and -1 PERMISSION_DENIED, so after the null is dropped CAMERA
        // maps to true and AUDIO to false.
        Intent data = new Intent().putExtra(EXTRA, new String[] {CAMERA, null, AUDIO})
                .putExtra(GRANTS, new int[] {0, -1});
        // The null name is dropped, so AUDIO meets the second grant.
        assertEquals(Map.of(CAMERA, true, AUDIO, false),
                permissions.parseResult(Activity.RESULT_OK, data));
        // Missing extras, a cancelled result and null data each give an empty map instead of an
        // error.
        assertEquals(Map.of(), permissions.parseResult(Activity.RESULT_OK, new Intent()));
        assertEquals(Map.of(), permissions.parseResult(Activity.RESULT_CANCELED, data));
        assertEquals(Map.of(), permissions.parseResult(Activity.RESULT_OK, null));
    }

    @Test
    public void passthroughKeepsTheIntentAndTheCode() {
        IntentPassthroughContract passthrough = new IntentPassthroughContract();
        Intent intent = new Intent("some.ACTION");
        // The intent is returned as the same object, not a copy.
        assertSame(intent, passthrough.createIntent(context, intent));
        // The cast is needed because parseResult's declared type is wider than ActivityResult. A
        // code other than RESULT_OK, here 7, is kept as given.
        ActivityResult result = (ActivityResult) passthrough.parseResult(7, intent);
        assertEquals(7, result.getResultCode());
        assertSame(intent, result.getData());
    }
}
