/*
 * Groups independent static helpers with no shared state or fields: Compose helpers that size
 * spacers, wrap composer calls, remember a coroutine scope and build a row measure policy; hash
 * combiners of the form (hash + element hash) * multiplier; and small builders joining strings,
 * numbers, booleans, Dp and Color values. None of these methods calls another, but callers depend
 * on exact argument order, which often differs from output order.
 */
package app.compose.helpers;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RememberedCoroutineScope;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope$drawContext$1;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.unit.Dp;

import ir.dravivia.sdpcompose.SdpHelperKt;

import java.util.ArrayList;

import kotlin.KotlinNothingValueException;
import kotlin.ResultKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public abstract class ComposeUtils {

    /**
     * Calls composer.M() first, then passes SdpHelperKt.a(sdpValue, sizeComposer) to SizeKt.h on
     * modifier and the result to SpacerKt.a with spacerComposer; the three composers are taken
     * separately.
     */
    public static void addSizedSpacer(Composer composer, int sdpValue, Composer sizeComposer, Modifier.Companion modifier, Composer spacerComposer) {
        composer.M();
        SpacerKt.a(spacerComposer, SizeKt.h(modifier, SdpHelperKt.a(sdpValue, sizeComposer)));
    }

    public static void drawWithColor(CanvasDrawScope$drawContext$1 drawContext, long color) {
        drawContext.a().r();
        drawContext.h(color);
    }

    public static void appendFourParts(StringBuilder builder, Integer x, String sep1, Integer y, String sep2) {
        builder.append(x);
        builder.append(sep1);
        builder.append(y);
        builder.append(sep2);
    }

    /**
     * Example: position 2, centerX 3, offset 1 and multiplier 4 give (2*3+1)*4 = 28.
     */
    public static float scaleAndOffset(float position, float centerX, float offset, float multiplier) {
        return (position * centerX + offset) * multiplier;
    }

    /**
     * Subtracts oldMin, multiplies by the third argument and adds newMin: progress 0.75, oldMin
     * 0.5, oldRange 2 and newMin 10 give 0.25*2+10 = 10.5.
     */
    public static float mapRange(float progress, float oldMin, float oldRange, float newMin) {
        return (progress - oldMin) * oldRange + newMin;
    }

    /**
     * Float.hashCode uses the raw float bits, so 0.0f and -0.0f combine to different results.
     */
    public static int hashFloatCombined(float v, int h0, int h) {
        int eh = Float.hashCode(v);
        return (h0 + eh) * h;
    }

    /**
     * Integer.hashCode returns v itself: v 5, h0 10, h 31 give (10+5)*31 = 465; large products
     * wrap silently in int arithmetic.
     */
    public static int hashIntCombined(int v, int h0, int h) {
        int eh = Integer.hashCode(v);
        return (h0 + eh) * h;
    }

    /**
     * The flag comes last here; Boolean.hashCode gives 1231 for true and 1237 for false, so h0 0
     * and h 31 yield 38161 for true.
     */
    public static int hashBooleanCombined(int h0, int h, boolean c) {
        int eh = Boolean.hashCode(c);
        return (h0 + eh) * h;
    }

    // common "hash = (hash + h) * L" combiner
    public static int hashLongCombined(int hash, long value, int prime) {
        // Long.hashCode folds the value as (int)(value ^ (value >>> 32)), so value 1 with hash 0
        // and prime 31 returns 31.
        return (hash + Long.hashCode(value)) * prime;
    }

    /**
     * The result of raw.J(constraints) is added to out as a side effect; the returned itemSize + x
     * does not depend on it.
     */
    public static int measureAndAdd(Measurable raw, long constraints, ArrayList out, int itemSize, int x) {
        out.add(raw.J(constraints));
        return itemSize + x;
    }
    public static java.lang.String concatIntString(int v, java.lang.String prefix) {
        return new java.lang.StringBuilder(prefix).append(v).toString();
    }

    public static java.lang.String concatStrings(java.lang.String left, java.lang.String right) {
        return left + right;
    }

    /**
     * Passes o to ResultKt.b, then returns a new KotlinNothingValueException without throwing it,
     * so throwing is left to the caller.
     */
    public static KotlinNothingValueException throwNotImplemented(java.lang.Object o) {
        ResultKt.b(o);
        return new KotlinNothingValueException();
    }

    public static void appendDp(float spacing, java.lang.StringBuilder builder, java.lang.String suffix) {
        builder.append((Object) Dp.b(spacing));
        builder.append(suffix);
    }

    /**
     * Calls H(key) before a(value, content) on the same composer; withKeyImpl repeats this for
     * ComposerImpl.
     */
    public static void withKeyComposer(int key, Composer composer, int value, Function2 content) {
        composer.H(key);
        composer.a(value, content);
    }

    public static void withKeyImpl(int key, ComposerImpl composer, int value, Function2 content) {
        composer.H(key);
        composer.a(value, content);
    }

    /**
     * Same flow as addSizedSpacer but with SizeKt.t in place of SizeKt.h and without a
     * composer.M() call.
     */
    public static void addWidthSpacer(int sdpValue, ComposerImpl sizeComposer, Modifier.Companion modifier, ComposerImpl spacerComposer) {
        SpacerKt.a(spacerComposer, SizeKt.t(modifier, SdpHelperKt.a(sdpValue, sizeComposer)));
    }

    /**
     * Output order is a, x, b, y: a "w=", b ",h=", x 3 and y 4 give w=3,h=4.
     */
    public static java.lang.String concatStringIntStringInt(java.lang.String a, java.lang.String b, int x, int y) {
        return new java.lang.StringBuilder(a).append(x).append(b).append(y).toString();
    }

    public static java.lang.String concatThreeStrings(java.lang.String a, java.lang.String b, java.lang.String c) {
        return new java.lang.StringBuilder(a).append(b).append(c).toString();
    }

    /**
     * Mutates the caller's builder and returns all its content, including text it held before; the
     * other String-returning append helpers below work the same way.
     */
    public static java.lang.String appendFloatChar(java.lang.StringBuilder builder, float value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static java.lang.String appendIntChar(java.lang.StringBuilder builder, int value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static java.lang.String appendTwoStrings(java.lang.StringBuilder builder, java.lang.String a, java.lang.String b) {
        builder.append(a);
        builder.append(b);
        return builder.toString();
    }

    public static java.lang.String appendBooleanChar(java.lang.StringBuilder builder, boolean value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static java.lang.String appendBooleanString(java.lang.StringBuilder builder, boolean value, java.lang.String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Returns the builder, not a String, so callers can keep appending: 1, 2, "(", ", ", ")" build
     * (1, 2).
     */
    public static StringBuilder buildIntPairString(int first, int second, String prefix, String separator, String suffix) {
        return new StringBuilder(prefix).append(first).append(separator).append(second).append(suffix);
    }

    public static StringBuilder buildIntStrings(int value, String a, String b) {
        return new StringBuilder(a).append(value).append(b);
    }

    public static StringBuilder buildThreeStrings(String prefix, String value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static void appendColor(long color, StringBuilder builder, String suffix) {
        builder.append((Object) Color.i(color));
        builder.append(suffix);
    }

    /**
     * Builds a new scope from context on every call and hands that same instance to composer.H
     * before returning it.
     */
    public static RememberedCoroutineScope rememberScope(CoroutineContext context, ComposerImpl composer) {
        RememberedCoroutineScope scope = new RememberedCoroutineScope(context);
        composer.H(scope);

        return scope;
    }

    /**
     * The Sdp-converted spacing goes through Arrangement.g, then RowKt.a combines it with
     * alignment, composer and flags into the returned policy.
     */
    public static RowMeasurePolicy rowPolicy(int spacing, ComposerImpl spacingComposer, BiasAlignment.Vertical alignment, ComposerImpl composer, int flags)
    {
        return RowKt.a(Arrangement.g(SdpHelperKt.a(spacing, spacingComposer)), alignment, composer, flags);
    }
}
