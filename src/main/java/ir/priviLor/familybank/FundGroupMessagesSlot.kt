package ir.priviLor.familybank

import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import ir.privilor.core_ui.model.app_view_model.User
import ir.privilor.lottery_fund_presentation.R
import ir.privilor.lottery_fund_presentation.screens.lottery_fund_details_screen.LotteryFundDetailsViewModel
import ir.privilor.messages_domain.model.Messages
import ir.privilor.messages_presantation.screens.group_messages_section.GroupMessagesSection
import ir.privilor.messages_presantation.screens.group_messages_section.GroupMessagesViewModel

/**
 * The messages tab of fund details, as ComposeSlotLambda kind 2 draws it (that class waits for
 * its transactions kind): the details' messages as Messages in GroupMessagesSection, sending
 * allowed on an open fund whose members may message, or to its manager. Nothing without a user.
 */
@Composable
fun FundGroupMessagesSlot(viewModel: GroupMessagesViewModel, user: User?, snackbarHostState: SnackbarHostState) {
    val details = hiltViewModel<LotteryFundDetailsViewModel>().state.lotteryFundDetailsResponse ?: return
    if (user == null) return
    val isFundManager = details.roleInLottery == "admin"
    val messages = details.messages.map { message ->
        Messages(message.id, message.date, message.description, message.firstName, message.lastName,
            message.phone, message.status, message.title)
    }
    GroupMessagesSection(
        null, object : NestedScrollConnection {}, viewModel,
        !details.safeIsFundReadOnly && (details.lottery.memberCanSendMessage == "1" || isFundManager),
        rememberDraggableState {}, rememberLazyListState(), {}, messages,
        { Text(stringResource(R.string.fund_no_messages), Modifier.padding(16.dp)) },
        details.lottery.id, user.phone, user.token, details.safeCanManageFund, snackbarHostState, {},
    )
}
