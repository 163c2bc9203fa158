/*
 * Empty marker interface; ForegroundTracker casts its delegate of this type to MyApplication.
 */
package app.media;

public interface LifeCycleDelegate {
}
