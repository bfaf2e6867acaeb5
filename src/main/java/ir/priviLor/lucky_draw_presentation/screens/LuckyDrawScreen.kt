/*
 * Shows the lucky-draw tab from LuckyDrawViewModel's state. It asks for the draws whenever the
 * token changes, forwards the view model's navigation and snackbar events, and lists the active
 * draw, if there is one, above the other draws. The active item and the join runner share
 * registerDialogState, which opens the join dialog. That dialog needs both the flag and an active
 * draw in the loaded response. The winners dialog appears while the state holds a winner-alert
 * model, which the view model sets and clears.
 */
package ir.privilor.lucky_draw_presentation.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.Dialog
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core.domain.model.ad_trace.AdTraceParameter
import ir.privilor.core.domain.model.remote.response.ServiceStatus
import ir.privilor.core.util.UiEvent
import ir.privilor.core_ui.LocalSpacing
import ir.privilor.lottery_fund_presentation.components.transaction_request.ListItemContent
import ir.privilor.lottery_fund_presentation.components.transaction_request.TransactionActionRunner
import ir.privilor.lucky_draw_presentation.components.JoinLuckyDrawDialogContent
import ir.privilor.lucky_draw_presentation.components.LuckyDrawItem
import ir.privilor.lucky_draw_presentation.components.LuckyDrawWinnersAlertDialog
import ir.privilor.lucky_draw_presentation.model.LuckyDrawEvent
import java.util.Locale

/**
 * The lucky-draw tab: the active draw with its countdown and join button, then the other draws
 * (drawn ones show their winners). Joining asks for the user's lucky-draw service ([services],
 * type LUCKY_DRAW): a missing status calls [onStatusMissing], an inactive one shows a snackbar and
 * no remaining use calls [onSubscriptionExpired]; each join attempt is tracked by [sendAdTraceEvent].
 */
@Composable
fun LuckyDrawScreen(
    viewModel: LuckyDrawViewModel,
    isDark: Boolean,
    token: String,
    userId: String,
    snackbarHostState: SnackbarHostState,
    onNavigate: (UiEvent.Navigate) -> Unit,
    services: List<ServiceStatus>,
    sendAdTraceEvent: (String, List<AdTraceParameter>) -> Unit,
    onSubscriptionExpired: () -> Unit,
    onStatusMissing: () -> Unit,
) {
    val state = viewModel.state
    val spacing = LocalSpacing.current
    val context = LocalContext.current
    // Only Farsi picks the Farsi titles, descriptions and terms; any other default language, say
    // "de", gets the English ones.
    val isEnglish = Locale.getDefault().language != "fa"
    // Remembered across recompositions and handed to the active item and to the join runner; this
    // screen itself only ever sets it back to false.
    val registerDialogState = remember { mutableStateOf(false) }

    // Keyed on the token, so the draws load once on entering the screen and again only when the
    // token changes.
    LaunchedEffect(token) { viewModel.onEvent(LuckyDrawEvent.GetLuckyDraws(token)) }
    // Keyed on the view model, so one collection lives as long as it does. showSnackbar suspends
    // until the snackbar goes away, so events that arrive meanwhile wait in the channel.
    LaunchedEffect(viewModel) {
        viewModel.uiEvent.collect { event ->
            when (event) {
                is UiEvent.Navigate -> onNavigate(event)
                is UiEvent.ShowSnackBar -> snackbarHostState.showSnackbar(event.message.asString(context))
                else -> Unit
            }
        }
    }

    // Null until a load succeeds; until then the list shows nothing and the join dialog cannot
    // open.
    val response = state.getLuckyDrawsResponse
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(spacing.medium.sdp),
        verticalArrangement = Arrangement.spacedBy(spacing.large.sdp)
    ) {
        // The string key "active" can never equal the Int ids of the other rows, so the active
        // item never clashes with a list item.
        response?.active?.let { active ->
            item(key = "active") { ListItemContent(isEnglish, active, state, isDark, registerDialogState) }
        }
        // Keys are draw ids, which must be unique within the list; the three times are passed as
        // the text of their millisecond values.
        items(response?.list.orEmpty(), key = { it.id }, contentType = { "LuckyDrawItem" }) { draw ->
            LuckyDrawItem(
                isDark = isDark,
                title = if (isEnglish) draw.titleEn else draw.titleFa,
                description = if (isEnglish) draw.descriptionEn else draw.descriptionFa,
                status = draw.status,
                registrationStart = draw.registrationStartAt.toString(),
                registrationEnd = draw.registrationEndAt.toString(),
                drawDate = draw.drawAt.toString(),
                participantCount = draw.participantsCount,
                winnerCount = draw.winners.size,
                onShowResultClick = { viewModel.onEvent(LuckyDrawEvent.OpenLuckyDrawWinnerAlert(draw.id)) }
            )
        }
    }

    val active = response?.active
    // If a reload drops the active draw, the dialog disappears even though the flag stays true.
    if (registerDialogState.value && active != null) {
        Dialog(onDismissRequest = { registerDialogState.value = false }) {
            JoinLuckyDrawDialogContent(
                modifier = Modifier,
                message = if (isEnglish) active.termsEn else active.termsFa,
                onCancelClick = { registerDialogState.value = false },
                // TransactionActionRunner's join kind: the user's LUCKY_DRAW service decides.
                onJoinClick = TransactionActionRunner(services.firstOrNull { it.type == "LUCKY_DRAW" }, onStatusMissing,
                    viewModel, token, active, sendAdTraceEvent, userId, onSubscriptionExpired, registerDialogState)
            )
        }
    }
    // The model carries its own dismiss and close callbacks, so the screen adds no closing logic
    // here.
    state.luckyDrawWinnerAlertModel?.let { LuckyDrawWinnersAlertDialog(it, isDark) }
}
