/*
 * Runnable that disposes of one resource through b.q. If that throws an Exception, it passes the
 * exception to Platform.a and then logs it at WARNING as "thrown by close()" through
 * ClosingFuture.a instead of propagating it.
 */
package com.google.common.util.concurrent;

import java.util.logging.Level;

public final class c_2 implements Runnable {
    public final AutoCloseable j;

    public c_2(AutoCloseable autoCloseable) {
        this.j = autoCloseable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AutoCloseable autoCloseable = this.j;
        LazyLogger lazyLogger = ClosingFuture.a;
        try {
            b.q(autoCloseable);
        } catch (Exception e) {
            Platform.a(e);
            ClosingFuture.a.a().log(Level.WARNING, "thrown by close()", e);
        }
    }
}
