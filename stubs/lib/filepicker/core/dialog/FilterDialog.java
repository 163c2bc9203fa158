/*
 * Stand-in for lib.filepicker.core.dialog.FilterDialog of the file picker library that the app's
 * FilePickerActivity is built on, which no registry here serves: a dialog listing the file types
 * (the "filter" string list of its arguments) that the picker shows.
 */
package lib.filepicker.core.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import java.util.ArrayList;

public class FilterDialog extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        ArrayList<String> types = arguments != null ? arguments.getStringArrayList("filter") : null;
        if (types == null) {
            types = new ArrayList<>();
        }
        return new AlertDialog.Builder(getActivity())
                .setItems(types.toArray(new CharSequence[0]), null)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
