/*
 * Stand-in for Fabric (io.fabric.sdk.android, not served; its repository is gone): a kit handed to Fabric.with.
 */
package io.fabric.sdk.android;

public abstract class Kit {
}
