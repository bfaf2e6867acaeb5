package ir.privilor.universal_presentation.screens;

import ir.privilor.universal_presentation.models.universal.UniversalEvent;
import ir.privilor.universal_presentation.models.universal.UniversalState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * No-argument UI action on UniversalViewModel; variant picks the event or state change.
 */
public final class UniversalViewModelAction implements Function0 {
    public final int variant;
    public final UniversalViewModel viewModel;

    public UniversalViewModelAction(UniversalViewModel viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The mask 4095 is 2^12 − 1, so all twelve bits are set. Every passed value is
                // ignored, and the copy keeps each field of the current state.
                this.viewModel.setState(UniversalState.copy$default(this.viewModel.getState(), false, false, false, false, null, null, null, null, null, null, 0, null, 4095));
                return Unit.INSTANCE;
            // Variants 1 and 2 both send NavigateUp.
            case 1:
                this.viewModel.onEvent(UniversalEvent.NavigateUp.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                this.viewModel.onEvent(UniversalEvent.NavigateUp.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                this.viewModel.onEvent(UniversalEvent.NavigateToAppUsageScreen.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                this.viewModel.onEvent(UniversalEvent.NavigateToContactUsScreen.INSTANCE);
                return Unit.INSTANCE;
            default:
                // Any variant from 5 upward sends ChangeBottomSheetSlide with a null slide.
                this.viewModel.onEvent(new UniversalEvent.ChangeBottomSheetSlide(null));
                return Unit.INSTANCE;
        }
    }
}
