/*
 * One composable function object draws one of two layouts, and the public constructor used picks
 * which one: the first constructor sets mode 0 and the second sets mode 1. The private constructor
 * keeps the shared fields and reuses payload and extra for values specific to each mode, which
 * invoke casts back by mode. In mode 0 these are Sizing and an interaction source, and in mode 1
 * they are a second click callback and a note string. Mode 0 draws two centered texts and then
 * either an icon row with a label and an optional amount, or the plain title. Mode 1 draws a
 * heading, two option items and a tinted note surface. Both modes compose only when the changed
 * flags or the composer require it, and otherwise skip the whole group.
 */
package ir.privilor.lottery_fund_presentation.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.core_ui.runComposable

// mode 0 draws the amount card content, mode 1 the dialog body with its two options.
class DialogContentLambda4 private constructor(val mode: Int, val spacing: Spacing, val colorScheme: ColorScheme, val title: String,
                                               val highlighted: Boolean, val selected: Boolean, val onClick: () -> Unit,
                                               val amountText: String, val showIcon: Boolean, val payload: Any,
                                               val extra: Any) : (Composer, Int) -> Unit {
    /**
     * This constructor builds mode 0 and stores sizing in payload and interactionSource in extra.
     * Its parameter order differs from the private constructor, so the arguments are reordered
     * here.
     */
    constructor(spacing: Spacing, highlighted: Boolean, colorScheme: ColorScheme, selected: Boolean,
                showIcon: Boolean, title: String, sizing: Sizing, interactionSource: MutableInteractionSource,
                onClick: () -> Unit, amountText: String) : this(0, spacing, colorScheme, title, highlighted, selected, onClick, amountText, showIcon, sizing, interactionSource) {
    }

    /**
     * This constructor builds mode 1 and stores onSecondClick in payload and note in extra. In
     * this mode amountText and showIcon serve as the label and highlight of the second option.
     */
    constructor(spacing: Spacing, colorScheme: ColorScheme, title: String, highlighted: Boolean,
                selected: Boolean, onClick: () -> Unit, amountText: String, showIcon: Boolean,
                onSecondClick: () -> Unit, sizing: Sizing, note: String) : this(1, spacing, colorScheme, title, highlighted, selected, onClick, amountText, showIcon, onSecondClick, note) {
    }

    override operator fun invoke(composer: Composer, changed: Int) {
        when (mode) {
            0 -> {
                val sizing = this.payload as Sizing
                val interactionSource = this.extra as MutableInteractionSource
                // The low two bits of changed decide whether composing is needed. For example, 2
                // gives (2 and 3) = 2, so the composer may skip, while 0 or 3 gives a value other
                // than 2, which forces execution.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val contentPadding = this.spacing.contentPadding
                    val itemSpacing = this.spacing.itemSpacing
                    // Horizontal and vertical padding both come from spacing.contentPadding, so
                    // the card has the same inset on all four sides.
                    composer.runComposable { Column(modifier = Modifier.padding(horizontal = contentPadding.sdp, vertical = this.spacing.contentPadding.sdp)) {
                        // The highlighted flag picks both the string resource and the color (a or
                        // s) of the first line.
                        Text(
                            text = stringResource(if (this@DialogContentLambda4.highlighted) 2131755897 else 2131755893),
                            modifier = Modifier.fillMaxWidth(),
                            color = if (this@DialogContentLambda4.highlighted) colorScheme.a else colorScheme.s,
                            fontWeight = FontWeight.q,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.o
                        )
                        Spacer(Modifier.height(spacing.textSpacing.sdp))
                        // The selected flag picks the string of the second line, and its color
                        // stays d in both cases.
                        Text(
                            text = stringResource(if (this@DialogContentLambda4.selected) 2131756294 else 2131756296),
                            modifier = Modifier.fillMaxWidth(),
                            color = colorScheme.d,
                            fontWeight = FontWeight.p,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.m
                        )
                        Spacer(Modifier.height(itemSpacing.sdp))
                        val str = this@DialogContentLambda4.title
                        // When showIcon is true, the title goes into a row next to a round icon
                        // button. When it is false, only the centered title text is drawn.
                        if (this@DialogContentLambda4.showIcon) {
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.spacedBy(itemSpacing.sdp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The circle is 32 sdp with a 12% alpha fill and a 28% alpha
                                // border of color a. Because indication is null, a tap shows no
                                // press effect and calls onClick through the supplied interaction
                                // source.
                                Box(
                                    modifier = Modifier.size(32.sdp)
                                        .clip(CircleShape)
                                        .background(colorScheme.a.copy(alpha = 0.12f))
                                        .border(1.sdp, colorScheme.a.copy(alpha = 0.28f), CircleShape)
                                        .clickable(interactionSource = interactionSource, indication = null, onClick = onClick),
                                    contentAlignment = Alignment.Center
                                ) {
                                    Icon(
                                        painter = painterResource(2131230943),
                                        contentDescription = stringResource(2131756291),
                                        modifier = Modifier.size(16.sdp),
                                        tint = colorScheme.a
                                    )
                                }
                                // A weight of 1 with fill true lets this box take all the row
                                // width that the 32 sdp circle and the item spacing leave over.
                                Box(modifier = Modifier.weight(1.0f, true), contentAlignment = Alignment.Center) {
                                    // The label is forced to left-to-right layout, whatever the
                                    // surrounding direction is, by providing LayoutDirection.Ltr
                                    // to it alone.
                                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                                        // The label object follows the composable calling convention itself.
                                        CompositionLocalProvider(
                                            LocalLayoutDirection provides LayoutDirection.Ltr,
                                            content = rememberComposableLambda(
                                                -854722790,
                                                true,
                                                LabelContent(this@DialogContentLambda4.selected, sizing, colorScheme, str)
                                            ) as (@Composable () -> Unit)
                                        )
                                        val amount = this@DialogContentLambda4.amountText
                                        // A blank amount leaves out the second line entirely.
                                        // Otherwise the amount is formatted into a string resource
                                        // on a single line, with a larger style when selected.
                                        if (!amount.isBlank()) {
                                            Text(
                                                text = stringResource(2131756290, amount),
                                                modifier = Modifier.fillMaxWidth(),
                                                color = colorScheme.d,
                                                fontWeight = FontWeight.r,
                                                textAlign = TextAlign.Center,
                                                maxLines = 1,
                                                style = if (this@DialogContentLambda4.selected) MaterialTheme.typography.l else MaterialTheme.typography.k
                                            )
                                        }
                                    }
                                }
                            }
                        } else {
                            // Without the icon, the title is shown alone, centered, in style l and
                            // color d.
                            Text(
                                text = str,
                                modifier = Modifier.fillMaxWidth(),
                                color = colorScheme.d,
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.l
                            )
                        }
                    } }
                } else {
                    // When nothing changed and skipping is allowed, the previous output of this
                    // group is reused.
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val onSecondClick = this.payload as () -> Unit
                val note = this.extra as String
                // This uses the same changed-bits check as mode 0: a masked value of exactly 2
                // allows skipping.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The column is inset by dialogPadding, and every child, from the heading to
                    // the note surface, is separated by itemSpacing.
                    composer.runComposable { Column(
                        modifier = Modifier.padding(this.spacing.dialogPadding.sdp),
                        verticalArrangement = Arrangement.spacedBy(this.spacing.itemSpacing.sdp)
                    ) {
                        Text(
                            text = stringResource(2131756206),
                            color = colorScheme.q,
                            fontWeight = FontWeight.r,
                            style = MaterialTheme.typography.m
                        )
                        val selected = this@DialogContentLambda4.selected
                        // The first option uses title, onClick and highlighted. The same selected
                        // flag is passed to both options.
                        DialogOptionItem(null, title, onClick, highlighted, selected)
                        // The second option reuses amountText as its label and showIcon as its
                        // highlight flag, with the second click callback.
                        DialogOptionItem(null, amountText, onSecondClick, showIcon, selected)
                        // The note sits on a surface with 12 sdp rounded corners, a 12% alpha fill
                        // of color c and a 12% alpha border of color a. Its content is built from
                        // the spacing, the colors, the note text and the value 3.
                        Surface(
                            modifier = Modifier.fillMaxWidth(),
                            shape = RoundedCornerShape(12.sdp),
                            color = colorScheme.c.copy(alpha = 0.12f),
                            border = BorderStroke(1.sdp, colorScheme.a.copy(alpha = 0.12f)),
                            content = rememberComposableLambda(
                                989771650,
                                true,
                                NoteContentLambda(spacing, colorScheme, note, 3)
                            ) as (@Composable () -> Unit)
                        )
                    } }
                } else {
                    // Skipping here keeps the dialog body's earlier output unchanged.
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
