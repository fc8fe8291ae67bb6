// Stand-in for the Crashlytics kit, which no registry serves.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

/**
 * Empty here, while the real kit implements Kit's abstract methods.
 */
public class Crashlytics extends Kit {
}
