/*
 * Shows a date picker for choosing a birth date, capped at the moment the view is built, and
 * mirrors the picked date into a text label. onCreate reads an optional year-month-day string from
 * the arguments, and onCreateView, which runs after it, starts the picker on today and then moves
 * it to that stored date if the string splits into three parts. formatDate reads the picker back
 * whenever the label is refreshed. The set and cancel buttons pass clicks to DialogClickListener
 * with codes 0 and 1 and this fragment.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.TextView;

import com.whalemediamy.whalelive.R;

import androidx.fragment.app.DialogFragment;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import app.ui.callback.AppUtils;
import app.ui.callback.ItemSelectionCallback;

import unnamed.DialogClickListener;

public final class BirthdayDialog extends DialogFragment {

    public static final int DEFAULT_VALUE = 0;

    public View rootView;
    public String dateString;
    public ItemSelectionCallback<String> listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            // The value stays null when no arguments were supplied or the key is absent;
            // onCreateView treats null like a blank string and leaves the picker on today.
            dateString = arguments.getString("INTENT_OBJECT");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_birthday, null, false);
        Calendar c = Calendar.getInstance();
        if (rootView != null) {
            DatePicker datePicker = (DatePicker) rootView.findViewById(R.id.datePicker);
            if (datePicker != null) {
                // One Calendar instance supplies both this upper bound and the starting date
                // below, so both come from the same moment.
                datePicker.setMaxDate(c.getTimeInMillis());
            }
        }
        if (rootView != null) {
            DatePicker datePicker = (DatePicker) rootView.findViewById(R.id.datePicker);
            if (datePicker != null) {
                datePicker.init(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH),
                        (picker, year, monthOfYear, dayOfMonth) -> {
                            if (rootView != null) {
                                TextView dateTime = (TextView) rootView.findViewById(R.id.dateTime);
                                if (dateTime != null) {
                                    dateTime.setText(formatDate("EEE, MMM dd yyyy"));
                                }
                            }
                        });
            }
        }

        if (rootView != null) {
            TextView dateTime = (TextView) rootView.findViewById(R.id.dateTime);
            if (dateTime != null) {
                dateTime.setText(formatDate("EEE, MMM dd yyyy"));
            }
        }

        if (dateString != null && !isBlank(dateString)) {
            // Expected format: year-month-day
            List<String> parts = Arrays.asList(dateString.split("-", -1));
            if (parts.size() == 3) {
                int year = Integer.parseInt(parts.get(0));
                // Stored months count from 1 while DatePicker months count from 0: "1995-07-14"
                // becomes year 1995, month 6, day 14, which is 14 July 1995.
                int month = Integer.parseInt(parts.get(1)) - 1;
                int day = Integer.parseInt(parts.get(2));
                if (rootView != null) {
                    DatePicker datePicker = (DatePicker) rootView.findViewById(R.id.datePicker);
                    if (datePicker != null) {
                        datePicker.updateDate(year, month, day);
                    }
                }
            }
        }

        if (rootView != null) {
            TextView setBtn = (TextView) rootView.findViewById(R.id.setBtn);
            if (setBtn != null) {
                AppUtils.setOnThrottledClickListener(setBtn, new DialogClickListener(0, this));
            }
        }

        if (rootView != null) {
            TextView cancel = (TextView) rootView.findViewById(R.id.cancel);
            if (cancel != null) {
                AppUtils.setOnThrottledClickListener(cancel, new DialogClickListener(1, this));
            }
        }

        // requestFeature is only accepted before the window's content is set, which is why both
        // window changes run here while the view is still being created.
        if (getDialog() != null && getDialog().getWindow() != null) {
            Dialog backgroundDialog = getDialog();
            if (backgroundDialog != null) {
                Window window = backgroundDialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
            }
            Dialog featureDialog = getDialog();
            if (featureDialog != null) {
                Window window = featureDialog.getWindow();
                if (window != null) {
                    window.requestFeature(Window.FEATURE_NO_TITLE);
                }
            }
        }
        return rootView;
    }

    public final String formatDate(String format) {
        Calendar cal = Calendar.getInstance();
        // All three fields come from the same picker, and each falls back to 0 without a view or
        // picker. Fields not set here, such as the time of day, keep the current values from
        // Calendar.getInstance. Example: a picker at year 2000, month 0, day 5 with the pattern
        // above gives "Wed, Jan 05 2000".
        DatePicker yearPicker = rootView != null ? (DatePicker) rootView.findViewById(R.id.datePicker) : null;
        cal.set(Calendar.YEAR, yearPicker != null ? yearPicker.getYear() : 0);
        DatePicker monthPicker = rootView != null ? (DatePicker) rootView.findViewById(R.id.datePicker) : null;
        cal.set(Calendar.MONTH, monthPicker != null ? monthPicker.getMonth() : 0);
        DatePicker dayPicker = rootView != null ? (DatePicker) rootView.findViewById(R.id.datePicker) : null;
        cal.set(Calendar.DAY_OF_MONTH, dayPicker != null ? dayPicker.getDayOfMonth() : 0);

        CharSequence formatted = DateFormat.format(format, cal.getTime());
        return formatted != null ? formatted.toString() : null;
    }

    // True when the text is empty or consists only of whitespace characters
    private static boolean isBlank(String text) {
        for (int index = 0; index < text.length(); index++) {
            char ch = text.charAt(index);
            // A character counts as content only if both checks reject it, so a no-break space
            // (U+00A0), which isSpaceChar accepts and isWhitespace does not, is treated as blank.
            // An empty string skips the loop and counts as blank.
            if (!Character.isWhitespace(ch) && !Character.isSpaceChar(ch)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
