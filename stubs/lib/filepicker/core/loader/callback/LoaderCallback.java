/*
 * Stand-in for lib.filepicker.core.loader.callback.LoaderCallback of the file picker library that
 * the app's FilePickerActivity is built on, which no registry here serves: hears the result of a
 * scan, on the main thread. Doing nothing with it is the default.
 */
package lib.filepicker.core.loader.callback;

public interface LoaderCallback<T> {
    default void onLoaded(T result) {
    }
}
