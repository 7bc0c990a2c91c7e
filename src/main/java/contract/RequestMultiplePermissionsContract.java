/*
 * Requests a set of runtime permissions and reports a map from each permission name to whether it
 * was granted. createIntent packs the names into a request Intent. getSynchronousResult avoids the
 * launch when the list is empty or every permission is already granted, and returns null
 * otherwise. parseResult then rebuilds the map from the returned names and grant codes.
 */
package contract;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.activity.result.contract.ActivityResultContract.SynchronousResult;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

public final class RequestMultiplePermissionsContract extends ActivityResultContract {
    @Override
    public final Intent createIntent(Context context, Object input) {
        String[] permissions = (String[]) input;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(permissions, "input");
        Intent intent = new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS").putExtra("androidx.activity.result.contract.extra.PERMISSIONS", permissions);
        return intent;
    }

    @Override
    public final SynchronousResult getSynchronousResult(Context context, Object input) {
        String[] permissions = (String[]) input;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(permissions, "input");
        // Starts true and is cleared only when the scan reaches the end without finding an
        // ungranted permission.
        boolean anyDenied = true;
        if (permissions.length == 0) {
            // An empty request answers at once with an empty map, so nothing is launched.
            return new SynchronousResult(MapsKt.emptyMap());
        }
        int length = permissions.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                anyDenied = false;
                break;
            } else if (!(androidx.core.content.ContextCompat.checkSelfPermission(context, permissions[i]) == PackageManager.PERMISSION_GRANTED)) {
                // The first ungranted permission ends the scan with anyDenied still true.
                break;
            } else {
                i++;
            }
        }
        if (anyDenied) {
            // Null means no synchronous answer exists, so the caller has to launch the request
            // Intent.
            return null;
        }
        // mapCapacity sizes the map for the entry count, and a floor of 16 is applied on top of
        // it.
        int capacity = MapsKt.mapCapacity(permissions.length);
        LinkedHashMap grantedMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        for (String permission : permissions) {
            // Each entry is true because the scan above found every permission granted.
            grantedMap.put(permission, true);
        }
        return new SynchronousResult(grantedMap);
    }

    @Override
    public final Object parseResult(int resultCode, Intent intent) {
        // A result other than RESULT_OK, or a missing Intent, gives an empty map rather than an
        // error.
        if (resultCode == Activity.RESULT_OK && intent != null) {
            String[] stringArrayExtra = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
            int[] intArrayExtra = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
            // Either array missing also yields an empty map.
            if (intArrayExtra == null || stringArrayExtra == null) {
                return MapsKt.emptyMap();
            }
            ArrayList grantResults = new ArrayList(intArrayExtra.length);
            for (int result : intArrayExtra) {
                // Only PERMISSION_GRANTED maps to true; every other code maps to false.
                grantResults.add(result == PackageManager.PERMISSION_GRANTED);
            }
            ArrayList permissionList = new ArrayList();
            for (String permission : stringArrayExtra) {
                // Null names are dropped before pairing.
                if (permission != null) {
                    permissionList.add(permission);
                }
            }
            Iterator permissionIterator = permissionList.iterator();
            Iterator grantIterator = grantResults.iterator();
            // Names and codes are zipped up to the shorter list, so extras on either side are
            // ignored. Example: names [A, B, C] with codes [GRANTED, DENIED] give {A=true,
            // B=false}.
            ArrayList pairs = new ArrayList(Math.min(permissionList.size(), grantResults.size()));
            while (permissionIterator.hasNext() && grantIterator.hasNext()) {
                pairs.add(new Pair(permissionIterator.next(), grantIterator.next()));
            }
            // If a name repeats, toMap keeps its last pair.
            return MapsKt.toMap(pairs);
        }
        return MapsKt.emptyMap();
    }
}
