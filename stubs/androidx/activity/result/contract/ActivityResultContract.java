// Stand-in for androidx.activity.result.contract.ActivityResultContract: the request as an intent,
// and the answer parsed from the result.
package androidx.activity.result.contract;

import android.content.Context;
import android.content.Intent;

/**
 * No getSynchronousResult here, unlike AndroidX's contract.
 */
public abstract class ActivityResultContract<I, O> {

    public abstract Intent createIntent(Context context, I input);

    public abstract O parseResult(int resultCode, Intent intent);
}
