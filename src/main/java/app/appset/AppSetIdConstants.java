/*
 * Declares the app_set_id Play services Feature at version 1, plus an array holding only it.
 */
package app.appset;

import com.google.android.gms.common.Feature;

public abstract class AppSetIdConstants {
    public static final Feature appSetIdFeature = new Feature("app_set_id", 1L);
    public static final Feature[] features = {appSetIdFeature};
}
