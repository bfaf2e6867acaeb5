/*
 * Renders one of several composable contents chosen by the integer kind, using one class for many
 * different screens, dialogs and widgets. Each secondary constructor packs typed arguments into
 * four untyped slots plus one integer and fixes kind, and invoke casts those slots back to the
 * types its branch expects. The fields never change after construction, so an instance only
 * describes what to draw, and invoke must be called from inside a composition. If a slot does not
 * hold what the branch for its kind expects, the cast throws ClassCastException when invoke runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.content

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import ir.dravivia.sdpcompose.sdp
import ir.priviLor.familybank.ui.screen.navigation.drawer.screen.ContactUsScreen
import ir.privilor.consultation_presentation.models.ConsultationState
import ir.privilor.consultation_presentation.ui.ConsultationViewModel
import ir.privilor.consultation_presentation.ui.section.chat.componnets.ChatInputField
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.core_ui.model.app_view_model.BaseInfo
import ir.privilor.lottery_fund_presentation.components.FundAuditLogAlertDialog
import ir.privilor.lottery_fund_presentation.screens.fund_report.DetailDialog
import ir.privilor.lottery_fund_presentation.screens.fund_report.SectionCard
import ir.privilor.lottery_fund_presentation.screens.fund_usage.FundHelpEmptyState
import ir.privilor.onboarding_presentation.screens.onboarding_screen.SliderDots
import ir.privilor.universal_domain.model.response.Content
import ir.privilor.universal_presentation.components.comments.section.ContentHeader
import ir.privilor.universal_presentation.components.universal.LoanRequestAlertDialog
import ir.privilor.universal_presentation.models.universal.LoanRequestAlertModel

/**
 * Composable content selected by [kind]; the four slots and [index] hold the
 * arguments of the chosen content.
 */
class ComposableDispatcher(
    private val primary: Any?,
    private val secondary: Any?,
    private val tertiary: Any?,
    private val quaternary: Any?,
    private val index: Int,
    private val kind: Int,
) {
    /**
     * Sets kind 0 and stores onLinkClick in tertiary and onEditLocation in quaternary. The kind 0
     * branch reads quaternary before tertiary, so ContactUsScreen still receives baseInfo,
     * onChange, onEditLocation and onLinkClick in that order.
     */
    constructor(
        baseInfo: BaseInfo,
        onChange: (String) -> Unit,
        onEditLocation: () -> Unit,
        onLinkClick: (String) -> Unit,
        changed: Int,
    ) : this(
        primary = baseInfo,
        secondary = onChange,
        tertiary = onLinkClick,
        quaternary = onEditLocation,
        index = changed,
        kind = 0,
    )

    /**
     * Sets kind 4 and puts title and message in the first two slots and onDismiss in quaternary,
     * which are the three values the kind 4 branch forwards to DetailDialog.
     */
    constructor(
        value: Int,
        changed: Int,
        modifier: Modifier,
        title: String,
        message: String,
        onDismiss: () -> Unit,
    ) : this(
        primary = title,
        secondary = message,
        tertiary = modifier,
        quaternary = onDismiss,
        index = value,
        kind = 4,
    )

    /**
     * Sets kind 6, where selectedIndex becomes index and is compared with each tab position, and
     * titles holds string resource ids rather than text.
     */
    constructor(
        sizing: Sizing,
        spacing: Spacing,
        titles: List<Int>,
        selectedIndex: Int,
        onSelect: (Int) -> Unit,
    ) : this(
        primary = sizing,
        secondary = onSelect,
        tertiary = spacing,
        quaternary = titles,
        index = selectedIndex,
        kind = 6,
    )

    /**
     * Sets kind 1, where progress becomes index and is used both as the badge text and as the
     * slider position, and a null message hides the error line.
     */
    constructor(
        spacing: Spacing,
        progress: Int,
        onProgressChange: (Int) -> Unit,
        message: String?,
        colors: ColorScheme,
        sizing: Sizing,
    ) : this(
        primary = spacing,
        secondary = onProgressChange,
        tertiary = message,
        quaternary = colors,
        index = progress,
        kind = 1,
    )

    /**
     * Sets kind 5, whose branch forwards only the title held in primary to
     * FundAuditLogAlertDialog.
     */
    constructor(
        title: String,
        value: Int,
        spacing: Spacing,
        sizing: Sizing,
        onDismiss: () -> Unit,
        changed: Int,
    ) : this(
        primary = title,
        secondary = spacing,
        tertiary = sizing,
        quaternary = onDismiss,
        index = value,
        kind = 5,
    )

    /**
     * Sets kind 7 and stores defaults, not changed, in index. The kind 7 branch casts the lambda
     * in quaternary to a plain composable function type and gives it to SectionCard with the
     * title.
     */
    constructor(
        title: String,
        first: List<Any?>,
        second: List<Any?>,
        content: ComposableLambda,
        changed: Int,
        defaults: Int,
    ) : this(
        primary = title,
        secondary = first,
        tertiary = second,
        quaternary = content,
        index = defaults,
        kind = 7,
    )

    /**
     * Sets kind 9; items is later cast to List<Color>, and that cast is unchecked because of
     * generic erasure, so an element of another type fails only when SliderDots reads it as a
     * Color.
     */
    constructor(
        pages: List<Any?>,
        spacing: Spacing,
        value: Int,
        items: List<Any?>,
        sizing: Sizing,
        changed: Int,
    ) : this(
        primary = pages,
        secondary = spacing,
        tertiary = items,
        quaternary = sizing,
        index = value,
        kind = 9,
    )

    /**
     * UNCHECKED_CAST is suppressed because casts to function types and generic lists cannot be
     * checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        // Kinds 0 through 10 each have a branch, and any other value, negative ones included,
        // falls through to LoanRequestAlertDialog.
        when (kind) {
            0 -> ContactUsScreen(
                primary as BaseInfo,
                secondary as (String) -> Unit,
                quaternary as () -> Unit,
                tertiary as (String) -> Unit,
            )
            // Draws a header row with a label and the current value, a disabled slider, a row of
            // labels for its two ends and an optional error line. With valueRange 0..100 and 99
            // steps the slider has 101 stops, one per integer; because it is disabled, dragging
            // never calls onProgressChange.
            1 -> {
                val spacing = primary as Spacing
                val onProgressChange = secondary as (Int) -> Unit
                val message = tertiary as String?
                val colors = quaternary as ColorScheme
                // Horizontal padding uses the large spacing and vertical padding the medium one,
                // while the children are separated by the small spacing.
                Column(
                    modifier = Modifier.padding(horizontal = spacing.large.sdp, vertical = spacing.medium.sdp),
                    verticalArrangement = Arrangement.spacedBy(spacing.small.sdp),
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = stringResource(2131755860),
                            color = colors.onSurface,
                            fontWeight = FontWeight.SemiBold,
                            style = MaterialTheme.typography.labelLarge,
                        )
                        // The minimum width keeps the badge from shrinking for short values. Its
                        // fill is primaryContainer at 0.28 alpha, and its text uses the same color
                        // at full opacity.
                        Surface(
                            modifier = Modifier.widthIn(min = 58.sdp),
                            shape = MaterialTheme.shapes.small,
                            color = colors.primaryContainer.copy(alpha = 0.28f),
                        ) {
                            // index is shown as is, so a progress of 42 reads "42".
                            Text(
                                text = index.toString(),
                                modifier = Modifier.padding(spacing.small.sdp),
                                color = colors.primaryContainer,
                            )
                        }
                    }
                    // Read-only percentage bar
                    Slider(
                        value = index.toFloat(),
                        onValueChange = { onProgressChange(it.toInt()) },
                        modifier = Modifier.fillMaxWidth(),
                        enabled = false,
                        valueRange = 0f..100f,
                        steps = 99,
                    )
                    // SpaceBetween pushes the two labels to opposite ends, under the two ends of
                    // the slider.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                    ) {
                        Text(
                            text = stringResource(2131755864),
                            color = colors.onSurfaceVariant,
                            style = MaterialTheme.typography.labelSmall,
                        )
                        Text(
                            text = stringResource(2131755863),
                            color = colors.onSurfaceVariant,
                            style = MaterialTheme.typography.labelSmall,
                        )
                    }
                    // A null message leaves the column without an error line.
                    if (message != null) {
                        Text(
                            text = message,
                            color = colors.error,
                            style = MaterialTheme.typography.labelSmall,
                        )
                    }
                }
            }
            // Restarts a composable lambda with its three arguments
            2 -> (primary as ComposableLambda).invoke(
                secondary,
                tertiary,
                quaternary,
                currentComposer,
                updateChangedFlags(index) or 1,
            )
            // Wires a chat input to a shared MutableState, so each keystroke written by the change
            // callback is read back as the field's value on the next recomposition.
            3 -> {
                val state = primary as ConsultationState
                val message = secondary as MutableState<String>
                val viewModel = tertiary as ConsultationViewModel
                val consultationId = quaternary as String
                // While loading, the first argument is false and the second true, so the two flags
                // always hold opposite values.
                val isLoading = state.isLoading
                // The send callback passes the MutableState itself, not its current text, along
                // with consultationId and index.
                ChatInputField(
                    !isLoading,
                    isLoading,
                    message.value,
                    { value: String -> message.value = value },
                    { viewModel.sendMessage(consultationId, index, message) },
                )
            }
            // Shows the title and message held in the first two slots and passes the dismiss
            // callback held in quaternary.
            4 -> DetailDialog(
                primary as String,
                secondary as String,
                quaternary as () -> Unit,
            )
            // The second argument is always null in this branch.
            5 -> FundAuditLogAlertDialog(
                primary as String,
                null,
            )
            // Builds a row of equal-width tabs from the resource ids in quaternary.
            6 -> {
                val sizing = primary as Sizing
                val onSelect = secondary as (Int) -> Unit
                val spacing = tertiary as Spacing
                val titles = quaternary as List<Int>
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(sizing.tabHeight.sdp)
                        .padding(spacing.small.sdp),
                    horizontalArrangement = Arrangement.spacedBy(spacing.small.sdp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A tab is highlighted when its position equals index; with three titles and
                    // an index of 1, only the second tab is highlighted, and an index outside the
                    // list highlights none.
                    titles.forEachIndexed { position, titleRes ->
                        val selected = index == position
                        // weight(1f) splits the row evenly. A corner radius of 100.sdp on a box
                        // 32.sdp tall clips it to a pill shape, and a click reports the tab's
                        // position to onSelect.
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .height(32.sdp)
                                .clip(RoundedCornerShape(100.sdp))
                                .background(if (selected) MaterialTheme.colorScheme.primaryContainer else Color.Transparent)
                                .clickable { onSelect(position) },
                            contentAlignment = Alignment.Center,
                        ) {
                            // The selected tab uses bold text on primaryContainer and the others
                            // use medium text; long titles are cut to one line with an ellipsis.
                            Text(
                                text = stringResource(titleRes),
                                color = if (selected) MaterialTheme.colorScheme.onPrimaryContainer else MaterialTheme.colorScheme.onSurfaceVariant,
                                fontWeight = if (selected) FontWeight.Bold else FontWeight.Medium,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = MaterialTheme.typography.labelLarge,
                            )
                        }
                    }
                }
            }
            // The title comes from primary and the content lambda from quaternary.
            7 -> SectionCard(
                primary as String,
                quaternary as @Composable () -> Unit,
            )
            // Takes no arguments, so the slots and index are not read.
            8 -> FundHelpEmptyState()
            // index is passed straight through as the current page, between the spacing and the
            // list of colors.
            9 -> SliderDots(
                primary as List<Any?>,
                secondary as Spacing,
                index,
                tertiary as List<Color>,
                quaternary as Sizing,
            )
            // secondary may be null because it is cast to Long?, and quaternary must be a function
            // of seven arguments that returns Unit.
            10 -> ContentHeader(
                primary as Content,
                secondary as Long?,
                tertiary as List<Any?>,
                quaternary as Function7<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Unit>,
            )
            else -> LoanRequestAlertDialog(
                primary as LoanRequestAlertModel,
                secondary as String,
                tertiary as String,
                quaternary as String,
            )
        }
    }
}
