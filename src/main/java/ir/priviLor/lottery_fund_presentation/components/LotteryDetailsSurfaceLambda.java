package ir.privilor.lottery_fund_presentation.components;

import androidx.compose.foundation.BorderStrokeKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;

import ir.dravivia.sdpcompose.SdpHelperKt;
import ir.privilor.core_ui.Sizing;
import ir.privilor.core_ui.Spacing;
import ir.privilor.lottery_fund_domain.model.response.get_loan_details.GetLoanDetailsResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.ui.lambdas.ScreenContentLambda;

/**
 * Composable body that wraps the loan details content in a bordered Surface. Every value it shows
 * is captured once, at construction.
 */
public final class LotteryDetailsSurfaceLambda implements Function2 {
    public final ColorScheme $colorScheme;
    public final GetLoanDetailsResponse $loanDetails;
    public final Function0 $onConfirm;
    public final Function0 $onDismiss;
    public final Spacing $spacing;
    public final String $title;
    public final boolean $isExpanded;
    public final float $height;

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
        // The low bit of changed and whether its low two bits differ from 2 go to F. For example,
        // changed = 2 gives false for the second argument and changed = 3 gives true. When F
        // returns false, x is called and the Surface is not built in this pass.
        if (composer.F(changed & 1, (changed & 3) != 2)) {
            // Corner 18, tonal 5, shadow 16 and border 1 pass through SdpHelperKt.a, the same
            // inputs the violation report surface uses, so the two dialogs match.
            float cornerRadius = SdpHelperKt.a(18, composer);
            float tonalElevation = SdpHelperKt.a(5, composer);
            float shadowElevation = SdpHelperKt.a(16, composer);
            float borderWidth = SdpHelperKt.a(1, composer);
            final Spacing spacing = this.$spacing;
            final String title = this.$title;
            final GetLoanDetailsResponse loanDetails = this.$loanDetails;
            ColorScheme colorScheme = this.$colorScheme;
            // The border alpha here is 0.22f; the member and violation surfaces use 0.3f. The
            // content lambda receives title, details and both callbacks unchanged.
            SurfaceKt.a(SizeKt.j(0.0f, this.$height, 1, SizeKt.f(Modifier.Companion.j, 1.0f)), RoundedCornerShapeKt.b(cornerRadius), colorScheme.p, 0L, tonalElevation, shadowElevation, BorderStrokeKt.a(borderWidth, Color.b(0.22f, colorScheme.A_3)), ComposableLambdaKt.c(-252044743, new ScreenContentLambda(spacing, title, loanDetails, this.$onDismiss, this.$isExpanded, this.$onConfirm), composer), composer, 12582912, 8);
        } else {
            composer.x();
        }
        return Unit.INSTANCE;
    }
}
