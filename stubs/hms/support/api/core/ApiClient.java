/*
 * Stand-in for a class of the Huawei HMS SDK, which no registry here serves; the HMS code kept in
 * the tree (hms/support) calls it: the client of an HMS Core API.
 */
package hms.support.api.core;

public interface ApiClient {
}
