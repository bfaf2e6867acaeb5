package ir.priviLor.familybank

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.lifecycle.ViewModelLazy
import ir.priviLor.familybank.ui.model.MainScreenEvent
import ir.priviLor.familybank.ui.screen.MainScreenViewModel
import ir.privilor.consultation_presentation.ui.screens.ConsultationScreenKt
import ir.privilor.core.domain.model.ad_trace.AdTraceParameter
import ir.privilor.core_ui.AppViewModel
import ir.privilor.core_ui.model.app_view_model.User
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3

/**
 * index 0 builds the content-by-id variant; other values build the content variant. The two differ
 * in group keys, the Direction label and the indices given to each callback.
 */
class ConsultationSheetContent(
    val user: User?,
    val mainViewModel: ViewModelLazy<MainScreenViewModel>,
    val snackbarHostState: SnackbarHostState,
    val appViewModel: ViewModelLazy<AppViewModel>,
    val onEvent: Function1<*, *>,
    val index: Int,
) : Function3<() -> Unit, Composer, Int, Unit> {

    override fun invoke(closeSheet: () -> Unit, composer: Composer, changed: Int) {
        var dirty = changed
        if ((dirty and 6) == 0) {
            dirty = dirty or if (composer.changedInstance(closeSheet)) 4 else 2
        }
        if (composer.F(dirty and 1, (dirty and 0x13) != 18)) {
            // index 0 is the content-by-id sheet, every other index the content sheet
            val isById = index == 0
            val mainScreenViewModel = mainViewModel.value
            // Sent each time this body runs and before the token check, so it also fires with no
            // signed-in user; UserId is then an empty string.
            mainScreenViewModel.onEvent(
                MainScreenEvent.SendAdTraceEvent(
                    "rhe7vd",
                    listOf(
                        AdTraceParameter("UserId", user?.id.orEmpty()),
                        AdTraceParameter(
                            "Direction",
                            if (isById)
                                "Content By Id Screen"
                            else "Content Screen",
                        ),
                    ),
                ),
            )
            val token = user?.token
            if (token != null) {
                // Each variant has its own group key so the two never share remembered slots.
                composer.startReplaceGroup(if (isById) -107753371 else -1545724284)
                // Safe because token was read from this same user.
                val sectionId = user!!.id
                // Null when baseInfo is absent.
                val chatIntervalSec = appViewModel.value
                    .state
                    .baseInfo
                    ?.chatsIntervalSec
                val hasActiveSubscription = mainViewModel.value
                    .state
                    .hasActiveSubscription
                val isSubscribed = if (hasActiveSubscription == null) {
                    com.google.common.util.concurrent.b.s(
                        composer,
                        if (isById) 239196550 else 1215320215,
                        composer,
                    )
                } else {
                    com.google.common.util.concurrent.b.t(
                        composer,
                        if (isById) 239195372 else 1215319037,
                        hasActiveSubscription,
                    )
                }
                val aiPhotoStates = mainViewModel.value
                    .state
                    .aiPhotoStates

                // callbacks are remembered and only recreated when their captured values change
                val itemEventChanged = composer.changedInstance(mainViewModel)
                // Read in a fixed order; the three remembered blocks must keep their order.
                var onItemEvent = composer.rememberedValue()
                if (itemEventChanged || onItemEvent === Composer.Empty) {
                    // By-id uses index 3, the content variant uses 2.
                    onItemEvent = ViewModelCallback(mainViewModel, if (isById) 3 else 2)
                    composer.updateRememberedValue(onItemEvent)
                }
                val content = ComposableLambdaKt.c(
                    if (isById) -1394792674 else 675779119,
                    CallbackContent(if (isById) 1 else 0, onEvent),
                    composer,
                )
                val trackEventChanged = composer.changedInstance(mainViewModel)
                var trackContentEvent = composer.rememberedValue()
                if (trackEventChanged || trackContentEvent === Composer.Empty) {
                    // AdTraceEventHandler forwards the same way for any index, so the differing
                    // index has no effect on behaviour.
                    trackContentEvent = AdTraceEventHandler(mainViewModel, if (isById) 4 else 3)
                    composer.updateRememberedValue(trackContentEvent)
                }
                // Rebuilt when the view model or token changes; by-id uses index 4, the content
                // variant uses 2.
                val tokenActionChanged = composer.changedInstance(mainViewModel) or composer.changed(token)
                var onTokenAction = composer.rememberedValue()
                if (tokenActionChanged || onTokenAction === Composer.Empty) {
                    onTokenAction = TokenAction(token, mainViewModel, if (isById) 4 else 2)
                    composer.updateRememberedValue(onTokenAction)
                }
                // closeSheet's change bits are shifted into the 0xe000 range, the same way as in
                // AiSectionSheet.
                ConsultationScreenKt.ConsultationScreen(
                    null,
                    chatIntervalSec,
                    token,
                    sectionId,
                    isSubscribed,
                    snackbarHostState,
                    0.0F,
                    0,
                    false,
                    aiPhotoStates,
                    onItemEvent as Function1<*, *>,
                    content,
                    trackContentEvent as (String, List<AdTraceParameter>) -> Unit,
                    onTokenAction as () -> Unit,
                    closeSheet,
                    composer,
                    12779520,
                    ((dirty shl 12) and 0xe000) or 0x30,
                    321,
                )
                composer.endReplaceGroup()
                return
            } else {
                // The ad-trace event has already been sent, but no screen is drawn.
                composer.startReplaceGroup(if (isById) -107753372 else -1545724285)
                composer.endReplaceGroup()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
