/*
 * Stand-in for the asset-pack library's shrunk context module: supplies the application context.
 */
package shared;

import android.content.Context;

import inject.Supplier;

public final class ContextProvider implements Supplier {
    private final Context context;

    public ContextProvider(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public Object get() {
        return context;
    }
}
