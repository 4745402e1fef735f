/*
 * Stand-in for the setup library's feature switch (outside code) that
 * DeviceUtils2.isEnabledByLibrary reports. Nothing in the tree tells which feature it guards; with
 * the library absent from this host the feature is off.
 */
package features;

public final class FeatureCheck {
    private FeatureCheck() {
    }

    public static boolean isEnabled() {
        return false;
    }
}
