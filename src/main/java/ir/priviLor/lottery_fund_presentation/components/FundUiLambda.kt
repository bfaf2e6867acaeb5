/*
 * Renders one of several fund-screen UI pieces as a composable body, picked by an integer kind
 * that is fixed by whichever secondary constructor builds the object. Each secondary constructor
 * packs its arguments into three untyped slots (first, second, third) plus a selected flag.
 * Content casts the slots back according to kind. invoke forwards the caller's composer and change
 * flags to a stored composable lambda, so an instance can be handed wherever a (Composer, Int) ->
 * Unit body is expected. Kinds 0 to 4 have their own branches, and kind 5 falls through to the
 * else branch.
 */
package ir.privilor.lottery_fund_presentation.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.lottery_fund_domain.model.FundViolationReportType
import ir.privilor.lottery_fund_presentation.R
import androidx.compose.foundation.selection.selectable
import androidx.compose.ui.semantics.Role

/**
 * The slot meaning depends entirely on kind. Any change to a constructor's argument order must be
 * mirrored in the casts of the matching branch, or that branch throws ClassCastException when
 * composed.
 */
class FundUiLambda private constructor(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val selected: Boolean,
) : (Composer, Int) -> Unit {

    /**
     * Kind 0 stores first = spacing, second = type and third = colorScheme, the same order that
     * branch 0 reads them.
     */
    constructor(spacing: Spacing, sizing: Sizing, type: ExportFundFileType, colorScheme: ColorScheme, selected: Boolean) :
        this(0, spacing, type, colorScheme, selected)

    /**
     * Built once per instance and captures this, so Content reads the fields of the instance it
     * was created on.
     */
    private val content: @Composable () -> Unit = { Content() }

    /**
     * Must only be called while a composition is running; the content's output joins whatever
     * group the given composer is currently in.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Composable lambdas compile to (Composer, Int) functions, so the content runs with the caller's composer.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    @Composable
    private fun Content() {
        // The primary constructor is private, so kind can only be 0 to 5. Kind 5 is served by the
        // else branch.
        when (kind) {
            // Export file type option row
            0 -> {
                // These casts assume the kind-0 slot order. A mismatched slot throws at
                // composition time, not at construction.
                val spacing = first as Spacing
                val type = second as ExportFundFileType
                val colorScheme = third as ColorScheme

                Row(
                    modifier = Modifier.padding(horizontal = spacing.extraLarge.sdp, vertical = spacing.large.sdp),
                    horizontalArrangement = Arrangement.spacedBy(spacing.large.sdp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Highlighted types get a primary tint (fill 0.14, border 0.24). All other
                    // types get an error tint (fill 0.1, border 0.2).
                    Surface(
                        shape = RoundedCornerShape(12.sdp),
                        color = if (type.highlighted) colorScheme.primary.copy(alpha = 0.14f) else colorScheme.error.copy(alpha = 0.1f),
                        border = BorderStroke(1.sdp, if (type.highlighted) colorScheme.primary.copy(alpha = 0.24f) else colorScheme.error.copy(alpha = 0.2f)),
                    ) {
                        // Invoked directly with currentComposer and 0 as change flags, so its
                        // output is emitted inside this Surface.
                        FundUiContentLambda(type, spacing, colorScheme, 1).invoke(currentComposer, 0)
                    }
                    // weight(1f) gives the text column all leftover width, so the tile and the
                    // radio dot keep their size. The title is cut to 1 line and the description to
                    // 2, each with an ellipsis.
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            text = stringResource(type.titleRes),
                            color = colorScheme.onSurface,
                            fontWeight = FontWeight.Bold,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.labelLarge,
                        )
                        Spacer(modifier = Modifier.height(spacing.small.sdp))
                        Text(
                            text = stringResource(type.descriptionRes),
                            color = colorScheme.onSurfaceVariant,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = MaterialTheme.typography.labelLarge,
                        )
                    }
                    // Radio-style dot with no content. Selected fills it and draws its border in
                    // primary; unselected uses surface with an outline border at 0.42 alpha.
                    Surface(
                        modifier = Modifier.size(18.sdp),
                        shape = CircleShape,
                        color = if (selected) colorScheme.primary else colorScheme.surface,
                        border = BorderStroke(1.sdp, if (!selected) colorScheme.outline.copy(alpha = 0.42f) else colorScheme.primary),
                    ) {}
                }
            }

            // Kind 1 stores first = onSelect, second = type and third = modifier. The selectable
            // modifier turns the whole option into one click target with the RadioButton role. It
            // passes the same selected flag and onSelect as its click.
            1 -> {
                val type = second as ExportFundFileType
                val onSelect = first as () -> Unit
                val modifier = third as Modifier
                ExportFileTypeOption(
                    type,
                    selected,
                    modifier.selectable(selected, role = Role.RadioButton, onClick = onSelect),
                )
            }

            // Violation report type option row
            2 -> {
                // Kind 2 reads only spacing from first and the violation type from second, plus
                // selected.
                val spacing = first as Spacing
                val type = second as FundViolationReportType
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(spacing.large.sdp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The title resource comes from getTitleResId(type). weight(1f) lets the text
                    // wrap to 2 lines before the check icon takes space.
                    Text(
                        text = stringResource(getTitleResId(type)),
                        modifier = Modifier.weight(1f),
                        color = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
                        fontWeight = FontWeight.Medium,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = MaterialTheme.typography.bodySmall,
                    )
                    // Only the selected row shows a check, tinted primary. The icon has no content
                    // description, so selection is conveyed only visually here.
                    if (selected) {
                        Icon(imageVector = Icons.Filled.Check, contentDescription = null, modifier = Modifier.size(18.sdp), tint = MaterialTheme.colorScheme.primary)
                    }
                }
            }

            // Export progress summary
            3 -> {
                // Kind 3 stores first = spacing, second = sizing and third = colorScheme.
                val spacing = first as Spacing
                val sizing = second as Sizing
                val colorScheme = third as ColorScheme
                Column(modifier = Modifier.padding(spacing.medium.sdp), horizontalAlignment = Alignment.CenterHorizontally) {
                    // selected means a download is in progress. For example, true shows the
                    // spinner plus "downloading" text, while false shows no spinner and the plain
                    // export text.
                    if (selected) {
                        CircularProgressIndicator(modifier = Modifier.size(sizing.progressIndicatorSize.sdp), color = colorScheme.primary, strokeWidth = 2.sdp)
                        Spacer(modifier = Modifier.height(spacing.large.sdp))
                    }
                    Text(
                        text = stringResource(id = R.string.export_profit_sharing_fund),
                        color = colorScheme.onSurface,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.labelLarge,
                    )
                    Spacer(modifier = Modifier.height(spacing.extraSmall.sdp))
                    Text(
                        text = stringResource(id = if (selected) R.string.export_downloading_file else R.string.export),
                        color = colorScheme.onSurfaceVariant,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.labelMedium,
                    )
                }
            }

            // Checkbox row with a text
            4 -> {
                // Kind 4 keeps the label in second, unlike the other kinds that put the theme
                // there.
                val spacing = first as Spacing
                val colorScheme = third as ColorScheme
                val text = second as String
                Row(modifier = Modifier.padding(horizontal = spacing.large.sdp, vertical = spacing.large.sdp), verticalAlignment = Alignment.CenterVertically) {
                    // The circle clip comes before the background, so the RectangleShape fill is
                    // cut to a circle, and the border is drawn separately with CircleShape.
                    // Selected uses a primary fill and border with a 12sdp onPrimary check.
                    // Unselected uses surfaceVariant with an outline at 0.26 alpha.
                    Box(
                        modifier = Modifier
                            .size(18.sdp)
                            .clip(CircleShape)
                            .background(if (selected) colorScheme.primary else colorScheme.surfaceVariant, RectangleShape)
                            .border(1.sdp, if (selected) colorScheme.primary else colorScheme.outline.copy(alpha = 0.26f), CircleShape),
                        contentAlignment = Alignment.Center,
                    ) {
                        if (selected) {
                            Icon(imageVector = Icons.Filled.Check, contentDescription = null, modifier = Modifier.size(12.sdp), tint = colorScheme.onPrimary)
                        }
                    }
                    Spacer(modifier = Modifier.width(spacing.large.sdp))
                    Text(
                        text = text,
                        modifier = Modifier.weight(1f),
                        color = colorScheme.onSurface,
                        textAlign = TextAlign.Start,
                        style = MaterialTheme.typography.labelLarge,
                    )
                }
            }

            else -> {
                // Kind 5 stores two strings in first and second and a modifier in third. selected
                // is passed through as the dialog's third argument.
                val firstText = first as String
                val secondText = second as String
                val modifier = third as Modifier
                ShareAndRepaymentFundAlertDialog(
                    firstText,
                    secondText,
                    selected,
                    modifier,
                )
            }
        }
    }

    /**
     * Kind 4 constructor: text goes to second and colorScheme to third, matching the casts in
     * branch 4.
     */
    constructor(spacing: Spacing, sizing: Sizing, selected: Boolean, colorScheme: ColorScheme, text: String) :
        this(4, spacing, text, colorScheme, selected)

    /**
     * Kind 2 constructor: branch 2 reads spacing, type and selected from the packed slots.
     */
    constructor(spacing: Spacing, type: FundViolationReportType, selected: Boolean, sizing: Sizing) :
        this(2, spacing, type, sizing, selected)

    /**
     * Kind 3 constructor: selected controls both the spinner and the second line of text in branch
     * 3.
     */
    constructor(spacing: Spacing, selected: Boolean, sizing: Sizing, colorScheme: ColorScheme) :
        this(3, spacing, sizing, colorScheme, selected)

    /**
     * Kind 1 constructor: onSelect is moved to first and type to second, the reverse of the kind-0
     * order, and branch 1 reads them that way.
     */
    constructor(type: ExportFundFileType, selected: Boolean, onSelect: () -> Unit, modifier: Modifier, changed: Int) :
        this(1, onSelect, type, modifier, selected)

    /**
     * Kind 5 constructor: the only constructor whose kind has no explicit branch, so it relies on
     * else.
     */
    constructor(firstText: String, secondText: String, selected: Boolean, modifier: Modifier, changed: Int) :
        this(5, firstText, secondText, modifier, selected)
}
