package ir.privilor.core;

public final class BuildConfig {
}
