/*
 * Renders an active plan as a bordered, rounded card with the plan's name as a title and its
 * services listed beneath through ServiceList. The title's language follows the caller's isEnglish
 * flag, while the service names follow a separate flag worked out from a string resource during
 * composition, so the two are chosen independently. A companion pill tag switches its fill, border
 * and text between primary tints and error tones. Spacing comes from the composition locals read
 * at the top of each composable, scaled with sdp.
 */
package ir.priviLor.familybank.ui.screen.plans.components.active

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ir.dravivia.sdpcompose.sdp
import ir.priviLor.familybank.domain.model.response.services.get.plans.Plan
import ir.privilor.core_ui.localSizing
import ir.privilor.core_ui.localSpacing

/**
 * Takes the title language from isEnglish, but gives ServiceList the flag computed below, so
 * service names follow that resource check and not this parameter.
 */
@Composable
fun ActivePlanItem(
    isEnglish: Boolean, plan: Plan
) {

    val spacing = localSpacing.current

    val sizing = localSizing.current

    // true unless the localized language label reads Persian
    val isNonPersianLocale = stringResource(2131756683) != "پارسی"

    // The border uses the same extraLarge shape as the card, so the 16% primary outline follows
    // the rounded corners above an elevation shadow of spacing.tiny.
    Card(
        modifier = Modifier.fillMaxWidth()
            .border(
                width = 1.sdp,
                color = MaterialTheme.colorScheme.primary.copy(
                    alpha = 0.16f
                ),
                shape = MaterialTheme.shapes.extraLarge
            ),
        shape = MaterialTheme.shapes.extraLarge,
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfaceContainerLowest
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = spacing.tiny.sdp,
        )
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // Picks nameEn or nameFa only from isEnglish, and shows the chosen name as it is, even
            // when it is empty.
            Text(
                text = if (isEnglish) {
                    plan.nameEn
                } else {
                    plan.nameFa
                },
                style = MaterialTheme.typography.titleMedium,
                color = MaterialTheme.colorScheme.onSurface
            )
            ServiceList(
                services = plan.services, isEnglish = isNonPersianLocale
            )
        }
    }

}

/**
 * Draws a full-width pill label whose colours depend on isWarning: a warning fill is
 * errorContainer at 44% alpha, and a normal fill is primary at 8%.
 */
@Composable
fun ActivePlanTag(
    label: String,
    isWarning: Boolean
) {

    val spacing = localSpacing.current
    val sizing = localSizing.current

    // The horizontal inset of spacing.extraLarge matches the horizontal padding ServiceList uses,
    // so the tag lines up with the service rows. The bottom padding of the same size separates it
    // from what follows.
    Surface(
        modifier = Modifier.fillMaxWidth()
            .padding(horizontal = spacing.extraLarge.sdp)
            .padding(bottom = spacing.extraLarge.sdp),
        shape = MaterialTheme.shapes.extraLarge,
        color = if (isWarning) {
            MaterialTheme.colorScheme.errorContainer.copy(alpha = 0.44f)
        } else {
            MaterialTheme.colorScheme.primary.copy(alpha = 0.08f)
        },
        border = BorderStroke(
            1.sdp, if (isWarning) {
                MaterialTheme.colorScheme.error.copy(alpha = 0.12f)
            } else {
                MaterialTheme.colorScheme.primary.copy(alpha = 0.14f)
            }
        )
    ) {
        Text(
            text = label,
            modifier = Modifier.padding(
                horizontal = spacing.medium.sdp,
                vertical = spacing.tiny.sdp
            ),
            style = MaterialTheme.typography.labelLarge,
            color = if (isWarning) {
                MaterialTheme.colorScheme.error
            } else {
                MaterialTheme.colorScheme.primary
            }
        )
    }
}
