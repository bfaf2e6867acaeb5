/*
 * Binder status callback: each Status it receives is passed to zzab.c together with a null Bundle
 * and the TaskCompletionSource given at construction.
 */
package com.google.android.gms.internal.auth;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.IStatusCallback;
import com.google.android.gms.tasks.TaskCompletionSource;

final class zzx extends IStatusCallback.Stub {
    public final TaskCompletionSource k;

    public zzx(TaskCompletionSource source) {
        k = source;
    }

    @Override
    public final void K(Status status) {
        zzab.c(status, null, k);
    }
}
