/*
 * Serves several dialog bodies from one Function2 class, chosen by the variant passed at
 * construction. Variants 0, 2, 3 and 5 hand off to FundAuditLogLoading, PlaceholderContent,
 * TryAgainContent and MemberInfoPlaceholder. Any other value, including negative ones, falls to
 * TransactionsPlaceholder. Variants 1 and 4 build the same centered column inline: a progress
 * indicator, a title and a description, with spacers between them. Every branch casts p1 to a
 * Composer, only branches 1 and 4 read p2 as the change mask, and every path returns Unit.
 */
package ir.privilor.lottery_fund_presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import ir.dravivia.sdpcompose.SdpHelperKt
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.core_ui.runComposable

// The variant selects which dialog content this lambda renders.
class DialogContentLambda2(
    val spacing: Spacing,
    val sizing: Sizing,
    val variant: Int
) : Function2<Any?, Any?, Any?> {

    // The third argument is not used; the fourth selects the variant.
    constructor(spacing: Spacing, sizing: Sizing, ignored: Int, variant: Int) : this(spacing, sizing, variant)

    /**
     * For example, variant 6 or -1 matches no case and renders TransactionsPlaceholder. Changing
     * the meaning of a number here changes every caller that passes it.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = p1 as Composer
                // p2 is never read in this branch, so no change-mask check decides whether
                // FundAuditLogLoading is invoked.
                composer.runComposable { FundAuditLogLoading(spacing, sizing) }
            }
            1 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // The body is skipped only when the low two bits of changed equal 2 and the
                // composer is skipping; then only skipToGroupEnd runs.
                if ((changed and 3) != 2 || !composer.skipping) {
                    val modifierCompanion: Modifier.Companion = Modifier
                    val fillWidth = modifierCompanion.fillMaxWidth(1.0f)
                    // The same spacing.contentPadding value pads the column and sizes the spacer
                    // under the indicator, so changing it moves both.
                    val padded = fillWidth.padding(SdpHelperKt.a(spacing.contentPadding, composer).dp)
                    composer.runComposable { Column(padded, Arrangement.Center, Alignment.CenterHorizontally) {
                    // Indicator size and stroke width both come from sizing through SdpHelperKt.a,
                    // so they scale together with the other dimensions that use that helper.
                    val indicatorModifier = modifierCompanion.size(SdpHelperKt.a(sizing.progressIndicatorSize, composer).dp)
                    val strokeWidth = SdpHelperKt.a(sizing.progressStrokeWidth, composer).dp
                    CircularProgressIndicator(indicatorModifier, MaterialTheme.colorScheme.primary, strokeWidth)
                    Spacer(modifierCompanion.height(SdpHelperKt.a(spacing.contentPadding, composer).dp))
                    // Title and description are looked up by raw resource IDs. Branch 4 uses a
                    // different pair, and that pair is the only difference between the two inline
                    // branches.
                    val title = stringResource(2131755503)
                    val titleStyle: TextStyle = MaterialTheme.typography.bodySmall
                    val titleWeight = FontWeight.Bold
                    Text(title, color = MaterialTheme.colorScheme.onSurface, fontWeight = titleWeight, textAlign = TextAlign.Center,
                        style = titleStyle)
                    // spacing.textSpacing, not contentPadding, separates the title from the
                    // description.
                    Spacer(modifierCompanion.height(SdpHelperKt.a(spacing.textSpacing, composer).dp))
                    val description = stringResource(2131755502)
                    val descriptionStyle: TextStyle = MaterialTheme.typography.labelLarge
                    Text(description, color = MaterialTheme.colorScheme.onSurfaceVariant,
                        textAlign = TextAlign.Center, style = descriptionStyle)
                    } }
                } else {
                    // Reached only when the mask check above fails, so the previously emitted
                    // column is kept unchanged.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val composer = p1 as Composer
                composer.runComposable { PlaceholderContent(spacing, sizing, MaterialTheme.colorScheme) }
            }
            3 -> {
                val composer = p1 as Composer
                composer.runComposable { TryAgainContent(spacing, MaterialTheme.colorScheme) }
            }
            4 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // Same check as variant 1. For example, changed = 6 gives 6 and 3 = 2, so with a
                // skipping composer the body is skipped. Changed = 7 gives 3, so the body runs.
                if ((changed and 3) != 2 || !composer.skipping) {
                    val modifierCompanion: Modifier.Companion = Modifier
                    val fillWidth = modifierCompanion.fillMaxWidth(1.0f)
                    val padded = fillWidth.padding(SdpHelperKt.a(spacing.contentPadding, composer).dp)
                    composer.runComposable { Column(padded, Arrangement.Center, Alignment.CenterHorizontally) {
                    val indicatorModifier = modifierCompanion.size(SdpHelperKt.a(sizing.progressIndicatorSize, composer).dp)
                    val strokeWidth = SdpHelperKt.a(sizing.progressStrokeWidth, composer).dp
                    CircularProgressIndicator(indicatorModifier, MaterialTheme.colorScheme.primary, strokeWidth)
                    Spacer(modifierCompanion.height(SdpHelperKt.a(spacing.contentPadding, composer).dp))
                    // Only these two resource IDs differ from branch 1; any layout change must be
                    // made in both branches to keep them alike.
                    val title = stringResource(2131755520)
                    val titleStyle: TextStyle = MaterialTheme.typography.bodySmall
                    val titleWeight = FontWeight.Bold
                    Text(title, color = MaterialTheme.colorScheme.onSurface, fontWeight = titleWeight, textAlign = TextAlign.Center,
                        style = titleStyle)
                    Spacer(modifierCompanion.height(SdpHelperKt.a(spacing.textSpacing, composer).dp))
                    val description = stringResource(2131755519)
                    val descriptionStyle: TextStyle = MaterialTheme.typography.labelLarge
                    Text(description, color = MaterialTheme.colorScheme.onSurfaceVariant,
                        textAlign = TextAlign.Center, style = descriptionStyle)
                    } }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                val composer = p1 as Composer
                composer.runComposable { MemberInfoPlaceholder(spacing, sizing) }
                // Branches 5 and else return directly, while 0, 2 and 3 reach the final return
                // below; the result is Unit in every case.
                return Unit
            }
            else -> {
                val composer = p1 as Composer
                composer.runComposable { TransactionsPlaceholder(spacing, sizing) }
                return Unit
            }
        }
        return Unit
    }
}
