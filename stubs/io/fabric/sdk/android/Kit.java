// Stand-in for the Fabric SDK's kit base class, which no registry serves.
package io.fabric.sdk.android;

/**
 * Has no members here, while the real class is generic and declares abstract identifier, version
 * and background-work methods.
 */
public abstract class Kit {
}
