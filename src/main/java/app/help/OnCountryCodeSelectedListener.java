package app.help;

import com.bellador.app.model.common.CountryCode;

/** Receives the country code that a row of a country-code list was tapped for. */
public interface OnCountryCodeSelectedListener {
    void onCountrySelected(CountryCode countryCode);
}
