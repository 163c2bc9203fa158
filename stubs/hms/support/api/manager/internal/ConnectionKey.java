/*
 * Stand-in for a class of the Huawei HMS SDK, which no registry here serves; the HMS code kept in
 * the tree (hms/support) calls it: which API (its ApiDescriptor), with which options, a connection
 * serves.
 */
package hms.support.api.manager.internal;

public class ConnectionKey<O> {
    public final Object descriptor;
    public final O option;
    public final String appId;

    public ConnectionKey(Object descriptor, O option, String appId) {
        this.descriptor = descriptor;
        this.option = option;
        this.appId = appId;
    }
}
