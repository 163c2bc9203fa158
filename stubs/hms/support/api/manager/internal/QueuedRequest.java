/*
 * Stand-in for a class of the Huawei HMS SDK, which no registry here serves; the HMS code kept in
 * the tree (hms/support) calls it: a call queued on the dispatcher, with the manager it came from.
 */
package hms.support.api.manager.internal;

public class QueuedRequest {
    public final PendingCall call;
    public final Object manager;

    public QueuedRequest(PendingCall call, Object manager) {
        this.call = call;
        this.manager = manager;
    }
}
