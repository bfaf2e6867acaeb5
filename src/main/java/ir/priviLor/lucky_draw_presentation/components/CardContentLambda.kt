/*
 * Builds a card body from fixed constructor data. Invoking the object inside a column scope stacks
 * a header, a dates overview and a participant section, then a divider and a full-width tappable
 * band that calls onClick. All layout sizes come from the spacing and sizing tokens scaled through
 * sdp. Colors come from the passed ColorScheme; only the text style is taken from MaterialTheme.
 */
package ir.privilor.lucky_draw_presentation.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.lucky_draw_presentation.R

class CardContentLambda(
    private val spacing: Spacing,
    private val colors: ColorScheme,
    private val onClick: () -> Unit,
    private val sizing: Sizing,
    private val showHeader: Boolean,
    private val title: String,
    private val subtitle: String,
    private val date: String,
    private val startDate: String,
    private val endDate: String,
    private val drawDate: String,
    private val participantCount: Int,
    private val maxParticipants: Int
) {
    @Composable
    operator fun invoke(
        scope: ColumnScope
    ) {
        // Padding is horizontal and top only, so the tappable band at the end sits against the
        // card's bottom edge. spacedBy puts spacing.medium between every child, including the
        // Spacer and the divider below.
        Column(
            modifier = Modifier
                .padding(horizontal = spacing.large.sdp)
                .padding(top = spacing.large.sdp),
            verticalArrangement = Arrangement.spacedBy(spacing.medium.sdp),
            horizontalAlignment = Alignment.Start
        ) {
            // Each section gets a literal true as its last flag, and date is passed both here and
            // to DatesOverview.
            HeaderSection(
                showHeader,
                title,
                subtitle,
                date,
                true
            )

            DatesOverview(
                startDate,
                endDate,
                drawDate,
                true,
                date
            )

            participantsSection(participantCount,maxParticipants,true)

            // Together with spacedBy, this gives medium + large + medium between the participant
            // section and the divider.
            Spacer(modifier = Modifier.height(spacing.large.sdp))

            HorizontalDivider(color = colors.outline.copy(alpha = 0.1f))

            // The whole full-width band, at sizing.buttonHeight, is the tap target for onClick.
            // Its surface color at 0.72 alpha gives a translucent tint rather than a solid fill.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = onClick)
                    .background(
                        color = colors.surface.copy(alpha = 0.72f),
                        shape = RectangleShape
                    )
                    .height(sizing.buttonHeight.sdp),
                contentAlignment = Alignment.Center
            ) {
                // maxLines = 1 keeps the label on a single line inside the fixed-height band.
                Text(
                    text = stringResource(R.string.open_presentation_description),
                    modifier = Modifier.padding(spacing.large.sdp),
                    color = colors.primary,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }

}
