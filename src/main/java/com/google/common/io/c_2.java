/*
 * Permission supplier holding either a ready FileAttribute or a failure. When a is 0 it returns b;
 * otherwise it throws an IOException reading "Could not find user" with b as its cause.
 */
package com.google.common.io;

import java.io.IOException;
import java.nio.file.attribute.FileAttribute;

public final class c_2 implements TempFileCreator.JavaNioCreator.PermissionSupplier {
    public final int a;
    public final Object b;

    public c_2(int i, Object obj) {
        this.a = i;
        this.b = obj;
    }

    @Override // com.google.common.io.TempFileCreator.JavaNioCreator.PermissionSupplier
    public final FileAttribute get() throws IOException {
        int i = this.a;
        Object obj = this.b;
        if (i != 0) {
            // A nonzero a needs b to be an IOException, or this cast throws ClassCastException.
            IOException iOException = (IOException) obj;
            TempFileCreator.JavaNioCreator.PermissionSupplier ignored = TempFileCreator.JavaNioCreator.b_2;
            throw new IOException("Could not find user", iOException);
        }
        FileAttribute attribute = (FileAttribute) obj;
        TempFileCreator.JavaNioCreator.PermissionSupplier ignored = TempFileCreator.JavaNioCreator.b_2;
        return attribute;
    }
}
