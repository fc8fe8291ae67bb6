/*
 * Robolectric tests of FabricApplication startup that compare the messages logged under
 * FabricApplication.TAG, re-running onCreate with chosen manifest metadata through restart.
 */
package io.fabric.unity.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;

import com.jirbo.unityadc.UnityADCTest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FabricApplicationTest {
    /**
     * Keeps only message text, ignoring log level and any attached throwable.
     */
    private static List<String> fabricLog() {
        final List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(FabricApplication.TAG)) {
            messages.add(item.msg);
        }
        return messages;
    }

    private static void restart(Bundle metadata) {
        final FabricApplication app = (FabricApplication) RuntimeEnvironment.getApplication();
        // Swaps the metadata that Robolectric's package manager reports for this app, so the next
        // onCreate reads the given Bundle or null.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = metadata;
        // Drops the logs from the runner's own launch, so only this run's messages are compared.
        ShadowLog.clear();
        app.onCreate();
    }

    @Test
    public void startsTheApp() {
        // Uses the log from the runner's launch of the app, not restart, so it reflects the
        // manifest's own metadata.
        assertEquals(Arrays.asList("Initializing com.crashlytics.android.Crashlytics"), fabricLog());
        final UnityADCTest activity = Robolectric.buildActivity(UnityADCTest.class).setup().get();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void skipsKitThatCannotBeCreated() {
        final Bundle metadata = new Bundle();
        // The space after the comma is trimmed away, and the missing class is logged and skipped
        // while Crashlytics still starts.
        metadata.putString("io.fabric.kits", "com.example.Missing, com.crashlytics.android.Crashlytics");
        restart(metadata);
        assertEquals(Arrays.asList("Could not create kit com.example.Missing", "Initializing com.crashlytics.android.Crashlytics"), fabricLog());
    }

    @Test
    public void warnsWithoutKits() {
        // An empty Bundle has no kits key, which yields an empty kit list.
        restart(new Bundle());
        assertEquals(Arrays.asList("Fabric found no kits to initialize."), fabricLog());
    }

    @Test(expected = FabricInitializationException.class)
    public void failsWithoutMetadata() {
        // Null metadata must surface as FabricInitializationException.
        restart(null);
    }
}
