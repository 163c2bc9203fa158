/*
 * Stand-in for a class of the Huawei HMS SDK, which no registry here serves; the HMS code kept in
 * the tree (hms/support) calls it: a call and the task it completes.
 */
package hms.support.api.manager.internal;

import hms.support.concurrent.tasks.TaskSource;

public class PendingCall {
    public final ApiCall<?, ?> call;
    public final TaskSource<?> taskSource;

    public PendingCall(ApiCall<?, ?> call, TaskSource<?> taskSource) {
        this.call = call;
        this.taskSource = taskSource;
    }
}
