/*
 * Builds a modal alert dialog and the small pieces drawn around it. DisplayAlertDialog renders
 * nothing when not visible. Otherwise it wraps BasicAlertDialog, stretches it vertically by the
 * value from alertAnimation, and hands the body to AlertDialogContent2 along with the callbacks
 * and flags. The other composables are standalone visuals: a circular close button, an action
 * button that swaps its label for a SegmentedProgressIndicator while loading, a neutral text
 * button, and a circular status badge. Colors come from MaterialTheme.colorScheme, with a selected
 * flag choosing the primary-container or error-container palette. Dimensions use sdp units plus
 * the LocalSpacing and LocalSizing values.
 */
package ir.privilor.lottery_fund_presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.outlined.Check
import androidx.compose.material.icons.outlined.Warning
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.window.DialogProperties
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.LocalSizing
import ir.privilor.core_ui.LocalSpacing
import ir.privilor.lottery_fund_presentation.screens.components.SegmentedProgressIndicator

/**
 * Shows a dialog whose body comes from AlertDialogContent2. The showYes flag is read only to
 * choose which callback handles dismissal, and onNoClicked is reached from here only through that
 * dismiss path.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DisplayAlertDialog(
    visible: Boolean,
    closeable: Boolean = false,
    title: String,
    description: String,
    onCloseClicked: () -> Unit,
    onYesClicked: () -> Unit,
    yesTitle: String,
    noTitle: String,
    showYes: Boolean = true,
    onNoClicked: () -> Unit = {},
    showNo: Boolean = false,
    isDark: Boolean = false,
    extraText: String = "",
    onExtraClicked: (() -> Unit)? = null,
    onExtraDismissed: () -> Unit = {},
    isLoading: Boolean = false
) {
    // Returning early takes the whole dialog out of composition. So alertAnimation below only ever
    // runs with visible set to true, and hiding the dialog removes it at once instead of animating
    // it out.
    if (!visible) return

    // The animated value scales only the height. Width stays at scaleX 1f.
    val alertScale = alertAnimation(visible)
    val spacing = LocalSpacing.current
    val sizing = LocalSizing.current
    val colors = MaterialTheme.colorScheme

    // With default DialogProperties, a back press or an outside tap sends a dismiss request. If
    // showYes is false, for example, that request calls onNoClicked instead of onCloseClicked.
    BasicAlertDialog(
        onDismissRequest = if (showYes) onCloseClicked else onNoClicked,
        modifier = Modifier
            .scale(scaleX = 1f, scaleY = alertScale)
            .fillMaxWidth(0.9f)
            .widthIn(max = 373.sdp)
            .wrapContentHeight(),
        properties = DialogProperties()
    ) {
        // Every parameter except visible, showYes and onNoClicked is forwarded, together with the
        // theme values read above.
        AlertDialogContent2(
            sizing = sizing,
            colors = colors,
            spacing = spacing,
            title = title,
            description = description,
            isDark = isDark,
            closeable = closeable,
            isLoading = isLoading,
            showNo = showNo,
            onCloseClicked = onCloseClicked,
            noTitle = noTitle,
            onYesClicked = onYesClicked,
            yesTitle = yesTitle,
            onExtraClicked = onExtraClicked,
            extraText = extraText,
            onExtraDismissed = onExtraDismissed
        )
    }

}


/**
 * Draws a 30.sdp circle that fires onClick. Because clip comes before background and clickable,
 * the rectangular background is cut to the circle and the click ripple stays inside it. The icon
 * has a null contentDescription, so accessibility services get no label for it.
 */
@Composable
fun CloseIconButton(
    onClick: () -> Unit,
    modifier: Modifier
) {
    val sizing = LocalSizing.current
    val colors = MaterialTheme.colorScheme

    Box(
        modifier = modifier
            .size(30.sdp)
            .clip(CircleShape)
            .background(
                color = colors.surfaceVariant.copy(alpha = 0.64f),
                shape = RectangleShape
            )
            .border(
                width = 1.sdp,
                color = colors.outline.copy(alpha = 0.3f),
                shape = CircleShape
            )
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = null,
            modifier = Modifier.size(16.sdp),
            tint = colors.onSurfaceVariant
        )
    }
}

/**
 * Draws a 39.sdp-tall rounded button. When selected is true it uses the primary-container palette,
 * otherwise the error-container one, and the border uses the matching primary or error color at
 * 0.3 alpha.
 */
@Composable
fun LoadingActionButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier,
    selected: Boolean,
    isLoading: Boolean,
) {
    val spacing = LocalSpacing.current
    val sizing = LocalSizing.current
    val colors = MaterialTheme.colorScheme


    Box(
        modifier = modifier
            .height(39.sdp)
            .clip(RoundedCornerShape(12.sdp))
            .background(
                color = if (selected) colors.primaryContainer else colors.errorContainer,
                shape = RectangleShape
            )
            .border(
                width = 1.sdp,
                color = (if (selected) colors.primary else colors.error).copy(alpha = 0.3f),
                shape = RoundedCornerShape(12.sdp)
            )
            .clickable(
                enabled = !isLoading,
                onClick = onClick
            ),
        contentAlignment = Alignment.Center


    ) {
        // While loading, the label is replaced by a SegmentedProgressIndicator given a fixed
        // progress of 18f. The text, including its Ellipsis overflow on a single line, is not
        // drawn.
        if (isLoading) {
            SegmentedProgressIndicator(
                progress = 18f,
                strokeWidth = 2.sdp,
                spacing = 5.sdp,
                color = if (selected) colors.onPrimaryContainer else colors.onErrorContainer
            )
        } else {
            Text(
                text = text,
                modifier = Modifier.padding(
                    horizontal = spacing.medium.sdp
                ),
                color = if (selected) colors.onPrimaryContainer else colors.onErrorContainer,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodyLarge
            )
        }
    }
}

/**
 * This is the neutral counterpart of LoadingActionButton. It has the same 39.sdp height and 12.sdp
 * corners, but uses a surfaceVariant fill and onSurface text, has no loading state, and is always
 * clickable.
 */
@Composable
fun ActionTextButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier
) {
    val sizing = LocalSizing.current
    val colors = MaterialTheme.colorScheme

    Box(
        modifier = modifier
            .height(39.sdp)
            .clip(RoundedCornerShape(12.sdp))
            .background(
                color = colors.surfaceVariant.copy(alpha = 0.64f),
                shape = RectangleShape
            )
            .border(
                width = 1.sdp,
                color = colors.outline.copy(alpha = 0.3f),
                shape = RoundedCornerShape(12.sdp)
            )
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            modifier = Modifier.padding(
                horizontal = LocalSpacing.current.medium.sdp
            ),
            color = colors.onSurface,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}


/**
 * Draws a 42.sdp circular badge tinted at 0.42 alpha. When selected is true it uses primary colors
 * with a check icon, otherwise error colors with a warning icon; while loading, a progress
 * indicator replaces the icon. The badge has no click handling.
 */
@Composable
fun StatusIndicator(modifier: Modifier, selected: Boolean, isLoading: Boolean) {
    val sizing = LocalSizing.current
    val colors = MaterialTheme.colorScheme

    Box(
        modifier = modifier
            .size(42.sdp)
            .clip(CircleShape)
            .background(
                color = if (selected) colors.primaryContainer.copy(alpha = 0.42f)
                else colors.errorContainer.copy(alpha = 0.42f),
                shape = RectangleShape
            )
            .border(
                width = 1.sdp,
                color = if (selected) colors.primary.copy(alpha = 0.3f)
                else colors.error.copy(alpha = 0.3f),
                shape = CircleShape
            ),
        contentAlignment = Alignment.Center
    ) {

        if (isLoading) {
            // Unlike the fixed 18f in LoadingActionButton, the progress value here comes from
            // sizing.progressSize converted to Float.
            SegmentedProgressIndicator(
                progress = sizing.progressSize.toFloat(),
                strokeWidth = 2.sdp,
                spacing = 5.sdp,
                color = if (selected) colors.primary else colors.error
            )
        } else {
            // The icon size comes from sizing.iconSize converted to sdp, so it follows the
            // LocalSizing values instead of the fixed 16.sdp used in CloseIconButton.
            Icon(
                imageVector = if (selected) Icons.Outlined.Check else Icons.Outlined.Warning,
                contentDescription = null,
                modifier = Modifier.size(sizing.iconSize.sdp),
                tint = if (selected) colors.primary else colors.error
            )
        }
    }
}
