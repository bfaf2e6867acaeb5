/*
 * Static helpers in two groups. Compose helpers pass an integer through SdpHelperKt.a and feed the
 * value to arrangement, shape, size, clip and spacer builders. Some of them bracket a resource or
 * theme read between a call to O with a key and a later G or X on the same Composer. Release
 * helpers p and q dispose of an object according to its runtime type, and the remaining methods
 * build strings by concatenation.
 */
package com.google.common.util.concurrent;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;

import androidx.compose.foundation.DarkThemeKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.res.StringResources_androidKt;

import ir.dravivia.sdpcompose.SdpHelperKt;
import ir.privilor.core_ui.Sizing;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import kotlin.NoWhenBranchMatchedException;
import kotlin.text.StringsKt;

import okio.Path;

public abstract class b {

    /**
     * Feeds SdpHelperKt.a(it) to Arrangement.g, then passes that arrangement, the horizontal
     * alignment and $changed to ColumnKt.a; b below does the same for rows with a vertical
     * alignment.
     */
    public static ColumnMeasurePolicy a(int it, Composer $composer, BiasAlignment.Horizontal horizontal, Composer composer, int $changed) {
        return ColumnKt.a(Arrangement.g(SdpHelperKt.a(it, $composer)), horizontal, composer, $changed);
    }

    public static RowMeasurePolicy b(int it, Composer $composer, BiasAlignment.Vertical vertical, Composer composer, int $changed) {
        return RowKt.a(Arrangement.g(SdpHelperKt.a(it, $composer)), vertical, composer, $changed);
    }

    public static RoundedCornerShape c(Sizing $this$roundedShape, int it, ComposerImpl $composer) {
        // getClass only makes a null receiver throw NullPointerException; the Sizing value is not
        // otherwise used, and the same holds in f, g and u.
        $this$roundedShape.getClass();
        return RoundedCornerShapeKt.b(SdpHelperKt.a(it, $composer));
    }

    /**
     * Adds a spacer sized by SizeKt.h with SdpHelperKt.a(it) to composer, then returns
     * MaterialTheme.c read from $composer2, so the spacer is emitted even though only the
     * typography is returned.
     */
    public static Typography d(int it, ComposerImpl $composer, Modifier.Companion companion, ComposerImpl composer, ComposerImpl $composer2) {
        Modifier modifierH = SizeKt.h(companion, SdpHelperKt.a(it, $composer));
        SpacerKt.a(composer, modifierH);
        return MaterialTheme.c($composer2);
    }

    /**
     * The size is applied before the clip, so the chain is modifier, then SizeKt.h, then ClipKt.a
     * with shape.
     */
    public static Modifier e(int it, ComposerImpl $composer, Modifier modifier, RoundedCornerShape shape) {
        return ClipKt.a(SizeKt.h(modifier, SdpHelperKt.a(it, $composer)), shape);
    }

    public static Modifier f(Sizing $this$sizedModifier, int it, ComposerImpl $composer, Modifier.Companion companion) {
        $this$sizedModifier.getClass();
        return SizeKt.p(companion, SdpHelperKt.a(it, $composer));
    }

    /**
     * Unlike e, the shape is built here from SdpHelperKt.a(it) rather than passed in, and no size
     * is applied.
     */
    public static Modifier g(Sizing $this$clippedModifier, int it, ComposerImpl $composer, Modifier modifier) {
        $this$clippedModifier.getClass();
        return ClipKt.a(modifier, RoundedCornerShapeKt.b(SdpHelperKt.a(it, $composer)));
    }

    /**
     * The string is read from $composer between O(key) and G() on the receiver, and that string is
     * returned; i differs only in ending with X(flag).
     */
    public static String h(Composer $this$stringResource, int key, int resId, Composer $composer) {
        $this$stringResource.O(key);
        String string = StringResources_androidKt.a(resId, $composer);
        $this$stringResource.G();
        return string;
    }

    public static String i(ComposerImpl $this$stringResourceWithFlag, int key, int resId, ComposerImpl $composer, boolean flag) {
        $this$stringResourceWithFlag.O(key);
        String string = StringResources_androidKt.a(resId, $composer);
        $this$stringResourceWithFlag.X(flag);
        return string;
    }

    /**
     * StringsKt.b0 is applied to the whole concatenation, not to each part, and its CharSequence
     * result is turned back into a String.
     */
    public static String j(String str, String term3, String term4) {
        return StringsKt.b0(str + term3 + term4).toString();
    }

    /**
     * pathString comes first: with "at " and an okio path a/b the result is "at a/b".
     */
    public static String k(Path path, String pathString) {
        return new StringBuilder(pathString).append(path).toString();
    }

    /**
     * flag lands right after str, ahead of the parts: "x=", true, "a", "b", "c" gives "x=trueabc";
     * the builder is returned for further appends.
     */
    public static StringBuilder l(String str, String part1, String part2, String str2, boolean flag) {
        return new StringBuilder(str).append(flag).append(part1).append(part2).append(str2);
    }

    /**
     * O(branch) and X(isDark) run on the receiver first; the exception is returned, not thrown, so
     * the caller must throw it.
     */
    public static NoWhenBranchMatchedException m(ComposerImpl $this$noWhenBranch, int branch, boolean isDark) {
        $this$noWhenBranch.O(branch);
        $this$noWhenBranch.X(isDark);
        return new NoWhenBranchMatchedException();
    }

    /**
     * Same spacer as in d without reading the theme; o repeats it for ComposerImpl arguments.
     */
    public static void n(int it, Composer $composer, Modifier.Companion companion, Composer composer) {
        Modifier modifierH = SizeKt.h(companion, SdpHelperKt.a(it, $composer));
        SpacerKt.a(composer, modifierH);
    }

    public static void o(int it, ComposerImpl $composer, Modifier.Companion companion, ComposerImpl composer) {
        Modifier modifierH = SizeKt.h(companion, SdpHelperKt.a(it, $composer));
        SpacerKt.a(composer, modifierH);
    }

    /**
     * A non-null closeable is closed and p returns; a null one matches no type check and ends in
     * IllegalArgumentException.
     */
    public static void p(AutoCloseable closeable) {
        try {
            if (closeable instanceof AutoCloseable) {
                closeable.close();
                return;
            }
            if (closeable instanceof ExecutorService) {
                ExecutorService executorService = (ExecutorService) closeable;
                if (executorService != ForkJoinPool.commonPool() && !executorService.isTerminated()) {
                    executorService.shutdown();
                    boolean terminated = false;
                    boolean interrupted = false;
                    while (!terminated) {
                        try {
                            terminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
                        } catch (InterruptedException e) {
                            if (!interrupted) {
                                executorService.shutdownNow();
                                interrupted = true;
                            }
                        }
                    }
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                        return;
                    }
                    return;
                }
                return;
            }
            if (closeable instanceof TypedArray) {
                ((TypedArray) closeable).recycle();
            } else if (closeable instanceof MediaMetadataRetriever) {
                ((MediaMetadataRetriever) closeable).release();
            } else {
                if (!(closeable instanceof MediaDrm)) {
                    throw new IllegalArgumentException();
                }
                ((MediaDrm) closeable).release();
            }
        } catch (Throwable th) {
            // close may throw a checked Exception; sneakyThrow lets it leave p unchanged, though p
            // declares none.
            throw sneakyThrow(th);
        }
    }

    /**
     * Disposes of object by its runtime type, checked in this order: close, executor shutdown,
     * recycle, then release. Anything else, null included, throws IllegalArgumentException. An
     * object of several of these types gets only the first matching treatment, so AutoCloseable
     * wins.
     */
    public static void q(Object object) throws Exception {
        if (object instanceof AutoCloseable) {
            ((AutoCloseable) object).close();
            return;
        }
        if (object instanceof ExecutorService) {
            ExecutorService executorService = (ExecutorService) object;
            // The common pool is left running, and an already terminated executor needs nothing.
            if (executorService == ForkJoinPool.commonPool() || executorService.isTerminated()) {
                return;
            }
            // shutdown refuses new tasks but lets queued ones finish; the loop then waits in
            // one-day slices until termination, so q blocks for as long as any task keeps running.
            executorService.shutdown();
            boolean terminated = false;
            boolean interrupted = false;
            while (!terminated) {
                try {
                    terminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
                } catch (InterruptedException e) {
                    // Only the first interrupt escalates to shutdownNow, which interrupts running
                    // tasks; later interrupts are absorbed and the wait goes on.
                    if (!interrupted) {
                        executorService.shutdownNow();
                        interrupted = true;
                    }
                }
            }
            // awaitTermination clears the interrupt flag when it throws, so the flag is set again
            // here for the caller to see.
            if (interrupted) {
                Thread.currentThread().interrupt();
                return;
            }
            return;
        }
        if (object instanceof TypedArray) {
            ((TypedArray) object).recycle();
            return;
        }
        if (object instanceof MediaMetadataRetriever) {
            ((MediaMetadataRetriever) object).release();
        } else {
            if (!(object instanceof MediaDrm)) {
                throw new IllegalArgumentException();
            }
            ((MediaDrm) object).release();
        }
    }

    /**
     * Appends in argument order: true, "/", false, "." adds "true/false.".
     */
    public static void r(StringBuilder $this$appendAll, boolean value, String str, boolean value2, String str2) {
        $this$appendAll.append(value);
        $this$appendAll.append(str);
        $this$appendAll.append(value2);
        $this$appendAll.append(str2);
    }

    /**
     * DarkThemeKt.a is read from $composer between O(key) and G() on the receiver, and its boolean
     * is returned.
     */
    public static boolean s(Composer $this$isDarkTheme, int key, Composer $composer) {
        $this$isDarkTheme.O(key);
        boolean zA = DarkThemeKt.a($composer);
        $this$isDarkTheme.G();
        return zA;
    }

    /**
     * O and G run back to back with nothing between them; returning bl unboxes it, so a null bl
     * throws NullPointerException.
     */
    public static boolean t(Composer $this$unboxBoolean, int key, Boolean bl) {
        $this$unboxBoolean.O(key);
        $this$unboxBoolean.G();
        return bl;
    }

    /**
     * Like f, but SizeKt.h is applied to the given modifier rather than to a fresh companion.
     */
    public static Modifier u(Sizing $this$sizedModifierHeight, int it, ComposerImpl $composer, Modifier modifier) {
        $this$sizedModifierHeight.getClass();
        return SizeKt.h(modifier, SdpHelperKt.a(it, $composer));
    }

    /**
     * Like n, but sizes the spacer with SizeKt.t instead of SizeKt.h.
     */
    public static void v(int it, Composer $composer, Modifier.Companion companion, Composer composer) {
        Modifier modifierT = SizeKt.t(companion, SdpHelperKt.a(it, $composer));
        SpacerKt.a(composer, modifierT);
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
