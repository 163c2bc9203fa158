/*
 * Stand-in for com.heetch.countrypicker.CountryPickerCallbacks of the heetch country picker, which no
 * registry here serves: told of the country picked in a CountryPickerDialog. The stand-in has no flag
 * images, so flagResId is 0.
 */
package com.heetch.countrypicker;

public interface CountryPickerCallbacks {
    void onCountrySelected(Country country, int flagResId);
}
