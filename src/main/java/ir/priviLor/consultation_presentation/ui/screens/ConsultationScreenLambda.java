/*
 * Holds every argument of one ConsultationScreen call so Compose can run that call again as a
 * two-argument function that takes a Composer. The constructor stores each value once in a final
 * field. invoke hands the values back to ConsultationScreenKt.ConsultationScreen in the same
 * order, with the supplied composer and recomputed change flags, then returns Unit.
 */
package ir.privilor.consultation_presentation.ui.screens;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import ir.privilor.consultation_presentation.ui.ConsultationViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ConsultationScreenLambda implements Function2 {
    public final ConsultationViewModel $viewModel;
    public final Integer $selectedId;
    public final String $title;
    public final String $description;
    public final boolean $isLoading;
    /**
     * Bitmask passed through untouched as the last argument of ConsultationScreen on every invoke.
     */
    public final int $$default;
    /**
     * First change-flag word; invoke sets bit 0 on it before normalizing, while $$changed1 is
     * normalized without that bit.
     */
    public final int $$changed;
    public final int $$changed1;
    public final ComposableLambdaImpl $content;
    public final Function2 $topBar;
    public final Function0 $onBack;
    public final Function0 $onRefresh;
    public final float $padding;
    public final int $selectedTab;
    public final boolean $showDialog;
    public final List $items;
    public final Function1 $onItemSelected;
    public final SnackbarHostState $snackbarHostState;

    /**
     * Parameters follow the exact order of the ConsultationScreen call in invoke, so a new screen
     * parameter needs a field, a constructor slot and the same position in that call.
     */
    public ConsultationScreenLambda(ConsultationViewModel viewModel, Integer selectedId, String title, String description, boolean isLoading, SnackbarHostState snackbarHostState, float padding, int selectedTab, boolean showDialog, List items, Function1 onItemSelected, ComposableLambdaImpl content, Function2 topBar, Function0 onBack, Function0 onRefresh, int changed, int changed1, int defaultFlags) {
        $viewModel = viewModel;
        $selectedId = selectedId;
        $title = title;
        $description = description;
        $isLoading = isLoading;
        $snackbarHostState = snackbarHostState;
        $padding = padding;
        $selectedTab = selectedTab;
        $showDialog = showDialog;
        $items = items;
        $onItemSelected = onItemSelected;
        $content = content;
        $topBar = topBar;
        $onBack = onBack;
        $onRefresh = onRefresh;
        $$changed = changed;
        $$changed1 = changed1;
        $$default = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // The first argument must be a Composer; anything else fails here with a
        // ClassCastException before the screen is called.
        Composer composer = (Composer) composerArg;
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
        int updatedChanged1 = RecomposeScopeImplKt.updateChangedFlags($$changed1);
        // Each invoke calls ConsultationScreen with the values fixed at construction; nothing here
        // reads newer state, so fresh arguments need a new instance.
        ConsultationScreenKt.ConsultationScreen(this.$viewModel, this.$selectedId, this.$title, this.$description, this.$isLoading, this.$snackbarHostState, this.$padding, this.$selectedTab, this.$showDialog, this.$items, this.$onItemSelected, this.$content, this.$topBar, this.$onBack, this.$onRefresh, composer, updatedChanged, updatedChanged1, this.$$default);
        return Unit.INSTANCE;
    }
}
