/*
 * Stand-in for lib.filepicker.core.model.FileLoadResult of the file picker library that the app's
 * FilePickerActivity is built on, which no registry here serves: the files one scan found.
 */
package lib.filepicker.core.model;

import java.io.File;
import java.util.List;

public class FileLoadResult {
    public final List<File> files;

    public FileLoadResult(List<File> files) {
        this.files = files;
    }
}
