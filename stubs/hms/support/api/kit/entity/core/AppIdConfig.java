/*
 * Stand-in for a class of the Huawei HMS SDK, which no registry here serves; the HMS code kept in
 * the tree (hms/support) calls it: the app id configured for HMS.
 */
package hms.support.api.kit.entity.core;

public class AppIdConfig {
    public final String appId;

    public AppIdConfig(String appId) {
        this.appId = appId;
    }
}
