/*
 * Static wrappers around Android window-insets, SDK extension and CloseGuard APIs. Each one
 * forwards to a single platform call and fixes some of its arguments.
 */
package app.insets;

import android.graphics.Insets;
import android.os.CancellationSignal;
import android.os.ext.SdkExtensions;
import android.util.CloseGuard;
import android.view.WindowInsetsAnimationControlListener;
import android.view.WindowInsetsAnimationController;
import android.view.WindowInsetsController;

public abstract class WindowInsetsApiHelper {
    public static void noOp() {
    }

    public static int getSdkExtensionVersion() {
        return SdkExtensions.getExtensionVersion(30);
    }

    public static CloseGuard createCloseGuard() {
        return new CloseGuard();
    }

    public static void controlWindowInsetsAnimation(
            WindowInsetsController $this$controlWindowInsetsAnimation,
            int types,
            CancellationSignal signal,
            WindowInsetsAnimationControlListener listener) {
        // Passes -1L for the duration and null for the interpolator. The caller follows the
        // request only through signal and listener.
        $this$controlWindowInsetsAnimation.controlWindowInsetsAnimation(types, -1L, null, signal, listener);
    }

    public static WindowInsetsAnimationControlListener toControlListener(
            Object listener) {
        // This is an unchecked cast, so an argument that is not a listener throws
        // ClassCastException.
        return (WindowInsetsAnimationControlListener) listener;
    }

    public static void setInsetsAndAlpha(
            WindowInsetsAnimationController $this$setInsetsAndAlpha,
            Insets insets) {
        // Alpha is fixed at 1f and fraction at 0f, so only the insets vary between calls.
        $this$setInsetsAndAlpha.setInsetsAndAlpha(insets, 1f, 0f);
    }

    public static void setSystemBarsAppearance(
            WindowInsetsController $this$setSystemBarsAppearance, int appearance) {
        // The mask covers both light-bar flags, so set bits in appearance turn them on and missing
        // bits turn them off. An appearance of 0 turns both off.
        $this$setSystemBarsAppearance.setSystemBarsAppearance(appearance,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS |
                        WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }
}
