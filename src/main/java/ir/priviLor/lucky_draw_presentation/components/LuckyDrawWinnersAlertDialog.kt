package ir.privilor.lucky_draw_presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.ui.lambdas.ScreenItemLambda
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.LocalSizing
import ir.privilor.core_ui.LocalSpacing
import ir.privilor.lucky_draw_presentation.R
import ir.privilor.lucky_draw_presentation.model.LuckyDrawWinnerAlertModel
import java.util.Locale

/** The winners of a drawn draw, by rank, with a search over name and phone. */
@Composable
fun LuckyDrawWinnersAlertDialog(model: LuckyDrawWinnerAlertModel, isDark: Boolean) {
    val spacing = LocalSpacing.current
    val isEnglish = Locale.getDefault().language != "fa"
    AlertDialog(
        onDismissRequest = model.onDismissRequest,
        confirmButton = { TextButton(onClick = model.onCloseClick) { Text(stringResource(R.string.lucky_draw_winners_close)) } },
        title = { Text(stringResource(R.string.lucky_draw_winners_title)) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(spacing.medium.sdp)) {
                WinnersTextField(model.searchQuery, model.onSearchQueryChange, Modifier.fillMaxWidth())
                WinnersList(model.winners, model.searchQuery, isEnglish, isDark, Modifier.fillMaxWidth())
            }
        }
    )
}

/**
 * The winners' table: the first commit's body, app's ScreenItemLambda kind 7 (its header, then the
 * rows in a list of at most sizing.listMaxHeight with an edge shade at a side the list scrolls on, or
 * the empty message, [searchQuery] picking the one for a search), in a box of [modifier].
 */
@Composable
fun WinnersList(winners: List<*>, searchQuery: String, isEnglish: Boolean, isDark: Boolean, modifier: Modifier) {
    val table = ScreenItemLambda(winners, LocalSizing.current, searchQuery, MaterialTheme.colorScheme, isEnglish, isDark)
    Box(modifier) { table(currentComposer, 1) }
}

/** The table's column titles: rank, name, prize. */
@Composable
fun WinnersHeader() {
    val spacing = LocalSpacing.current
    Row(Modifier.fillMaxWidth().padding(vertical = spacing.small.sdp), verticalAlignment = Alignment.CenterVertically) {
        val style = MaterialTheme.typography.labelLarge
        Text(stringResource(R.string.lucky_draw_winners_rank), Modifier.weight(1f), style = style, fontWeight = FontWeight.Bold)
        Text(stringResource(R.string.lucky_draw_winners_name), Modifier.weight(3f), style = style, fontWeight = FontWeight.Bold)
        Text(stringResource(R.string.lucky_draw_winners_prize), Modifier.weight(2f), style = style, fontWeight = FontWeight.Bold,
            textAlign = TextAlign.End)
    }
}

/**
 * The table's rows, one per [LuckyDrawWinnerUi] by rank: the rank, the winner's name in the app's
 * language and the prize; a crowned winner's row is bold on a tint of its crown.
 */
class WinnersTableBuilder(
    private val winners: List<*>,
    private val isEnglish: Boolean,
    private val isDark: Boolean,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(winners.filterIsInstance<LuckyDrawWinnerUi>(), key = { it.winner.id }) { (winner, tier) ->
            val spacing = LocalSpacing.current
            val tint = when (tier) {
                CrownTier.GOLD -> Color(0xFFFFC107)
                CrownTier.SILVER -> Color(0xFF9E9E9E)
                CrownTier.BRONZE -> Color(0xFFCD7F32)
                null -> Color.Transparent
            }.copy(alpha = if (tier == null) 0f else if (isDark) 0.35f else 0.2f)
            val weight = if (tier != null) FontWeight.Bold else FontWeight.Normal
            Row(Modifier.fillMaxWidth().background(tint).padding(vertical = spacing.small.sdp),
                verticalAlignment = Alignment.CenterVertically) {
                Text("${winner.rank}", Modifier.weight(1f), fontWeight = weight)
                Text(if (isEnglish) winner.fullNameEn else winner.fullNameFa, Modifier.weight(3f), fontWeight = weight)
                Text("%,d".format(winner.prizeMoney), Modifier.weight(2f), fontWeight = weight, textAlign = TextAlign.End)
            }
        }
    }
}

/** Whether the list scrolls further on one side: [side] 0 the top, 1 the bottom. */
class ScrollEdgeProbe(private val listState: LazyListState, private val side: Int) : () -> Boolean {
    override fun invoke(): Boolean = if (side == 0) listState.canScrollBackward else listState.canScrollForward
}

/** The shade at one edge of the table ([isTop]), from [color] to transparent towards the rows. */
@Composable
fun WinnersTableHalf(color: Color, isTop: Boolean, modifier: Modifier) {
    val colors = if (isTop) listOf(color, Color.Transparent) else listOf(Color.Transparent, color)
    Box(modifier.background(Brush.verticalGradient(colors)))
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
