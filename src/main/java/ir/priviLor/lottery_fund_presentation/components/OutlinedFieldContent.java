/*
 * Builds one of three outlined text fields through OutlinedTextFieldKt.b, chosen by variant, from
 * a shared text value, change callback, label, spacing, color scheme and done callback. Every
 * branch runs the same check on the composer first and calls composer.x when it fails. Otherwise
 * it assembles a modifier, a shape, TextFieldColors, keyboard options, keyboard actions wrapping
 * onDone and a label lambda, then passes them in. Variant 0 also supplies a TextStyle and uses
 * different padding and colors; variant 1 and the default differ only in the handler and label
 * classes they build.
 */
package ir.privilor.lottery_fund_presentation.components;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.OutlinedTextFieldDefaults;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import app.ui.drawer.AiWaitingSurfaceRestart;
import app.ui.lambdas.KeyboardActionHandler;
import ir.dravivia.sdpcompose.SdpHelperKt;
import ir.privilor.core_ui.Sizing;
import ir.privilor.core_ui.Spacing;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OutlinedFieldContent implements Function2 {
    /**
     * 0 selects the styled field, 1 the ImeActionHandler and FieldLabel form, and any other value
     * the KeyboardActionHandler and AiWaitingSurfaceRestart form.
     */
    public final int variant;
    public final Spacing spacing;
    public final ColorScheme colorScheme;
    public final Function0 onDone;
    public final String text;
    public final Function1 onValueChange;
    public final String label;

    /**
     * The caller picks the variant; nothing checks its range, and every value above 1 reaches the
     * default branch.
     */
    public OutlinedFieldContent(Spacing spacing, Sizing sizing, ColorScheme colorScheme, Function0 onDone, String text, Function1 onValueChange, String label, int variant) {
        this.variant = variant;
        this.spacing = spacing;
        this.colorScheme = colorScheme;
        this.onDone = onDone;
        this.text = text;
        this.onValueChange = onValueChange;
        this.label = label;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        // Each branch compares the object from composer.g against this by identity; a match means
        // a new handler is built.
        Object empty = Composer.Companion.a;
        Modifier.Companion companion = Modifier.Companion.j;
        String label = this.label;
        Function0 onDone = this.onDone;
        ColorScheme colorScheme = this.colorScheme;
        Spacing spacing = this.spacing;
        switch (variant) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    int flags = ((Number) changedArg).intValue();
                    // Same check as in the other branches: for flags 2 the two arguments are 0 and
                    // false, and for flags 3 they are 1 and true.
                    if (composer.F(flags & 1, (flags & 3) != 2)) {
                        // Unlike the other two branches, this one passes spacing.extraLarge,
                        // converted by SdpHelperKt.a, to PaddingKt.f once rather than to
                        // PaddingKt.g twice.
                        Modifier modifier = PaddingKt.f(SizeKt.f(companion, 1.0f), SdpHelperKt.a(spacing.extraLarge, composer));
                        // Only this branch builds a TextStyle, starting from a MaterialTheme.c
                        // value with FontWeight.q; the other branches pass null in its place.
                        TextStyle style = TextStyle.a(MaterialTheme.c(composer).k, 0L, 0L, FontWeight.q, null, 0L, 5, 0, 0L, null, null, 16744443);
                        RoundedCornerShape shape = RoundedCornerShapeKt.b(SdpHelperKt.a(12, composer));
                        long primaryColor = colorScheme.a;
                        // Color.b gets 0.24f here and 0.26f in the other two branches.
                        long fadedColor = Color.b(0.24f, colorScheme.A_3);
                        long surfaceColor = colorScheme.p;
                        // surfaceColor fills both the second and third slots; this branch leaves
                        // the sixth slot at 0L where the others pass focusedColor, and its
                        // trailing int differs as well.
                        TextFieldColors colors = OutlinedTextFieldDefaults.c(0L, surfaceColor, surfaceColor, 0L, 0L, 0L, primaryColor, fadedColor, colorScheme.a, colorScheme.s, composer, 2122311631);
                        // All three branches build KeyboardOptions with the same arguments.
                        KeyboardOptions keyboardOptions = new KeyboardOptions(9, 7, 115);
                        // A new ImeActionHandler is made and handed to composer.H only when
                        // composer.N(onDone) is true or composer.g returns the empty sentinel;
                        // otherwise the object from composer.g is used as it is.
                        boolean changed = composer.N(onDone);
                        Object remembered = composer.g();
                        if (changed || remembered == empty) {
                            remembered = new ImeActionHandler(1, onDone);
                            composer.H(remembered);
                        }
                        // Only the first callback slot gets the handler; the next two are null.
                        KeyboardActions keyboardActions = new KeyboardActions((Function1) remembered, null, null, 62);
                        // Each branch wraps its label under its own fixed key; FieldLabel gets the
                        // label with 2 here and with 6 in variant 1.
                        ComposableLambdaImpl labelContent = ComposableLambdaKt.c(-1822050730, new FieldLabel(label, 2), composer);
                        // text is a final field, so showing an edited value needs a new instance
                        // built with the new text after onValueChange runs.
                        OutlinedTextFieldKt.b(this.text, this.onValueChange, modifier, false, style, labelContent, null, null, null, false, null, keyboardOptions, keyboardActions, true, 0, 0, shape, colors, composer, 1572864, 12779520, 0, 1867672);
                    } else {
                        composer.x();
                    }
                    return unit;
                }
            case 1:
                {
                    Composer composer = (Composer) composerArg;
                    int flags = ((Number) changedArg).intValue();
                    if (composer.F(flags & 1, (flags & 3) != 2)) {
                        // Variant 1 and the default pass the same SdpHelperKt.a value twice to
                        // PaddingKt.g.
                        Modifier modifier = PaddingKt.g(SizeKt.f(companion, 1.0f), SdpHelperKt.a(spacing.extraLarge, composer), SdpHelperKt.a(spacing.extraLarge, composer));
                        RoundedCornerShape shape = RoundedCornerShapeKt.b(SdpHelperKt.a(12, composer));
                        long primaryColor = colorScheme.a;
                        long fadedColor = Color.b(0.26f, colorScheme.A_3);
                        long surfaceColor = colorScheme.p;
                        long focusedColor = colorScheme.a;
                        // focusedColor and primaryColor both read colorScheme.a, so the sixth,
                        // seventh and ninth slots get the same value.
                        TextFieldColors colors = OutlinedTextFieldDefaults.c(0L, surfaceColor, surfaceColor, 0L, 0L, focusedColor, primaryColor, fadedColor, focusedColor, colorScheme.s, composer, 2122311375);
                        KeyboardOptions keyboardOptions = new KeyboardOptions(9, 7, 115);
                        boolean changed = composer.N(onDone);
                        Object remembered = composer.g();
                        if (changed || remembered == empty) {
                            // Variant 1 builds ImeActionHandler with 4; variant 0 uses 1, and the
                            // default branch builds a KeyboardActionHandler with 8 instead.
                            remembered = new ImeActionHandler(4, onDone);
                            composer.H(remembered);
                        }
                        KeyboardActions keyboardActions = new KeyboardActions((Function1) remembered, null, null, 62);
                        ComposableLambdaImpl labelContent = ComposableLambdaKt.c(-1567033228, new FieldLabel(label, 6), composer);
                        // Passes null where variant 0 passes its TextStyle, and its trailing int
                        // differs from variant 0's.
                        OutlinedTextFieldKt.b(this.text, this.onValueChange, modifier, false, null, labelContent, null, null, null, false, null, keyboardOptions, keyboardActions, true, 0, 0, shape, colors, composer, 1572864, 12779520, 0, 1867704);
                    } else {
                        composer.x();
                    }
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    int flags = ((Number) changedArg).intValue();
                    if (composer.F(flags & 1, (flags & 3) != 2)) {
                        // Modifier, shape, colors and keyboard options match variant 1; only the
                        // handler class, the label class and the lambda key differ.
                        Modifier modifier = PaddingKt.g(SizeKt.f(companion, 1.0f), SdpHelperKt.a(spacing.extraLarge, composer), SdpHelperKt.a(spacing.extraLarge, composer));
                        RoundedCornerShape shape = RoundedCornerShapeKt.b(SdpHelperKt.a(12, composer));
                        long primaryColor = colorScheme.a;
                        long fadedColor = Color.b(0.26f, colorScheme.A_3);
                        long surfaceColor = colorScheme.p;
                        long focusedColor = colorScheme.a;
                        TextFieldColors colors = OutlinedTextFieldDefaults.c(0L, surfaceColor, surfaceColor, 0L, 0L, focusedColor, primaryColor, fadedColor, focusedColor, colorScheme.s, composer, 2122311375);
                        KeyboardOptions keyboardOptions = new KeyboardOptions(9, 7, 115);
                        boolean changed = composer.N(onDone);
                        Object remembered = composer.g();
                        if (changed || remembered == empty) {
                            // The reuse test is the same as in the earlier branches, on the same
                            // onDone.
                            remembered = new KeyboardActionHandler(8, onDone);
                            composer.H(remembered);
                        }
                        KeyboardActions keyboardActions = new KeyboardActions((Function1) remembered, null, null, 62);
                        // The label comes from AiWaitingSurfaceRestart with the label and 11
                        // rather than from FieldLabel.
                        ComposableLambdaImpl labelContent = ComposableLambdaKt.c(-1136813694, new AiWaitingSurfaceRestart(label, 11), composer);
                        OutlinedTextFieldKt.b(this.text, this.onValueChange, modifier, false, null, labelContent, null, null, null, false, null, keyboardOptions, keyboardActions, true, 0, 0, shape, colors, composer, 1572864, 12779520, 0, 1867704);
                    } else {
                        composer.x();
                    }
                    return unit;
                }
        }
    }
}
