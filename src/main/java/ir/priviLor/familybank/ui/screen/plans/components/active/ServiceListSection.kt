/*
 * Lays out a plan's services as a titled column of rows, each pairing a service name with a badge
 * for its remaining count. ServiceList picks nameEn or nameFa for each service from its flag and
 * passes the name and the nullable remaining value to ServiceItem. ServiceItem dims the name when
 * the count is exactly zero and draws the badge through RemainingCountBadge. The badge has three
 * states, null, zero and any other value, each with its own string resource, fill and border.
 * ServiceItemIcon draws an optional primary-tinted icon sized from the sizing locals.
 */
package ir.priviLor.familybank.ui.screen.plans.components.active

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import ir.dravivia.sdpcompose.sdp
import ir.priviLor.familybank.R
import ir.priviLor.familybank.domain.model.response.services.get.plans.Service
import ir.privilor.core_ui.localSizing
import ir.privilor.core_ui.localSpacing

/**
 * A medium spacer follows every service, including the last, so the column ends with an extra gap.
 * An empty list leaves only the heading and its spacer.
 */
@Composable
fun ServiceList(
    services: List<Service>,
    isEnglish: Boolean,
) {

    val spacing = localSpacing.current


    // The two chained padding calls give extraLarge horizontally and medium vertically, the same
    // as a single padding call with both values.
    Column(
        modifier = Modifier.fillMaxWidth()
            .padding(
                horizontal = spacing.extraLarge.sdp
            )
            .padding(
                vertical = spacing.medium.sdp
            )
    ) {

        Text(
            text = stringResource(R.string.activated_services),
            style = MaterialTheme.typography.labelLarge,
            fontWeight = FontWeight.SemiBold,
            color = MaterialTheme.colorScheme.onSurface
        )

        Spacer(
            modifier = Modifier.height(
                spacing.medium.sdp
            )
        )

        services.forEach { service ->

            ServiceItem(
                text = if (isEnglish) service.nameEn else service.nameFa,
                remaining = service.remaining
            )

            Spacer(
                modifier = Modifier.height(
                    spacing.medium.sdp
                )
            )
        }
    }
}

@Composable
fun ServiceItem(
    text: String,
    remaining: Int?
) {

    val spacing = localSpacing.current
    val sizing = localSizing.current

    // Only an exact zero dims the name. A null remaining is not treated as zero, so its name keeps
    // the onSurface colour.
    val isZero = remaining == 0
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.large,
        color = MaterialTheme.colorScheme.surfaceContainerHighest.copy(alpha = .52f),
        border = BorderStroke(
            1.sdp,
            MaterialTheme.colorScheme.outline.copy(alpha = .08f)
        )
    ) {

        Row(
            modifier = Modifier.fillMaxWidth()
                .padding(
                    horizontal = spacing.medium.sdp,
                    vertical = spacing.medium.sdp
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(
                space = spacing.medium.sdp
            )
        ) {

            // weight(1f) gives the name all the width left after the badge and the spacedBy gap,
            // so a long name wraps instead of pushing the badge out of the row.
            Text(
                text = text,
                style = MaterialTheme.typography.bodyMedium,
                color = if (isZero) {
                    MaterialTheme.colorScheme.onSurfaceVariant
                } else {
                    MaterialTheme.colorScheme.onSurface
                },
                modifier = Modifier.weight(1f)
            )

            RemainingCountBadge(
                remaining = remaining
            )
        }
    }
}

@Composable
fun RemainingCountBadge(
    remaining: Int?
) {

    val spacing = localSpacing.current
    val sizing = localSizing.current

    // For example, null shows remaining_not_found on a 10% primary fill, 0 shows remaining_zero on
    // a 42% errorContainer fill, and 5 shows remaining_template formatted with 5 on an 8% primary
    // fill.
    val isZero = remaining == 0
    val text = when {
        // The null case must come before else, because else formats remaining into
        // remaining_template.
        remaining == null -> stringResource(R.string.remaining_not_found)
        isZero -> stringResource(R.string.remaining_zero)
        else -> stringResource(
            R.string.remaining_template,
            remaining
        )
    }

    Surface(
        shape = MaterialTheme.shapes.large,
        color = when {
            remaining == null -> {
                MaterialTheme.colorScheme.primary.copy(alpha = .1f)
            }
            isZero -> {
                MaterialTheme.colorScheme.errorContainer.copy(alpha = .42f)
            }
            else -> {
                MaterialTheme.colorScheme.primary.copy(alpha = .08f)
            }
        },
        border = BorderStroke(
            1.sdp,
            when {
                remaining == null -> {
                    MaterialTheme.colorScheme.primary.copy(alpha = .2f)
                }
                isZero -> {
                    MaterialTheme.colorScheme.error.copy(alpha = .12f)
                }
                else -> {
                    MaterialTheme.colorScheme.primary.copy(alpha = .14f)
                }
            }
        )
    ) {

        // One line with an ellipsis keeps the badge a single line tall, so a long localized text
        // is cut off instead of growing the row. Only zero switches the text to the error colour;
        // null and nonzero counts share onSurfaceVariant.
        Text(
            modifier = Modifier.padding(
                horizontal = spacing.medium.sdp,
                vertical = spacing.tiny.sdp
            ),
            text = text,
            style = MaterialTheme.typography.labelMedium,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            textAlign = TextAlign.Center,
            color = if (isZero) {
                MaterialTheme.colorScheme.error
            } else {
                MaterialTheme.colorScheme.onSurfaceVariant
            }
        )
    }
}

/** A service row's icon, the drawable [iconRes]; nothing is drawn for a null one. */
@Composable
fun ServiceItemIcon(iconRes: Int?) {
    // The icon is given no content description, so it is treated as decorative and accessibility
    // services skip it.
    if (iconRes != null) {
        Icon(painterResource(iconRes), null, Modifier.size(localSizing.current.iconSize.sdp), MaterialTheme.colorScheme.primary)
    }
}
