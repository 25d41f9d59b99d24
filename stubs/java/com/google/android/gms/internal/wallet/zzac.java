// Stand-in for Google Pay's client (play-services-wallet, not served here): with no wallet service here every request
// fails.
package com.google.android.gms.internal.wallet;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import payments.WalletRequest;

public class zzac {
    public void zzs(WalletRequest request, TaskCompletionSource result) {
        result.setException(new ApiException(new Status(17, "Google Pay is not available")));
    }
}
