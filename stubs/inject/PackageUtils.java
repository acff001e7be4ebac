/*
 * Stand-in for the asset-pack library's shrunk package helper: enables one of the app's
 * components.
 */
package inject;

import android.content.ComponentName;
import android.content.pm.PackageManager;

public final class PackageUtils {

    public static void configureComponent(PackageManager packageManager, ComponentName component) {
        packageManager.setComponentEnabledSetting(component,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }
}
