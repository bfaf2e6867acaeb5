/*
 * Captures the data, colors and callbacks of a loan details view. When invoked with a Composer and
 * an int, it hands SurfaceKt.a a modifier, theme values, sizes from SdpHelperKt.a, a border and a
 * content lambda built from LoanDetailsContentLambda; when the check on the composer fails, it
 * calls composer.x instead. Every field except maxHeight is passed unchanged to
 * LoanDetailsContentLambda, so this class supplies only the outer container and its height bound.
 * It returns Unit either way.
 */
package ir.privilor.lottery_fund_presentation.components;

import androidx.compose.foundation.BorderStrokeKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;

import ir.dravivia.sdpcompose.SdpHelperKt;
import ir.privilor.core_ui.Sizing;
import ir.privilor.core_ui.Spacing;
import ir.privilor.lottery_fund_domain.model.response.get_loan_details.GetLoanDetailsResponse;
import ir.privilor.lottery_fund_domain.model.response.get_loan_details.LoanDetails;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LotteryFundSurface implements Function2 {
    public final String title;
    public final String subtitle;
    public final Function0 onDismiss;
    public final String description;
    public final Sizing sizing;
    public final Spacing spacing;
    public final GetLoanDetailsResponse response;
    public final LoanDetails loanDetails;
    public final List items;
    public final long accentColor;
    public final boolean enabled;
    public final long textColor;
    public final long labelColor;
    public final int selectedIndex;
    public final Function1 onItemClick;
    public final boolean selected;
    public final long valueColor;
    public final long dividerColor;
    public final long highlightColor;
    /**
     * The only field invoke reads for itself; it is the second argument of SizeKt.j, applied to
     * the result of SizeKt.f.
     */
    public final float maxHeight;

    /**
     * Six long parameters sit among the others in an order that differs from both the field order
     * and the LoanDetailsContentLambda call. Because they share a type, swapping two of them still
     * compiles.
     */
    public LotteryFundSurface(float maxHeight, Sizing sizing, Spacing spacing, String title, String subtitle, String description, long accentColor, Function0 onDismiss, GetLoanDetailsResponse response, boolean enabled, long textColor, long labelColor, long valueColor, LoanDetails loanDetails, long dividerColor, int selectedIndex, boolean selected, long highlightColor, List items, Function1 onItemClick) {
        this.maxHeight = maxHeight;
        this.sizing = sizing;
        this.spacing = spacing;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.accentColor = accentColor;
        this.onDismiss = onDismiss;
        this.response = response;
        this.enabled = enabled;
        this.textColor = textColor;
        this.labelColor = labelColor;
        this.valueColor = valueColor;
        this.loanDetails = loanDetails;
        this.dividerColor = dividerColor;
        this.selectedIndex = selectedIndex;
        this.selected = selected;
        this.highlightColor = highlightColor;
        this.items = items;
        this.onItemClick = onItemClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int flags = ((Number) changedArg).intValue();
        // The check gets the lowest bit of flags and whether the low two bits are anything but 2:
        // flags 2 gives (0, false), flags 3 gives (1, true), and flags 0 gives (0, true).
        if (composer.F(flags & 1, (flags & 3) != 2)) {
            Modifier fillWidth = SizeKt.f(Modifier.Companion.j, 1.0f);
            float height = this.maxHeight;
            // The content is wrapped by ComposableLambdaKt.c under a fixed key and receives the
            // nineteen forwarded fields in a different order from this constructor, so adding a
            // field means changing both this call and that constructor.
            SurfaceKt.a(SizeKt.j(0.0f, height, 1, fillWidth), MaterialTheme.b(composer).e, MaterialTheme.a(composer).p, 0L, SdpHelperKt.a(5, composer), SdpHelperKt.a(16, composer), BorderStrokeKt.a(SdpHelperKt.a(1, composer), Color.b(0.3f, MaterialTheme.a(composer).A_3)), ComposableLambdaKt.c(-223705633, new LoanDetailsContentLambda(this.spacing, this.title, this.subtitle, this.description, this.accentColor, this.sizing, this.onDismiss, this.response, this.enabled, this.textColor, this.labelColor, this.valueColor, this.loanDetails, this.dividerColor, this.selectedIndex, this.selected, this.highlightColor, this.items, this.onItemClick), composer), composer, 12582912, 8);
        } else {
            composer.x();
        }
        return Unit.INSTANCE;
    }
}
