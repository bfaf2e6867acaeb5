/*
 * Composable content callback for the fund-violation-report dialog container. It carries the
 * stored sizing, spacing, report model, selected type, description, enabled flag, two heights and
 * six state holders. On a pass that is not skipped it builds a modifier chain from 0.92f,
 * SdpHelperKt.a(420) and the stored height, plus a shape, elevations and a border, and passes them
 * to SurfaceKt.a. Its content is a ViolationReportDialogComposable that receives the same
 * state-holder references, so anything it writes to them is what every other reader of those
 * holders sees.
 */
package ir.privilor.lottery_fund_presentation.components;

import androidx.compose.foundation.BorderStrokeKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;

import ir.dravivia.sdpcompose.SdpHelperKt;
import ir.privilor.core_ui.Sizing;
import ir.privilor.core_ui.Spacing;
import ir.privilor.lottery_fund_domain.model.FundViolationReportType;
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.FundViolationReportDialogModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ViolationReportSurfaceLambda implements Function2 {
    public final Sizing $this_apply;
    public final float $height;
    public final Spacing $spacing;
    public final FundViolationReportDialogModel $model;
    public final FundViolationReportType $type;
    /**
     * The MutableState and MutableIntState fields are held by reference and passed on; this class
     * never reads or writes them.
     */
    public final MutableState $title$delegate;
    public final MutableState $reason$delegate;
    public final boolean $isEnabled;
    public final String $description;
    public final MutableState $pressSource$delegate;
    public final MutableIntState $rule$delegate;
    /**
     * Separate from $height: $height sizes the outer modifier, while $contentHeight goes only to
     * the content lambda.
     */
    public final float $contentHeight;
    public final MutableState $flag$delegate;
    public final MutableState $callback$delegate;

    public ViolationReportSurfaceLambda(Sizing sizing, float height, Spacing spacing, FundViolationReportDialogModel model, FundViolationReportType type, MutableState titleState, MutableState reasonState, boolean isEnabled, String description, MutableState pressSourceState, MutableIntState ruleState, float contentHeight, MutableState flagState, MutableState callbackState) {
        this.$this_apply = sizing;
        this.$height = height;
        this.$spacing = spacing;
        this.$model = model;
        this.$type = type;
        this.$title$delegate = titleState;
        this.$reason$delegate = reasonState;
        this.$isEnabled = isEnabled;
        this.$description = description;
        this.$pressSource$delegate = pressSourceState;
        this.$rule$delegate = ruleState;
        this.$contentHeight = contentHeight;
        this.$flag$delegate = flagState;
        this.$callback$delegate = callbackState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // composer.F gets the lowest bit of changed and whether changed & 3 is not 2; for example,
        // changed = 7 gives 1 and true. A false result sends control to composer.x.
        if (composer.F(changed & 1, (changed & 3) != 2)) {
            Sizing sizing = this.$this_apply;
            // getClass on sizing throws NullPointerException here if the Sizing is null, before
            // any modifier is built.
            sizing.getClass();
            // The chain is built in order: SizeKt.f with 0.92f, then SizeKt.v with
            // SdpHelperKt.a(420), then SizeKt.j with the stored height. Each call takes the
            // previous modifier as its last argument.
            Modifier widthModifier = SizeKt.f(Modifier.Companion.j, 0.92f);
            Modifier maxHeightModifier = SizeKt.v(0.0f, SdpHelperKt.a(420, composer), 1, widthModifier);
            Modifier heightModifier = SizeKt.j(0.0f, this.$height, 1, maxHeightModifier);
            // The values from SdpHelperKt.a for 18, 5, 16 and 1 become the corner shape, tonal
            // elevation, shadow elevation and border width.
            RoundedCornerShape shape = RoundedCornerShapeKt.b(SdpHelperKt.a(18, composer));
            ColorScheme colorScheme = MaterialTheme.a(composer);
            float tonalElevation = SdpHelperKt.a(5, composer);
            float shadowElevation = SdpHelperKt.a(16, composer);
            float borderWidth = SdpHelperKt.a(1, composer);
            // The content lambda gets the sizing local, the same object as $this_apply. The ints
            // 12582912 and 8 follow the composer as the last arguments to SurfaceKt.a.
            SurfaceKt.a(heightModifier, shape, colorScheme.p, 0L, tonalElevation, shadowElevation, BorderStrokeKt.a(borderWidth, Color.b(0.3f, MaterialTheme.a(composer).A_3)), ComposableLambdaKt.c(-1759330302, new ViolationReportDialogComposable(this.$spacing, this.$model, sizing, this.$type, this.$title$delegate, this.$reason$delegate, this.$isEnabled, this.$description, this.$pressSource$delegate, this.$rule$delegate, this.$contentHeight, this.$flag$delegate, this.$callback$delegate), composer), composer, 12582912, 8);
        } else {
            // Reached only when composer.F returned false.
            composer.x();
        }
        return Unit.INSTANCE;
    }
}
