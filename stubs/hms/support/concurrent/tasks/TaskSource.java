/*
 * Stand-in for a class of the Huawei HMS SDK, which no registry here serves; the HMS code kept in
 * the tree (hms/support) calls it: the side that completes a Task.
 */
package hms.support.concurrent.tasks;

public class TaskSource<TResult> {
    public final Task<TResult> task = new Task<>();
}
