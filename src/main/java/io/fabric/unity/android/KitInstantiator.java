/*
 * Builds kits by reflection from class names, keeping input order and returning only the ones that
 * were created.
 */
package io.fabric.unity.android;

import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import io.fabric.sdk.android.Kit;

public class KitInstantiator {
    public KitInstantiator(Bundle metadata) {
    }

    public Kit[] createKitsFromKitData(KitData[] kitData) {
        final List<Kit> kits = new ArrayList<Kit>();
        for (KitData data : kitData) {
            try {
                kits.add((Kit) Class.forName(data.className).getConstructor().newInstance());
            } catch (Exception e) {
                Log.e(FabricApplication.TAG, "Could not create kit " + data.className, e);
            }
        }
        return kits.toArray(new Kit[0]);
    }
}
