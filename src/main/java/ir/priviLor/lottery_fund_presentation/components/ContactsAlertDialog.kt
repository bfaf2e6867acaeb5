package ir.privilor.lottery_fund_presentation.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import app.ui.animation.ComposableScreenContent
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
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import ir.privilor.lottery_fund_presentation.R
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.ContactsAlertDialogModel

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

/**
 * The contacts dialog (ComposeContentLambda kind 15's call): in a `Dialog`, the first commit's body, app's
 * ComposableScreenContent kind 5, over the search text kept here and the card's interaction source; a tap outside
 * closes it through the model's onDismiss.
 */
@Composable
fun ContactsAlertDialog(model: ContactsAlertDialogModel, title: String, message: String) {
    val query = remember { mutableStateOf("") }
    val interactionSource = remember { MutableInteractionSource() }
    Dialog(onDismissRequest = model.onDismiss) {
        ComposableScreenContent(model, title, message, interactionSource, query)()
    }
}

/**
 * The dialog's card (ComposableScreenContent kind 5 calls it with the search text, its change and the card's
 * click-absorbing modifier): the first commit's ContactsAlertDialogContent in a surface.
 */
@Composable
fun ContactsAlertDialog(
    model: ContactsAlertDialogModel, title: String, message: String, query: String, onQueryChange: (String) -> Unit, modifier: Modifier,
) {
    Surface(modifier, shape = MaterialTheme.shapes.large, color = MaterialTheme.colorScheme.surface) {
        ContactsAlertDialogContent(
            (LocalConfiguration.current.screenHeightDp * 0.8f).dp,
            localSpacing.current,
            title,
            message,
            model,
            query,
            onQueryChange,
        )
    }
}

/** The dialog's title and how many of the phone's contacts ([itemCount]) the list shows ([personCount]). */
@Composable
fun ContactsAlertDialogHeader(title: String, countText: String, personCount: Int, itemCount: Int) {
    Column {
        Text(title, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
        Text("$countText: $personCount / $itemCount", style = MaterialTheme.typography.bodySmall)
    }
}

/** The search field: its text ([copyText]) and each change ([onCopy]), the model's search. */
@Composable
fun ContactsAlertDialogBody(copyText: String, onCopy: (String) -> Unit) {
    OutlinedTextField(
        value = copyText,
        onValueChange = onCopy,
        modifier = Modifier.fillMaxWidth(),
        label = { Text(stringResource(R.string.search)) },
        singleLine = true,
    )
}

/** The matching contacts ([individual]), a tapped one handed to [legal] (the model's `other`). */
@Composable
fun ContactsAlertDialogFooter(individual: List<Contact>, legal: (Contact) -> Unit, modifier: Modifier) {
    LazyColumn(modifier = modifier, content = contactsListContent(individual, legal))
}
