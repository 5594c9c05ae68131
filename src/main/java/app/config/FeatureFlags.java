/*
 * Global mutable switches: sound and vibration start on, and enabled starts off.
 */
package app.config;

public class FeatureFlags {

    public static boolean enabled;
    public static boolean soundEnabled = true;
    public static boolean vibrateEnabled = true;

}
