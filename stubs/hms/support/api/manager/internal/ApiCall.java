/*
 * Stand-in for a class of the Huawei HMS SDK, which no registry here serves; the HMS code kept in
 * the tree (hms/support) calls it: one call of an HMS API.
 */
package hms.support.api.manager.internal;

public abstract class ApiCall<TClient extends Client, TResult> {
    public String uri;
    public String transactionId;
}
