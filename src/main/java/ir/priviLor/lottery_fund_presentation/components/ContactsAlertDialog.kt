package ir.privilor.lottery_fund_presentation.components

import androidx.compose.foundation.clickable
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Text
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import ir.privilor.core_ui.localSizing
import ir.privilor.core_ui.localSpacing
import ir.privilor.lottery_fund_domain.model.local.Contact

/**
 * One contact of the contacts dialog (SubtitleContentLambda kind 1 replays it): ContactCardLambda's avatar row with
 * the contact's name and number; a tap runs onClick.
 */
@Composable
fun ContactsAlertDialog(contact: Contact, onClick: () -> Unit) {
    val name = "${contact.firstName} ${contact.lastName}".trim()
    val card = ContactCardLambda(
        MaterialTheme.colorScheme,
        localSizing.current,
        localSpacing.current,
        name,
        contact.phone.orEmpty(),
        false
    )
    Box(modifier = Modifier.clickable(onClick = onClick)) {
        card()
    }
}

// Text with a plain JVM signature for SubtitleContentLambda's Java bodies (Text's own JVM name is mangled).
@Composable
fun SubtitleText(text: String, modifier: Modifier, colorScheme: ColorScheme?, bold: Boolean, maxLines: Int, style: TextStyle) {
    Text(
        text = text,
        modifier = modifier,
        color = colorScheme?.onSurfaceVariant ?: MaterialTheme.colorScheme.onSurface,
        fontWeight = if (bold) FontWeight.Bold else null,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines,
        style = style
    )
}

// Modifier.padding(horizontal, vertical) for the same Java bodies (its JVM name is mangled too).
fun subtitlePadding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
    modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)

/** A row of the contacts list (FundDetailLambda's contactsListContent): the contact's row; a tap hands the contact on. */
@Composable
internal fun ContactsListItem(contact: Contact, onContactClick: (Contact) -> Unit) =
    ContactsAlertDialog(contact) { onContactClick(contact) }
