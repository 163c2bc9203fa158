/*
 * Stand-in for a class of the Huawei HMS SDK, which no registry here serves; the HMS code kept in
 * the tree (hms/support) calls it: builds the client of an API.
 */
package hms.support.api.builder;

public abstract class ClientBuilder<TClient, TOption> {
}
