/*
 * Builds logging payload messages from a response code, a debug message and integer codes, and
 * shortens exception descriptions for logs. Each builder runs inside a try block: a failure is
 * passed to zze.zzm under the BillingLogger tag and the method returns null, so callers must
 * handle a null payload. The two-level builders fill a zzke entry, attach it to a zzjx builder
 * with the second integer, then call zzf.
 */
package app.billing5;

import com.google.android.gms.internal.play_billing.zzbf;
import com.google.android.gms.internal.play_billing.zze;
import com.google.android.gms.internal.play_billing.zzjx;
import com.google.android.gms.internal.play_billing.zzjz;
import com.google.android.gms.internal.play_billing.zzkb;
import com.google.android.gms.internal.play_billing.zzkd;
import com.google.android.gms.internal.play_billing.zzke;
import com.google.android.gms.internal.play_billing.zzki;

public abstract class BillingLogHelper {
    public static final int ZERO;

    static {
        ZERO = 0;
    }

    /**
     * Payload holding only the single integer i; null when building fails.
     */
    public static zzkd createSimplePayload(int i) {
        try {
            zzkb simpleBuilder = zzkd.zzc();
            simpleBuilder.zzn(i);
            return (zzkd) simpleBuilder.zzf();
        } catch (Exception exception) {
            zze.zzm("BillingLogger", "Unable to create logging payload", exception);
            return null;
        }
    }

    /**
     * The entry takes responseCode and debugMessage from trim and the first integer; the outer
     * payload takes the second.
     */
    public static zzjz createLogPayload(int i, int i2, HandlePopup trim) {
        try {
            zzjx payloadBuilder = zzjz.zzc();
            zzke logBuilder = zzki.zzc();
            logBuilder.zzn(trim.responseCode);
            logBuilder.zzm(trim.debugMessage);
            logBuilder.zzo(i);
            payloadBuilder.zza(logBuilder);
            payloadBuilder.zzn(i2);
            return (zzjz) payloadBuilder.zzf();
        } catch (Exception exception) {
            zze.zzm("BillingLogger", "Unable to create logging payload", exception);
            return null;
        }
    }

    /**
     * Same shape as createLogPayload, but catches any Throwable and adds str to the entry only
     * when it is non-null.
     */
    public static zzjz createLogPayloadWithString(int i, int i2, HandlePopup trim, String str) {
        try {
            zzke logBuilder = zzki.zzc();
            logBuilder.zzn(trim.responseCode);
            logBuilder.zzm(trim.debugMessage);
            logBuilder.zzo(i);
            if (str != null) {
                logBuilder.zza(str);
            }

            zzjx payloadBuilder = zzjz.zzc();
            payloadBuilder.zza(logBuilder);
            payloadBuilder.zzn(i2);
            return (zzjz) payloadBuilder.zzf();
        } catch (Throwable throwable) {
            zze.zzm("BillingLogger", "Unable to create logging payload", throwable);
            return null;
        }
    }

    /**
     * Joins simple class name, a colon and the zzbf.zzb form of the message, cut to 40 characters;
     * for an IllegalStateException the prefix takes 22, leaving 18 for the message. A null
     * exception gives null.
     */
    public static String truncatedExceptionInfo(Exception exc) {
        if (exc == null)
            return null;

        try {
            String info = exc.getClass().getSimpleName() + ":" + zzbf.zzb(exc.getMessage());
            if (info.length() > 40)
                return info.substring(0, 40);
            else
                return info;

        } catch (Throwable throwable) {
            zze.zzm("BillingLogger", "Unable to get truncated exception info", throwable);
            return null;
        }
    }
}
