// Stand-in for androidx.activity.result.contract.ActivityResultContracts: RequestPermission asks for
// one permission and answers whether it was granted.
package androidx.activity.result.contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public final class ActivityResultContracts {

    /**
     * There is no synchronous answer here, so every launch asks; AndroidX returns true at once
     * when the permission is already granted.
     */
    public static final class RequestPermission extends ActivityResultContract<String, Boolean> {

        public static final String ACTION = "androidx.activity.result.contract.action.REQUEST_PERMISSIONS";
        public static final String EXTRA_PERMISSIONS = "androidx.activity.result.contract.extra.PERMISSIONS";
        public static final String EXTRA_GRANT_RESULTS =
                "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS";

        @Override
        public Intent createIntent(Context context, String input) {
            return new Intent(ACTION).putExtra(EXTRA_PERMISSIONS, new String[] {input});
        }

        @Override
        public Boolean parseResult(int resultCode, Intent intent) {
            if (intent == null || resultCode != Activity.RESULT_OK) {
                return false;
            }
            int[] results = intent.getIntArrayExtra(EXTRA_GRANT_RESULTS);
            if (results != null) {
                for (int result : results) {
                    if (result == PackageManager.PERMISSION_GRANTED) {
                        return true;
                    }
                }
            }
            return false;
        }
    }
}
