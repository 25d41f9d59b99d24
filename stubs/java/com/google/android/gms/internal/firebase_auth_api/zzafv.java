// Stand-in for Firebase Auth's reset-password response (firebase-auth, not served here).
package com.google.android.gms.internal.firebase_auth_api;

/** Stand-in: the answer to an action code check: email, new email, request type and second factor. */
public class zzafv {
    public String email;
    public String newEmail;
    public String requestType;
    public Object mfaInfo;

    public Object zza() {
        return mfaInfo;
    }

    public String zzb() {
        return email;
    }

    public String zzc() {
        return newEmail;
    }

    public String zzd() {
        return requestType;
    }

    public boolean zze() {
        return email != null;
    }

    public boolean zzf() {
        return mfaInfo != null;
    }

    public boolean zzg() {
        return newEmail != null;
    }

    public boolean zzh() {
        return requestType != null;
    }
}
