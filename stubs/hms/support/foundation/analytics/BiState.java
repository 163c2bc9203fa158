/*
 * Stand-in for a class of the Huawei HMS SDK, which no registry here serves; the HMS code kept in
 * the tree (hms/support) calls it: whether HMS analytics is set up. It never is here (see
 * GrsUrlCallback).
 */
package hms.support.foundation.analytics;

public class BiState {
    public static boolean isInitialized() {
        return false;
    }
}
