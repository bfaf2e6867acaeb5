/*
 * Renders one short piece of fund-related text in one of several layouts chosen by an integer
 * variant. The secondary constructors either fix the variant (8, 9 or 10) or pass the caller's
 * value through. Content() then branches on it once per composition. It emits a plain line, a line
 * led by a colored marker, or a titled amount column. Any variant without a branch here, such as
 * the 10 set by one constructor, is handed to onBoardingScreen with the same spacing, text and
 * color.
 */
package app.fund.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.core_ui.formatFundMoneyText
import ir.privilor.lottery_fund_presentation.R
import ir.privilor.onboarding_presentation.screens.onboarding_screen.onBoardingScreen

/**
 * All state is set once through the private primary constructor, so a different look needs a new
 * instance. color reaches Compose only through Color(color.toULong()), so it must already hold
 * Compose's packed color value.
 */
class FundInfoComposable private constructor(
    private val variant: Int,
    private val spacing: Spacing,
    private val text: String,
    private val color: Long
) {
    // The unused trailing parameters only keep the overloads apart.
    constructor(
        spacing: Spacing,
        color: Long,
        @Suppress("UNUSED_PARAMETER") sizing: Sizing,
        text: String
    ) : this(8, spacing, text, color)

    /**
     * The variant is used unchanged. For example, 3 selects the medium-weight line, and any value
     * outside 0 to 9 falls through to onBoardingScreen.
     */
    constructor(
        spacing: Spacing,
        color: Long,
        text: String,
        variant: Int
    ) : this(variant, spacing, text, color)

    /**
     * Always yields variant 9, the column with the estimated-digits title above the formatted
     * amount.
     */
    constructor(
        spacing: Spacing,
        @Suppress("UNUSED_PARAMETER") sizing: Sizing,
        text: String,
        color: Long
    ) : this(9, spacing, text, color)

    /**
     * Always yields variant 10, which has no branch in Content() and so renders through
     * onBoardingScreen.
     */
    constructor(
        spacing: Spacing,
        text: String,
        color: Long,
        @Suppress("UNUSED_PARAMETER") unused: Int
    ) : this(10, spacing, text, color)

    /**
     * Routes like the four-argument variant constructor: the variant reaches the primary
     * constructor unchanged.
     */
    constructor(
        spacing: Spacing,
        text: String,
        color: Long,
        variant: Int,
        @Suppress("UNUSED_PARAMETER") unused: Byte
    ) : this(variant, spacing, text, color)

    /**
     * Reads MaterialTheme and stringResource, so it must be called from a composable scope. Each
     * call emits exactly one layout, chosen by variant alone.
     */
    @Composable
    fun Content() {
        // Paired values such as 1 and 2, 4 and 6, or 5 and 7 share one branch, so editing a branch
        // changes every value it lists.
        when (variant) {
            // A single line that ends in an ellipsis when the text is wider than the space left
            // after the medium horizontal padding.
            0 -> {
                Text(
                    text = text,
                    color = Color(color.toULong()),
                    fontWeight = FontWeight.Normal,
                    style = MaterialTheme.typography.bodyLarge,
                    modifier = Modifier.padding(
                        horizontal = spacing.medium.sdp,
                        vertical = spacing.extraTiny.sdp
                    ),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            // No overflow is set, so long text in this branch is clipped at the edge instead of
            // ending in an ellipsis.
            1, 2 -> {
                Row(
                    modifier = Modifier.padding(
                        horizontal = spacing.medium.sdp,
                        vertical = spacing.extraTiny.sdp
                    ),
                    horizontalArrangement = Arrangement.spacedBy(spacing.extraTiny.sdp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Clipping before the background confines the rectangular fill to
                    // MaterialTheme.shapes.small. This gives a marker of size spacing.tiny drawn
                    // in the text color.
                    Box(
                        modifier = Modifier
                            .size(spacing.tiny.sdp)
                            .clip(MaterialTheme.shapes.small)
                            .background(Color(color.toULong()), RectangleShape)
                    )
                    Text(
                        text = text,
                        color = Color(color.toULong()),
                        fontWeight = FontWeight.Normal,
                        style = MaterialTheme.typography.titleMedium,
                        maxLines = 1
                    )
                }
            }
            // Identical to variant 0 except that it uses the medium font weight.
            3 -> {
                Text(
                    text = text,
                    color = Color(color.toULong()),
                    fontWeight = FontWeight.Medium,
                    style = MaterialTheme.typography.bodyLarge,
                    modifier = Modifier.padding(
                        horizontal = spacing.medium.sdp,
                        vertical = spacing.extraTiny.sdp
                    ),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            // Like variant 0, but the text is center-aligned.
            4, 6 -> {
                Text(
                    text = text,
                    color = Color(color.toULong()),
                    fontWeight = FontWeight.Normal,
                    style = MaterialTheme.typography.bodyLarge,
                    modifier = Modifier.padding(
                        horizontal = spacing.medium.sdp,
                        vertical = spacing.extraTiny.sdp
                    ),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            5, 7 -> {
                Row(
                    modifier = Modifier.padding(
                        horizontal = spacing.medium.sdp,
                        vertical = spacing.extraTiny.sdp
                    ),
                    horizontalArrangement = Arrangement.spacedBy(spacing.tiny.sdp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Clipping to a 50 percent corner radius turns the rectangular fill into a
                    // circle of size spacing.medium, and this circle is the only element here that
                    // uses color.
                    Box(
                        modifier = Modifier
                            .size(spacing.medium.sdp)
                            .clip(RoundedCornerShape(percent = 50))
                            .background(Color(color.toULong()), RectangleShape)
                    )
                    // The theme's onSurface color is used instead of color, so the text keeps the
                    // same color whatever dot color is passed.
                    Text(
                        text = text,
                        color = MaterialTheme.colorScheme.onSurface,
                        fontWeight = FontWeight.Normal,
                        style = MaterialTheme.typography.bodyLarge,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
            // The horizontal padding is spacing.tiny, narrower than the medium padding used by
            // variants 0 through 7.
            8 -> {
                Row(
                    modifier = Modifier.padding(
                        horizontal = spacing.tiny.sdp,
                        vertical = spacing.extraTiny.sdp
                    ),
                    horizontalArrangement = Arrangement.spacedBy(spacing.extraTiny.sdp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The empty Surface serves as a circular dot of size spacing.small. It is
                    // filled with color at half opacity, while the text beside it uses full
                    // opacity.
                    Surface(
                        modifier = Modifier.size(spacing.small.sdp),
                        shape = RoundedCornerShape(percent = 50),
                        color = Color(color.toULong()).copy(alpha = 0.5f)
                    ) {}
                    Text(
                        text = text,
                        color = Color(color.toULong()),
                        fontWeight = FontWeight.Normal,
                        style = MaterialTheme.typography.titleMedium,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
            // Stacks a localized title over the amount, both centered, inside the wider extraLarge
            // horizontal padding.
            9 -> {
                Column(
                    modifier = Modifier.padding(
                        horizontal = spacing.extraLarge.sdp,
                        vertical = spacing.tiny.sdp
                    ),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The title comes from resources rather than from text and is dimmed to 74
                    // percent opacity of onPrimaryContainer.
                    Text(
                        text = stringResource(R.string.estimated_digits_title),
                        color = MaterialTheme.colorScheme.onPrimaryContainer.copy(alpha = 0.74f),
                        style = MaterialTheme.typography.titleMedium,
                        maxLines = 1
                    )
                    Row(
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // This is the only branch that passes text through formatFundMoneyText.
                        // Every other branch shows text exactly as given.
                        Text(
                            text = formatFundMoneyText(text),
                            color = Color(color.toULong()),
                            fontWeight = FontWeight.Normal,
                            style = MaterialTheme.typography.labelLarge,
                            maxLines = 1
                        )
                    }
                }
            }
            else -> {
                // The fallback for every variant outside 0 to 9, including the 10 fixed by one
                // constructor. It receives the raw fields, not any formatted text.
                onBoardingScreen(spacing, text, color)
            }
        }
    }
}
