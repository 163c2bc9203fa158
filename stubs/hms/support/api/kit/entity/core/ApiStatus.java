/*
 * Stand-in for a class of the Huawei HMS SDK, which no registry here serves; the HMS code kept in
 * the tree (hms/support) calls it: the status an HMS call ended with.
 */
package hms.support.api.kit.entity.core;

public class ApiStatus {
    public int statusCode;
    public String statusMessage;
}
