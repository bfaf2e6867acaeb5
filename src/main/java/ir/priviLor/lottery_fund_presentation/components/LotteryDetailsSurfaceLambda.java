/*
 * Composable content callback that builds the lottery-details dialog container. It passes
 * LotteryDetailsDialogPartsKt.LotteryDetailsSurface the stored height and colour scheme, four size
 * values obtained from SdpHelperKt.a, a fixed 0.22f and an inner content lambda. That inner lambda
 * is a ScreenContentLambda built from the stored spacing, title, loan details, dismiss and confirm
 * handlers and expanded flag. It is wrapped with rememberComposableLambda, so the composition
 * keeps the same lambda instance across recompositions.
 */
package ir.privilor.lottery_fund_presentation.components;

import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import ir.dravivia.sdpcompose.SdpHelperKt;
import ir.privilor.core_ui.Sizing;
import ir.privilor.core_ui.Spacing;
import ir.privilor.lottery_fund_domain.model.response.get_loan_details.GetLoanDetailsResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.ui.lambdas.ScreenContentLambda;

public final class LotteryDetailsSurfaceLambda implements Function2 {
    public final ColorScheme $colorScheme;
    public final GetLoanDetailsResponse $loanDetails;
    public final Function0 $onConfirm;
    public final Function0 $onDismiss;
    public final Spacing $spacing;
    public final String $title;
    public final boolean $isExpanded;
    public final float $height;

    /**
     * Stores eight of the nine arguments; the sizing argument is not kept in a field.
     */
    public LotteryDetailsSurfaceLambda(float height, Sizing sizing, ColorScheme colorScheme, Spacing spacing, String title, GetLoanDetailsResponse loanDetails, Function0 onDismiss, boolean isExpanded, Function0 onConfirm) {
        this.$height = height;
        this.$colorScheme = colorScheme;
        this.$spacing = spacing;
        this.$title = title;
        this.$loanDetails = loanDetails;
        this.$onDismiss = onDismiss;
        this.$isExpanded = isExpanded;
        this.$onConfirm = onConfirm;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // The Surface is skipped in this pass only when the low two bits of changed equal 2 and
        // the composer is skipping; then skipToGroupEnd is called.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            // SdpHelperKt.a is applied to 18, 5, 16 and 1 with the composer. The results fill the
            // corner radius, tonal elevation, shadow elevation and border width arguments of
            // LotteryDetailsSurface, in that order.
            float cornerRadius = SdpHelperKt.a(18, composer);
            float tonalElevation = SdpHelperKt.a(5, composer);
            float shadowElevation = SdpHelperKt.a(16, composer);
            float borderWidth = SdpHelperKt.a(1, composer);
            final Spacing spacing = this.$spacing;
            final String title = this.$title;
            final GetLoanDetailsResponse loanDetails = this.$loanDetails;
            ColorScheme colorScheme = this.$colorScheme;
            // The integer given to rememberComposableLambda is the key that identifies this
            // remembered lambda in the composition, and 54 is its changed argument. The
            // ScreenContentLambda is built from the final locals, which hold the same references
            // as the fields.
            LotteryDetailsDialogPartsKt.LotteryDetailsSurface(this.$height, cornerRadius, colorScheme, tonalElevation, shadowElevation, borderWidth, 0.22f, (Function2) ComposableLambdaKt.rememberComposableLambda(-252044743, true, new ScreenContentLambda(spacing, title, loanDetails, this.$onDismiss, this.$isExpanded, this.$onConfirm), composer, 54), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
