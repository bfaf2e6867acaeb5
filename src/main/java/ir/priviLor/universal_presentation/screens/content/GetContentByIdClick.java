package ir.privilor.universal_presentation.screens.content;

import ir.privilor.universal_presentation.models.universal.UniversalEvent;
import ir.privilor.universal_presentation.screens.UniversalViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click handler that asks the view model for one content item. Both branches send the same
 * GetContentById built from the user's token and the content's id.
 */
public final class GetContentByIdClick implements Function0 {
    // Selects which of the merged lambda bodies runs
    public final int variant;
    public final String token;
    public final String contentId;
    public final UniversalViewModel viewModel;

    public GetContentByIdClick(UniversalViewModel universalViewModel, String str, String str2, int i) {
        this.variant = i;
        this.viewModel = universalViewModel;
        this.token = str;
        this.contentId = str2;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Arguments go in as token first and contentId second. Swapping the constructor
                // arguments would silently swap them here.
                UniversalEvent.GetContentById getContentById = new UniversalEvent.GetContentById(this.token, this.contentId);
                this.viewModel.onEvent(getContentById);
                break;
            default:
                UniversalEvent.GetContentById getContentById2 = new UniversalEvent.GetContentById(this.token, this.contentId);
                this.viewModel.onEvent(getContentById2);
                break;
        }
        return Unit.INSTANCE;
    }
}
