/*
 * Sends one load event for the captured consultation id to the view model, with the event chosen
 * by the mode fixed at construction.
 */
package ir.privilor.consultation_presentation.ui.section.add;

import ir.privilor.consultation_presentation.models.ConsultationEvent;
import ir.privilor.consultation_presentation.ui.ConsultationViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoadDataAction implements Function0 {
    public final String $consultationId;
    public final ConsultationViewModel $viewModel;
    public final int $mode;

    public LoadDataAction(ConsultationViewModel viewModel, String consultationId, int mode) {
        $mode = mode;
        $viewModel = viewModel;
        $consultationId = consultationId;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Mode 0 asks for call times; mode 1 and every other value ask for consultation requests,
        // so only 0 selects the call-time load.
        switch ($mode) {
            case 0:
                $viewModel.onEvent(new ConsultationEvent.GetCallTimes($consultationId));
                break;
            case 1:
                $viewModel.onEvent(new ConsultationEvent.GetConsultationRequests($consultationId));
                break;
            default:
                $viewModel.onEvent(new ConsultationEvent.GetConsultationRequests($consultationId));
                break;
        }
        return Unit.INSTANCE;
    }
}
