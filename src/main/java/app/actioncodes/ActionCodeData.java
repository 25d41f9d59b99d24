package app.actioncodes;

import app.factors.FactorInfo;

/** The data an email action code carries: its email, the email it replaces, or the second factor. */
public class ActionCodeData {
    public final String email;
    public final String previousEmail;
    public final FactorInfo factorInfo;

    public ActionCodeData(String email, String previousEmail, FactorInfo factorInfo) {
        this.email = email;
        this.previousEmail = previousEmail;
        this.factorInfo = factorInfo;
    }
}
