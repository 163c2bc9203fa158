/*
 * Stand-in for com.heetch.countrypicker.Country of the heetch country picker, which no registry here
 * serves: a country by ISO 3166 code and international dialing code (without "+").
 */
package com.heetch.countrypicker;

public class Country {
    public final String isoCode;
    public final String dialingCode;

    public Country(String isoCode, String dialingCode) {
        this.isoCode = isoCode;
        this.dialingCode = dialingCode;
    }

    public String getIsoCode() {
        return isoCode;
    }

    public String getDialingCode() {
        return dialingCode;
    }
}
