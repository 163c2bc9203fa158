/*
 * Stand-in for a class of the Huawei HMS SDK, which no registry here serves; the HMS code kept in
 * the tree (hms/support) calls it: the result of an API call, to come.
 */
package hms.support.concurrent.tasks;

public class Task<TResult> {
}
