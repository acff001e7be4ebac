// Stand-in for androidx.activity.result.ActivityResultRegistry (ComponentActivity's): d(key, owner,
// contract, callback) registers a request. Its launcher asks for permissions or starts an activity
// for a result, and the activity hands the answer back through dispatchResult.
package androidx.activity.result;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.HashMap;

public class ActivityResultRegistry {

    final HashMap<String, Integer> codes = new HashMap<>();
    final HashMap<Integer, Object[]> requests = new HashMap<>();

    public <I, O> ActivityResultLauncher<I> d(String key, Activity owner,
            ActivityResultContract<I, O> contract, b_2 callback) {
        Integer known = codes.get(key);
        // Codes here run upward from 0x10000, while AndroidX draws a random code at or above
        // 0x10000.
        final int requestCode = known != null ? known : 0x10000 + codes.size();
        codes.put(key, requestCode);
        requests.put(requestCode, new Object[] {contract, callback});
        return new ActivityResultLauncher<I>() {
            @Override
            public void launch(I input) {
                Intent intent = contract.createIntent(owner, input);
                if (ActivityResultContracts.RequestPermission.ACTION.equals(intent.getAction())) {
                    owner.requestPermissions(intent.getStringArrayExtra(
                            ActivityResultContracts.RequestPermission.EXTRA_PERMISSIONS), requestCode);
                } else {
                    owner.startActivityForResult(intent, requestCode);
                }
            }
        };
    }

    /** Returns false when no request was registered under requestCode. */
    @SuppressWarnings("unchecked")
    public boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        Object[] request = requests.get(requestCode);
        if (request == null) {
            return false;
        }
        ((b_2) request[1]).a(((ActivityResultContract<Object, Object>) request[0]).parseResult(resultCode, data));
        return true;
    }
}
