/*
 * Defers one of ten small actions, chosen by the constructor's mode, until the object is invoked
 * with no arguments. The four Object fields hold values specific to each mode: view models with
 * event arguments, MutableState holders to reset, or Compose runtime objects. invoke casts them
 * back for each branch before acting. Several branches act only when a value is present, and each
 * returns Unit.INSTANCE.
 */
package app.ui.lambdas;

import androidx.collection.MutableIntObjectMap;
import androidx.compose.animation.core.InfiniteRepeatableSpec;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.TargetBasedAnimation;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MovableContentStateReference;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SlotReader;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.runtime.changelist.ChangeList;
import androidx.compose.runtime.changelist.ComposerChangeListWriter;

import ir.privilor.ai_domain.model.response.get.AiRequest;
import ir.privilor.ai_domain.model.response.get.GetUserAiRequestsResponse;
import ir.privilor.ai_presentation.models.AiEvent;
import ir.privilor.ai_presentation.models.AiState;
import ir.privilor.ai_presentation.ui.AiViewModel;
import ir.privilor.core.domain.model.ad_trace.AdTraceParameter;
import ir.privilor.core_ui.model.money.FundCurrency;
import ir.privilor.lottery_fund_domain.model.FundViolationReportType;
import ir.privilor.transactions_presentaiton.screens.TransactionsViewModel;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DeferredActionRunner implements Function0 {
    public final int mode;
    public final Object target;
    public final Object extra;
    public final Object extra2;
    public final Object state;

    /**
     * This constructor takes state second, with extra and extra2 after it, while the general
     * constructor below takes state last. Callers must use the order that matches the slots their
     * branch reads.
     */
    public DeferredActionRunner(Object target, MutableState state, MutableState extra, MutableState extra2, int mode) {
        this.mode = mode;
        this.target = target;
        this.state = state;
        this.extra = extra;
        this.extra2 = extra2;
    }

    public DeferredActionRunner(Object target, Object extra, Object extra2, Object state, int mode) {
        this.mode = mode;
        this.target = target;
        this.extra = extra;
        this.extra2 = extra2;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            default: {
                // Reached for any mode outside 0 to 8. The callback fires only when target is
                // non-null, and it receives the two texts before the value: extra2, state, then
                // target.
                String value = (String)this.target;
                Function3 callback = (Function3)this.extra;
                String firstText = (String)this.extra2;
                String secondText = (String)this.state;
                if (value != null) {
                    callback.invoke(firstText, secondText, value);
                }
                return Unit.INSTANCE;
            }
            case 8: {
                TransactionsViewModel transactionsViewModel = (TransactionsViewModel)this.target;
                String firstValue = (String)this.extra;
                String secondValue = (String)this.extra2;
                String thirdValue = (String)this.state;
                transactionsViewModel.updateTransaction(firstValue, secondValue, thirdValue);
                break;
            }
            case 7: {
                Function0 onReset = (Function0)this.target;
                MutableState firstState = (MutableState)this.state;
                MutableState secondState = (MutableState)this.extra;
                MutableState flagState = (MutableState)this.extra2;
                // onReset runs before the three states are cleared, so if it reads them it still
                // sees their old values.
                onReset.invoke();
                firstState.setValue((Object)"");
                secondState.setValue((Object)"");
                flagState.setValue((Object)false);
                break;
            }
            case 6: {
                FundViolationReportType fundViolationReportType = (FundViolationReportType)this.target;
                MutableState selectedState = (MutableState)this.state;
                MutableState firstFlagState = (MutableState)this.extra;
                MutableState secondFlagState = (MutableState)this.extra2;
                // The enum constant's name(), not the constant itself, is stored, so the state
                // ends up holding a String.
                selectedState.setValue((Object)fundViolationReportType.name());
                firstFlagState.setValue((Object)false);
                secondFlagState.setValue((Object)false);
                break;
            }
            case 5: {
                AiRequest aiRequest = (AiRequest)this.target;
                AiViewModel aiViewModel = (AiViewModel)this.extra;
                String userId = (String)this.extra2;
                String secondText = (String)this.state;
                String errorMessage = aiRequest.getErrorMessage();
                // Reload is sent only for a request that carries an error message; with a null
                // message nothing happens. The event receives userId, the request's prompt and id,
                // a null, the message and secondText, in that order.
                if (errorMessage != null) {
                    aiViewModel.onEvent(new AiEvent.Reload(userId, aiRequest.getPrompt(), aiRequest.getId(), null, errorMessage, secondText));
                }
                return Unit.INSTANCE;
            }
            case 4: {
                AiRequest aiRequest = (AiRequest)this.target;
                Function2 trackEvent = (Function2)this.extra;
                String userId = (String)this.extra2;
                AiViewModel aiViewModel = (AiViewModel)this.state;
                Integer requestId = aiRequest.getId();
                // Navigation needs a non-null id, but the tracking call below runs either way.
                // With a null id, String.valueOf gives the text "null" for RequestId.
                if (requestId != null) {
                    int id = requestId;
                    aiViewModel.onEvent(new AiEvent.NavigateToAiContentsScreen(id));
                }
                trackEvent.invoke("56ucve", ArraysKt.c(new AdTraceParameter[]{new AdTraceParameter("UserId", userId), new AdTraceParameter("RequestId", String.valueOf(aiRequest.getId()))}));
                break;
            }
            case 3: {
                AiState aiState = (AiState)this.target;
                AiViewModel aiViewModel = (AiViewModel)this.extra;
                String userId = (String)this.extra2;
                String secondText = (String)this.state;
                GetUserAiRequestsResponse getUserAiRequestsResponse = aiState.userAiRequestsResponse;
                // When a response is already loaded and reports success, only the history is
                // shown. A missing or unsuccessful response triggers a new GetUserAiRequests event
                // with userId, true, null, secondText and 28.
                if (getUserAiRequestsResponse != null && getUserAiRequestsResponse.getStatus()) {
                    aiViewModel.onEvent(new AiEvent.ShowHistory(secondText, null));
                } else {
                    aiViewModel.onEvent(new AiEvent.GetUserAiRequests(userId, true, null, secondText, 28));
                }
                return Unit.INSTANCE;
            }
            case 2: {
                // Temporarily swaps the given change list, slot reader and two nulled fields into
                // the composer and its writer, then runs composerImpl.i0 with three values from
                // the movable content reference and true. Each nested finally restores one group
                // of saved values, innermost first, so the composer and writer get back their
                // prior values even if i0 throws.
                ComposerImpl composerImpl = (ComposerImpl)this.target;
                ChangeList changeList = (ChangeList)this.extra;
                SlotReader slotReader = (SlotReader)this.extra2;
                MovableContentStateReference movableContentStateReference = (MovableContentStateReference)this.state;
                ComposerChangeListWriter composerChangeListWriter = composerImpl.M;
                ChangeList previousChangeList = composerChangeListWriter.b;
                try {
                    // The writer's change list is swapped first and restored last, so it encloses
                    // all the other swaps.
                    composerChangeListWriter.b = changeList;
                    SlotReader previousReader = composerImpl.G;
                    int[] previousCounts = composerImpl.o;
                    MutableIntObjectMap previousInvalidations = composerImpl.v;
                    composerImpl.o = null;
                    composerImpl.v = null;
                    try {
                        composerImpl.G = slotReader;
                        boolean previousFlag = composerChangeListWriter.e;
                        try {
                            composerChangeListWriter.e = false;
                            composerImpl.i0(movableContentStateReference.a, movableContentStateReference.g, movableContentStateReference.b, true);
                        }
                        finally {
                            composerChangeListWriter.e = previousFlag;
                        }
                    }
                    finally {
                        composerImpl.G = previousReader;
                        composerImpl.o = previousCounts;
                        composerImpl.v = previousInvalidations;
                    }
                }
                finally {
                    composerChangeListWriter.b = previousChangeList;
                }
                break;
            }
            case 1: {
                Number number = (Number)this.target;
                InfiniteTransition.TransitionAnimationState transitionAnimationState = (InfiniteTransition.TransitionAnimationState)this.extra;
                Number number2 = (Number)this.extra2;
                InfiniteRepeatableSpec infiniteRepeatableSpec = (InfiniteRepeatableSpec)this.state;
                // If both numbers already equal the stored j and k, the branch does nothing.
                // Otherwise they are stored, and a new TargetBasedAnimation is built from the
                // spec, the existing l and the two numbers.
                if (number.equals(transitionAnimationState.j) && number2.equals(transitionAnimationState.k)) break;
                transitionAnimationState.j = number;
                transitionAnimationState.k = number2;
                transitionAnimationState.o = new TargetBasedAnimation(infiniteRepeatableSpec, transitionAnimationState.l, number, number2, null);
                ((SnapshotMutableStateImpl)transitionAnimationState.this$0.b).setValue((Object)true);
                transitionAnimationState.p = false;
                transitionAnimationState.q = true;
                break;
            }
            case 0: {
                FundCurrency fundCurrency = (FundCurrency)this.target;
                FundCurrency fundCurrency2 = (FundCurrency)this.extra;
                Function1 function1 = (Function1)this.extra2;
                ((MutableState)this.state).setValue((Object)false);
                // The currencies are compared by reference with ==. The callback receives the
                // currency from target only when it is not the same object as extra.
                if (fundCurrency == fundCurrency2) break;
                function1.invoke((Object)fundCurrency);
            }
        }
        return Unit.INSTANCE;
    }
}
