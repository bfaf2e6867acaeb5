/*
 * Callback extending zzj: p0 passes the received Status and Bundle, along with the
 * TaskCompletionSource stored at construction, on to zzab.c.
 */
package com.google.android.gms.internal.auth;

import android.os.Bundle;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

final class zzy extends zzj {
    public final TaskCompletionSource k;

    public zzy(TaskCompletionSource source) {
        k = source;
    }

    @Override
    public final void p0(Status status, Bundle bundle) {
        zzab.c(status, bundle, k);
    }
}
