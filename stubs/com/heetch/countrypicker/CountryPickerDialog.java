/*
 * Stand-in for com.heetch.countrypicker.CountryPickerDialog of the heetch country picker, which no
 * registry here serves: a dialog listing the countries (names in the default locale, with dialing
 * codes) in alphabetical order; a tap picks one, tells the callbacks and closes the dialog.
 */
package com.heetch.countrypicker;

import android.app.Dialog;
import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.text.Collator;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CountryPickerDialog extends Dialog {
    public CountryPickerDialog(Context context, CountryPickerCallbacks callbacks) {
        super(context);
        List<Country> countries = new ArrayList<>(Utils.getCountries());
        Collator collator = Collator.getInstance();
        countries.sort((a, b) -> collator.compare(displayName(a), displayName(b)));
        List<String> rows = new ArrayList<>();
        for (Country country : countries) {
            rows.add(displayName(country) + " (+" + country.getDialingCode() + ")");
        }
        ListView list = new ListView(context);
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, rows));
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (callbacks != null) {
                callbacks.onCountrySelected(countries.get(position), 0);
            }
            dismiss();
        });
        setContentView(list);
    }

    private static String displayName(Country country) {
        return new Locale("", country.getIsoCode()).getDisplayCountry();
    }
}
