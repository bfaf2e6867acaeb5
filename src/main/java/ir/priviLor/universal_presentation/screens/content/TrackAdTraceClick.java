/*
 * Click handler that marks loading and reports a tracking event. Each call sets loadingState to
 * true and then calls tracker with an event token and two parameters, UserId and ContentId, built
 * from the stored values. Variants 0 and 2 send one token; 1 and any other value send the other.
 */
package ir.privilor.universal_presentation.screens.content;

import androidx.compose.runtime.MutableState;

import ir.privilor.core.domain.model.ad_trace.AdTraceParameter;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TrackAdTraceClick implements Function0 {
    // Selects which of the merged lambda bodies runs
    public final int variant;
    public final String contentId;
    public final MutableState<Boolean> loadingState;
    public final Function2<String, List<AdTraceParameter>, Unit> tracker;
    public final String userId;

    /**
     * The last int selects the variant; the strings go in as userId then contentId.
     */
    public TrackAdTraceClick(Function2 function2, String str, String str2, MutableState mutableState, int i) {
        this.variant = i;
        this.tracker = function2;
        this.userId = str;
        this.contentId = str2;
        this.loadingState = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Loading is set before the tracker runs, so state readers see true even if
                // tracker throws.
                this.loadingState.setValue(Boolean.TRUE);
                // asList wraps the array in a fixed-size list; parameter order is UserId then
                // ContentId.
                List parameters = ArraysKt.asList(new AdTraceParameter[]{new AdTraceParameter("UserId", this.userId), new AdTraceParameter("ContentId", this.contentId)});
                this.tracker.invoke("p3yw48", parameters);
                break;
            case 1:
                this.loadingState.setValue(Boolean.TRUE);
                List parameters2 = ArraysKt.asList(new AdTraceParameter[]{new AdTraceParameter("UserId", this.userId), new AdTraceParameter("ContentId", this.contentId)});
                this.tracker.invoke("9r9b9t", parameters2);
                break;
            case 2:
                this.loadingState.setValue(Boolean.TRUE);
                List parameters3 = ArraysKt.asList(new AdTraceParameter[]{new AdTraceParameter("UserId", this.userId), new AdTraceParameter("ContentId", this.contentId)});
                this.tracker.invoke("p3yw48", parameters3);
                break;
            // Any variant above 2 or below 0 lands here and sends the same token as variant 1.
            default:
                this.loadingState.setValue(Boolean.TRUE);
                List parameters4 = ArraysKt.asList(new AdTraceParameter[]{new AdTraceParameter("UserId", this.userId), new AdTraceParameter("ContentId", this.contentId)});
                this.tracker.invoke("9r9b9t", parameters4);
                break;
        }
        return Unit.INSTANCE;
    }
}
