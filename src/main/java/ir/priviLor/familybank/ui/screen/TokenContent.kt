/*
 * Builds a header row from the profile already loaded into the funds view model's state, so it
 * shows whatever that state holds when it recomposes. Its only action sends an edit-profile event
 * carrying [token] back to that same view model.
 */
package ir.priviLor.familybank.ui.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ir.dravivia.sdpcompose.sdp
import ir.priviLor.familybank.R
import ir.privilor.core_ui.Spacing
import ir.privilor.lottery_fund_presentation.model.lottery_funds.LotteryFundsEvent
import ir.privilor.lottery_fund_presentation.screens.lottery_funds_screen.LotteryFundsViewModel

/**
 * The funds list's header (the compiled TokenContent): the profile the funds view model loaded for
 * [token]; its button opens the profile dialog.
 */
@Composable
fun TokenContent(token: String, viewModel: LotteryFundsViewModel, spacing: Spacing) {
    // The profile is null until the funds view model has loaded it, so every field falls back to
    // an empty string instead of the text "null".
    val profile = viewModel.state.getProfileResponse
    // The weight on the column gives the name and email all the width the button leaves, which
    // keeps the button pinned at the row's end.
    Row(Modifier.fillMaxWidth().padding(horizontal = spacing.large.sdp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            // The two parts are joined with a space even when either one is missing, so firstName
            // "A" with no last name shows "A ", and no profile shows a single space.
            Text("${profile?.firstName.orEmpty()} ${profile?.lastName.orEmpty()}", style = MaterialTheme.typography.titleSmall)
            Text(profile?.email.orEmpty(), style = MaterialTheme.typography.bodySmall)
        }
        // The click only hands the event to the view model and opens nothing itself.
        TextButton(onClick = { viewModel.onEvent(LotteryFundsEvent.OpenEditProfileAlert(token)) }) {
            Text(stringResource(R.string.show_user_profile))
        }
    }
}
