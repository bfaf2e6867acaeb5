package ir.privilor.core;

public final class R {
    public static final class string {
    }
}
