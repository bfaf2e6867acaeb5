/*
 * Client-side proxy over an IBinder. c opens a request Parcel stamped with the interface token l,
 * and the caller writes arguments into it. d then sends it with a transaction code, checks the
 * reply for a remote exception and recycles both parcels.
 */
package com.google.android.gms.internal.base;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public class zaa implements IInterface {
    public final IBinder k;
    public final String l;

    public zaa(IBinder binder, String str) {
        this.k = binder;
        this.l = str;
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.k;
    }

    public final Parcel c() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(this.l);
        return obtain;
    }

    public final void d(Parcel parcel, int i) {
        try {
            Parcel obtain = Parcel.obtain();
            try {
                this.k.transact(i, parcel, obtain, 0);
                // readException rethrows any exception the remote side wrote into the reply; the
                // reply is otherwise recycled unread.
                obtain.readException();
            } finally {
                // Both parcels are recycled even on failure, so a request passed to d must not be
                // used again.
                parcel.recycle();
                obtain.recycle();
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
