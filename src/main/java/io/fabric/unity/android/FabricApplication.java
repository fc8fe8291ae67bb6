/*
 * Starts Fabric when the application is created, configured entirely from the manifest's
 * meta-data. That meta-data bundle is read once and handed both to BundleKitDataProvider, which
 * turns it into KitData entries, and to KitInstantiator, which builds Kit objects from those
 * entries. A missing bundle stops startup with an exception, while an empty kit list only logs a
 * warning.
 */
package io.fabric.unity.android;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.Kit;

public class FabricApplication extends Application {
    /**
     * Log tag shared by the meta-data lookup error and the no-kits warning.
     */
    static final String TAG = "Fabric";

    // Kills the process when the APK is not signed with the expected certificate
    private void verifySignature() {
        try {
            final int publicKeyHash = 1961694519;
            if (publicKeyHash != getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES).signatures[0].hashCode()) {
                android.os.Process.killProcess(android.os.Process.myPid());
                int crash = 0 / 0;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
    
    /**
     * Returns null if the package lookup fails, and also if the manifest declares no meta-data,
     * since Android leaves metaData null then.
     */
    private static Bundle getManifestMetadata(Context context) {
        final PackageManager pm = context.getPackageManager();
        final String packageName = context.getPackageName();

        Bundle metadata = null;
        try {
            ApplicationInfo applicationInfo = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            metadata = applicationInfo.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "Could not retrieve application metadata", e);
        }
        return metadata;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Bundle manifestMetadata = getManifestMetadata(this);
        // Both null cases from getManifestMetadata end here, failing startup instead of running
        // unconfigured.
        if (manifestMetadata == null) {
            throw new FabricInitializationException("Fabric initialization metadata missing. Check your AndroidManifest.xml");
        }

        final BundleKitDataProvider provider = new BundleKitDataProvider(manifestMetadata);
        final KitData[] kitData = provider.getKitData();

        final KitInstantiator kitInstantiator = new KitInstantiator(manifestMetadata);
        final Kit[] kits = kitInstantiator.createKitsFromKitData(kitData);
        // A null result and an empty array are treated the same: Fabric.with is skipped.
        if (kits == null || kits.length < 1) {
            Log.w(TAG, "Fabric found no kits to initialize.");
        } else {
            Fabric.with(this, kits);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked after erasure, so a checked exception escapes undeclared; the
        // RuntimeException return type only lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
