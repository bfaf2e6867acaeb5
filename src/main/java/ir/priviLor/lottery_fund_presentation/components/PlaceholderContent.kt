/*
 * Chooses one of three empty-state layouts by the integer variant. 0 gives justified text in the
 * error-container color, 1 gives centered text, and any other value, negatives included, gives an
 * image above a bold title and a description. Variants 0 and 1 emit a lone Text with its own
 * padding, so where it sits depends on the caller's layout, while the fallback wraps its parts in
 * a centered Column. colors is passed in rather than read from MaterialTheme, but typography still
 * comes from the theme.
 */
package ir.privilor.lottery_fund_presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Spacing
import ir.privilor.lottery_fund_presentation.R

class PlaceholderContent(
    private val variant: Int,
    private val spacing: Spacing,
    private val colors: ColorScheme,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        when (variant) {
            0 -> {
                Text(
                    stringResource(R.string.str_funds_noFunds_sub),
                    style = MaterialTheme.typography.bodySmall,
                    modifier = Modifier.padding(
                        spacing.huge.sdp,
                        spacing.large.sdp,
                    ),
                    color = colors.onErrorContainer,
                    textAlign = TextAlign.Justify
                )
            }


            1 -> {
                Text(
                    stringResource(R.string.str_loan_fund_nofunds),
                    color = colors.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.padding(
                        horizontal = spacing.huge.sdp,
                        vertical = spacing.huge.sdp
                    )
                )
            }

            else -> {
                Column(
                    Modifier.padding(spacing.huge.sdp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // A null content description marks the image as decorative for accessibility.
                    // fillMaxWidth(0.3f) makes it 30 percent of the column's inner width, e.g. 90
                    // units of 300, and the vertical padding separates it from the title.
                    Image(
                        painterResource(R.drawable.np15_simileface),
                        null,
                        Modifier.padding(vertical = spacing.large.sdp)
                            .fillMaxWidth(0.3f),
                    )

                    Text(
                        stringResource(R.string.str_question_16_title),
                        color = colors.onSurface,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodySmall
                    )

                    // Only this tiny gap separates title from description, because the Column uses
                    // Arrangement.Top without spacedBy.
                    Spacer(Modifier.height(spacing.tiny.sdp))

                    Text(
                        stringResource(R.string.str_question_16_desc),
                        color = colors.onSurfaceVariant,
                        style = MaterialTheme.typography.labelLarge,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }

}
