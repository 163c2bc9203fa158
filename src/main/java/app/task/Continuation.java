/*
 * Maps a finished antecedent task to a follow-up value.
 */
package app.task;

public interface Continuation<TTaskResult, TContinuationResult> {

    TContinuationResult continueWith(Task<TTaskResult> task) ;
}
