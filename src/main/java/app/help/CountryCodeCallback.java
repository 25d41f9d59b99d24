package app.help;

/**
 * A receiver of picked country codes, under the name the country-code screen keeps it by
 * (CountryCodesFragment.countryCodeCallback).
 */
public interface CountryCodeCallback extends OnCountryCodeSelectedListener {
}
