/*
 * Holds one kit's class name, package-visible so KitInstantiator can load it by reflection.
 */
package io.fabric.unity.android;

public class KitData {
    final String className;

    KitData(String className) {
        this.className = className;
    }
}
