/*
 * Holds a modifier and a boolean and, when invoked with a Composer, draws one of seven composables
 * chosen by variant. Every branch calls its target with the same argument order: flags from
 * RecomposeScopeImplKt.a(1), the composer, the stored modifier, then the boolean, and returns
 * Unit.a. Two constructors store the same three fields and differ only in the order of their first
 * two parameters.
 */
package app.progress;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import ir.priviLor.familybank.ui.screen.plans.SubscriptionAlertDialogKt;
import ir.privilor.core_ui.components.progress.GearLoadingKt;
import ir.privilor.lottery_fund_presentation.components.LotteryAlertDialogKt;
import ir.privilor.lottery_fund_presentation.screens.add_lottery_fund_screen.components.FundPaymentMethodSelectorKt;
import ir.privilor.lottery_fund_presentation.screens.lottery_funds_screen.componnents.PulsatingDotKt;
import ir.privilor.onboarding_presentation.components.SplashDeveloperSignatureKt;
import ir.privilor.universal_presentation.components.comments.content.EmptyCommentListKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoadingComponentContent implements Function2 {
    public final int variant;
    public final Modifier input;
    /**
     * Passed as the last argument of whichever composable the variant selects; this class never
     * reads or changes it.
     */
    public final boolean bfs;

    /**
     * Modifier-first overload; given the same values it builds an object identical to the
     * bfs-first overload below.
     */
    public LoadingComponentContent(Modifier modifier, boolean bfs, int flags, int variant) {
        this.variant = variant;
        this.input = modifier;
        this.bfs = bfs;
    }

    public LoadingComponentContent(boolean bfs, Modifier modifier, int flags, int variant) {
        this.variant = variant;
        this.bfs = bfs;
        this.input = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Variant mapping: 0 GearLoading, 1 RadioIndicator, 2 EmptyState, 3 PlaceholderSurface, 4
        // PulsatingDot, 5 SplashDeveloperSignature; any other value, negative ones included, falls
        // to EmptyCommentList.
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The flags come from the fixed constant 1 on each call, never from changedArg, so
                // every branch hands its target the same flags value.
                GearLoadingKt.GearLoading(RecomposeScopeImplKt.a(1), composer, this.input, this.bfs);
                return Unit.a;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                FundPaymentMethodSelectorKt.RadioIndicator(RecomposeScopeImplKt.a(1), composer, this.input, this.bfs);
                return Unit.a;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                SubscriptionAlertDialogKt.EmptyState(RecomposeScopeImplKt.a(1), composer, this.input, this.bfs);
                return Unit.a;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                LotteryAlertDialogKt.PlaceholderSurface(RecomposeScopeImplKt.a(1), composer, this.input, this.bfs);
                return Unit.a;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                PulsatingDotKt.PulsatingDot(RecomposeScopeImplKt.a(1), composer, this.input, this.bfs);
                return Unit.a;
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                SplashDeveloperSignatureKt.SplashDeveloperSignature(RecomposeScopeImplKt.a(1), composer, this.input, this.bfs);
                return Unit.a;
            }
            // Catch-all branch: a variant of 6, 42 or -1 all end up here, so an unexpected variant
            // draws the empty comment list rather than failing.
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                EmptyCommentListKt.EmptyCommentList(RecomposeScopeImplKt.a(1), composer, this.input, this.bfs);
                return Unit.a;
            }
        }
    }
}
