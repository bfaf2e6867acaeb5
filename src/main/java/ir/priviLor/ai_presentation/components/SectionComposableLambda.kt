/*
 * Draws one of several small fixed composables chosen by kind, with sizes from Sizing and gaps
 * from Spacing converted through sdp. Kinds 0, 5 and 6 draw a loading-more label followed by a
 * right arrow, differing only in label padding and arrow size. Kinds 1, 2 and any value outside 0
 * to 6 draw the ball-scale loader centred in a full-width box with different padding. Kind 3 emits
 * a spacer and a loader without a container, and kind 4 a centred share icon. The scope argument
 * passed to invoke is never read.
 */
package ir.privilor.ai_presentation.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ir.dravivia.sdpcompose.sdp
import ir.privilor.ai_presentation.R
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.universal_presentation.components.progress.showBallScaleMultiple

// Shared content for text buttons, loading items and cards; `kind` selects which one is drawn.
class SectionComposableLambda(
    val spacing: Spacing,
    val sizing: Sizing,
    val kind: Int
) :
    @Composable (Any?) -> Unit {

    /**
     * Only reorders the arguments, so both constructors build identical instances.
     */
    constructor(sizing: Sizing, spacing: Spacing, kind: Int) : this(spacing, sizing, kind)

    @Composable
    override fun invoke(scope: Any?) {
        // kind is not checked; values outside 0 to 6 reach the else loader.
        when(kind) {
            0 -> {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = stringResource(R.string.loading_more),
                        style = MaterialTheme.typography.bodyMedium
                    )
                    // size comes before padding, so the start padding is taken from inside the
                    // fixed size: with arrowIconSize 24 and itemGap 8 the arrow is drawn about 16
                    // sdp wide.
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                        contentDescription = stringResource(R.string.loading_more),
                        modifier = Modifier
                            .size(sizing.arrowIconSize.sdp)
                            .padding(start = spacing.itemGap.sdp),
                    )
                }
            }
            1 -> {
                // Horizontal padding before fillMaxWidth makes the box the parent width minus
                // twice sectionPadding; the top padding after it lies inside that width.
                Box(
                    modifier = Modifier
                        .padding(horizontal = spacing.sectionPadding.sdp)
                        .fillMaxWidth()
                        .padding(top = spacing.sectionPadding.sdp),
                    contentAlignment = Alignment.Center
                ) {
                    showBallScaleMultiple(modifier = Modifier.size(sizing.loaderSize.sdp))
                }
            }
            2 -> {
                // Same as kind 1 but without horizontal padding, so the loader centres across the
                // full parent width.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = spacing.sectionPadding.sdp),
                    contentAlignment = Alignment.Center
                ) {
                    showBallScaleMultiple(
                        modifier = Modifier.size(sizing.loaderSize.sdp),
                    )
                }
            }
            3 -> {
                // No wrapping layout, so the spacer and loader are placed by whatever container
                // calls this lambda.
                Spacer(Modifier.height(spacing.loaderSpacing.sdp))
                // The dot size is passed as a parameter rather than through the modifier, unlike
                // the other loader kinds.
                showBallScaleMultiple(Modifier, size = sizing.loaderDotSize.sdp)
            }
            4 -> {
                // The vertical itemGap applies outside the full width, and cardPadding applies
                // inside on every side around the icon.
                Box(
                    modifier = Modifier
                        .padding(vertical = spacing.itemGap.sdp)
                        .fillMaxWidth()
                        .padding(spacing.cardPadding.sdp),
                    contentAlignment = Alignment.Center
                ) {
                    // A null content description marks the icon as decorative for accessibility;
                    // the tint follows the theme's onSurface colour.
                    Icon(
                        imageVector = Icons.Filled.Share,
                        contentDescription = null,
                        modifier = Modifier.size(sizing.shareIconSize.sdp),
                        tint = MaterialTheme.colorScheme.onSurface,
                    )
                }
            }
            5 -> {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Only this variant pads the label's top, lowering the text relative to the
                    // arrow in the vertically centred row.
                    Text(
                        text = stringResource(R.string.loading_more),
                        modifier = Modifier.padding(top = spacing.contentPadding.sdp),
                        style = MaterialTheme.typography.bodyMedium
                    )
                    // The icon reuses the label string as its content description, as in kind 0.
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                        contentDescription = stringResource(R.string.loading_more),
                        modifier = Modifier
                            .size(sizing.arrowIconSize.sdp)
                            .padding(start = spacing.itemGap.sdp),
                    )
                }
            }
            6 -> {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(stringResource(R.string.loading_more), style = MaterialTheme.typography.bodyMedium)
                    // Uses compactArrowIconSize instead of arrowIconSize; otherwise the same as
                    // kind 0.
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                        contentDescription = stringResource(R.string.loading_more),
                        modifier = Modifier
                            .size(sizing.compactArrowIconSize.sdp)
                            .padding(start = spacing.itemGap.sdp),
                    )
                }
            }
            else -> {
                // contentPadding on all four sides inside the full-width box sets the loader's
                // spacing from neighbouring content.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(spacing.contentPadding.sdp),
                    contentAlignment = Alignment.Center
                ) {
                    showBallScaleMultiple(modifier = Modifier.size(sizing.loaderSize.sdp))
                }
            }
        }
    }

}
