/*
 * Unchecked exception that reports, by message, a startup that cannot proceed.
 */
package io.fabric.unity.android;

public class FabricInitializationException extends RuntimeException {
    public FabricInitializationException(String message) {
        super(message);
    }
}
