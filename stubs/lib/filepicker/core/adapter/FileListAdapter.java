/*
 * Stand-in for lib.filepicker.core.adapter.FileListAdapter of the file picker library that the
 * app's FilePickerActivity is built on, which no registry here serves: the list of found files.
 * The app only declares a field of this type.
 */
package lib.filepicker.core.adapter;

public class FileListAdapter {
}
