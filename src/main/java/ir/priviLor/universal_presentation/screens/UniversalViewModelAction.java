/*
 * Zero-argument action that forwards one fixed command to the view model, chosen by variant:
 * setting the state to its own current value, navigating up, opening the app usage or contact
 * screen, or sending a bottom sheet slide change with null.
 */
package ir.privilor.universal_presentation.screens;

import ir.privilor.universal_presentation.models.universal.UniversalEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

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
                // A copy that keeps each field of the current state.
                this.viewModel.setState(this.viewModel.getState());
                return Unit.INSTANCE;
            // Variants 1 and 2 send the same NavigateUp event.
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
            // Any variant above 4 or below 0 lands here and sends ChangeBottomSheetSlide with a
            // null slide.
            default:
                this.viewModel.onEvent(new UniversalEvent.ChangeBottomSheetSlide(null));
                return Unit.INSTANCE;
        }
    }
}
