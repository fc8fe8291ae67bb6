/*
 * Reads a comma-separated list of kit class names stored under KITS_KEY and turns each trimmed
 * name into a KitData.
 */
package io.fabric.unity.android;

import android.os.Bundle;
import android.text.TextUtils;

public class BundleKitDataProvider {
    static final String KITS_KEY = "io.fabric.kits";

    private final Bundle metadata;

    public BundleKitDataProvider(Bundle metadata) {
        this.metadata = metadata;
    }

    public KitData[] getKitData() {
        // A missing key gives an empty string, which TextUtils.split turns into an empty array, so
        // no kits result.
        final String[] names = TextUtils.split(metadata.getString(KITS_KEY, ""), ",");
        final KitData[] kitData = new KitData[names.length];
        for (int i = 0; i < names.length; i++) {
            kitData[i] = new KitData(names[i].trim());
        }
        return kitData;
    }
}
