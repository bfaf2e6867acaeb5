package ir.privilor.core_ui;

/**
 * Holder classes for resource id groups.
 */
public final class AppResourceIds {
    /**
     * The nested class names follow Android resource types, and every group is empty.
     */
    public static final class drawable {
    }

    public static final class raw {
    }

    public static final class string {
    }

    public static final class xml {
    }
}
