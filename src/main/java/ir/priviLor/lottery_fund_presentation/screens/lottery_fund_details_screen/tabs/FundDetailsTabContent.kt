/*
 * Holds reusable composable lambdas: button labels and icons with a RowScope receiver, and list
 * items with a LazyItemScope receiver. Being top-level vals, each is a single instance that
 * callers share. They read strings and typography at composition time, so they only work when
 * invoked inside a composition.
 */
package ir.privilor.lottery_fund_presentation.screens.lottery_fund_details_screen.tabs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.rounded.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import ir.privilor.lottery_fund_presentation.R
import ir.privilor.universal_presentation.components.comments.content.CommentDivider

/**
 * Item content that draws nothing, for list slots that need no visible content.
 */
internal val emptyItem: @Composable LazyItemScope.() -> Unit = {}

/**
 * Sets fontWeight on top of the bodySmall style, so Medium replaces the style's own weight.
 */
internal val overviewButtonLabel: @Composable RowScope.() -> Unit = {
    Text(
        stringResource(R.string.fund_details_overview_description),
        fontWeight = FontWeight.Medium,
        style = MaterialTheme.typography.bodySmall
    )
}

/**
 * Applies the full labelLarge style rather than single attributes taken from it.
 */
internal val textButtonLabelLarge: @Composable RowScope.() -> Unit = {
    Text(
        stringResource(2131756620),
        style = MaterialTheme.typography.labelLarge
    )
}

/**
 * A null contentDescription leaves the icon without a spoken label for accessibility services.
 */
internal val refreshButtonIcon: @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = Icons.Rounded.Refresh,
        contentDescription = null
    )
}

/**
 * Takes only the font size from titleSmall, so the other text attributes come from the surrounding
 * defaults.
 */
internal val titleSmallButtonLabel: @Composable RowScope.() -> Unit = {
    Text(
        stringResource(2131756145),
        fontSize = MaterialTheme.typography.titleSmall.fontSize,
        fontWeight = FontWeight.Bold
    )
}

/**
 * Uses the onPrimary color, which is meant to contrast with a primary-colored background.
 */
internal val eligibilityButtonLabel: @Composable RowScope.() -> Unit = {
    Text(
        stringResource(R.string.fund_eligibility_name),
        color = MaterialTheme.colorScheme.onPrimary,
        fontSize = MaterialTheme.typography.bodyMedium.fontSize,
        fontWeight = FontWeight.Bold
    )
}

/**
 * fillMaxSize stretches the arrow to whatever bounds the enclosing button gives it.
 */
internal val seeAllButtonIcon: @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
        contentDescription = stringResource(R.string.fund_details_see_all),
        modifier = Modifier.fillMaxSize()
    )
}

/**
 * Colored with onPrimaryContainer and sized by bodyLarge's font size only.
 */
internal val commentsButtonLabel: @Composable RowScope.() -> Unit = {
    Text(
        stringResource(R.string.fund_details_comments),
        color = MaterialTheme.colorScheme.onPrimaryContainer,
        fontSize = MaterialTheme.typography.bodyLarge.fontSize
    )
}

/**
 * Puts a CommentDivider in a list slot as its own item.
 */
internal val commentDividerItem: @Composable LazyItemScope.() -> Unit = {
    CommentDivider()
}

internal val boldButtonLabel: @Composable RowScope.() -> Unit = {
    Text(
        stringResource(2131755463),
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.bodySmall
    )
}

/**
 * Same styling as boldButtonLabel; only the string resource differs.
 */
internal val boldOutlinedButtonLabel: @Composable RowScope.() -> Unit = {
    Text(
        stringResource(2131755462),
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.bodySmall
    )
}

/**
 * Plain bodyMedium text, without a weight override.
 */
internal val textButtonLabel: @Composable RowScope.() -> Unit = {
    Text(
        stringResource(2131755465),
        style = MaterialTheme.typography.bodyMedium
    )
}

/**
 * Kinds 17 and 18 of the merged label lambda (FundDetailsTabContent.java), which universal's ContentScreenKt builds
 * as the content page's sheet-button labels: 17 the AI sheet's, 18 the consultation sheet's.
 */
@Composable
fun SheetButtonLabel(kind: Int) {
    // Only kind 17 picks ask_ai; any other value, 18 or not, shows add_consultation_request.
    Text(stringResource(if (kind == 17) R.string.ask_ai else R.string.add_consultation_request))
}
