/*
 * Reports the platform target as the fixed string "fabric", with no runtime detection.
 */
package architectury_inject_hexsky_common_8a0d3e36a7c149539de15972a90d5ced_072dff34f5b68696d8d22978402eaaf57373b7ad60927950c3b43ea30d3643c1hexskycommon101devjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "fabric";
    }
}
