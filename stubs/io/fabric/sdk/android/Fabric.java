// Stand-in for the Fabric SDK's entry point, which no registry serves: it only logs each kit it starts.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public class Fabric {
    /**
     * Only logs here and returns void, while the real method initializes the kits and returns a
     * Fabric instance.
     */
    public static void with(Context context, Kit... kits) {
        for (Kit kit : kits) {
            Log.i("Fabric", "Initializing " + kit.getClass().getName());
        }
    }
}
