/*
 * Stand-in for a class of the Huawei HMS SDK, which no registry here serves; the HMS code kept in
 * the tree (hms/support) calls it: a connected API client.
 */
package hms.support.api.manager.internal;

public interface Client {
}
