package ir.privilor.lucky_draw_presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.LocalSpacing
import ir.privilor.lucky_draw_presentation.R
import ir.privilor.lucky_draw_presentation.model.LuckyDrawWinnerAlertModel
import java.util.Locale

/** The winners of a drawn draw, by rank, with a search over name and phone. */
@Composable
fun LuckyDrawWinnersAlertDialog(model: LuckyDrawWinnerAlertModel) {
    val spacing = LocalSpacing.current
    val isEnglish = Locale.getDefault().language != "fa"
    AlertDialog(
        onDismissRequest = model.onDismissRequest,
        confirmButton = { TextButton(onClick = model.onCloseClick) { Text(stringResource(R.string.lucky_draw_winners_close)) } },
        title = { Text(stringResource(R.string.lucky_draw_winners_title)) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(spacing.medium.sdp)) {
                WinnersTextField(model.searchQuery, model.onSearchQueryChange, Modifier.fillMaxWidth())
                if (model.winners.isEmpty()) Text(stringResource(R.string.lucky_draw_winners_empty))
                LazyColumn(modifier = Modifier.heightIn(max = 320.sdp)) {
                    items(model.winners.filterIsInstance<LuckyDrawWinnerUi>()) { (winner, tier) ->
                        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                            Text("${winner.rank}. ${if (isEnglish) winner.fullNameEn else winner.fullNameFa}",
                                fontWeight = if (tier != null) FontWeight.Bold else FontWeight.Normal)
                            Text("%,d".format(winner.prizeMoney))
                        }
                    }
                }
            }
        }
    )
}

/** The winners' search field (familybank's AlertDialogContentLambda restarts it). */
@Composable
fun WinnersTextField(text: String, onValueChange: (String) -> Unit, modifier: Modifier) {
    val colorScheme = MaterialTheme.colorScheme
    BasicTextField(
        value = text,
        onValueChange = onValueChange,
        singleLine = true,
        modifier = modifier,
        decorationBox = { SearchPlaceholderDecorator(text, colorScheme)(it) }
    )
}
