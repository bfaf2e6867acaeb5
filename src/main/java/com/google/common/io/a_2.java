/*
 * Two-mode helper keyed by a. As a permission supplier it returns an owner-only read/write POSIX
 * attribute when a is 1, and otherwise throws an IOException naming the default file system. As a
 * Closer suppressor it records the later throwable th2 as suppressed on th.
 */
package com.google.common.io;

import java.io.Closeable;
import java.io.IOException;
import java.nio.file.FileSystems;
import java.nio.file.attribute.FileAttribute;
import java.nio.file.attribute.PosixFilePermissions;

public final class a_2 implements TempFileCreator.JavaNioCreator.PermissionSupplier, Closer.Suppressor {
    public final int a;

    public a_2(int i) {
        this.a = i;
    }

    @Override // com.google.common.io.TempFileCreator.JavaNioCreator.PermissionSupplier
    public final FileAttribute get() throws IOException {
        int i = this.a;
        if (i != 1) {
            TempFileCreator.JavaNioCreator.PermissionSupplier ignored = TempFileCreator.JavaNioCreator.b_2;
            throw new IOException("unrecognized FileSystem type " + FileSystems.getDefault());
        }
        TempFileCreator.JavaNioCreator.PermissionSupplier ignored = TempFileCreator.JavaNioCreator.b_2;
        // b.w parses "rw-------", so files created with this attribute are readable and writable
        // only by their owner.
        return PosixFilePermissions.asFileAttribute(b.w());
    }

    @Override // com.google.common.io.Closer.Suppressor
    public final void suppress(Closeable closeable, Throwable th, Throwable th2) {
        // A later exception from closing is kept on the first one.
        th.addSuppressed(th2);
    }
}
