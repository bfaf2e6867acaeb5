/*
 * Builds small lambdas for dialog UIs: lazy list content builders, text change handlers that
 * update local state and forward to a model, a graphics layer block and an amount formatter. Each
 * lambda captures its arguments, so the caller keeps ownership of the state it passes in.
 */
package ir.privilor.lottery_fund_presentation.components

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import ir.privilor.core_ui.model.money.FundCurrency
import ir.privilor.lottery_fund_domain.model.local.Contact
import ir.privilor.lottery_fund_domain.model.response.notification_preferences.FundNotificationPreferences
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.ContactsAlertDialogModel
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.FundNotificationPreferencesDialogModel

/**
 * Items are keyed by list index, so a key follows a position rather than a particular contact when
 * the list changes.
 */
internal fun contactsListContent(
    contacts: List<Contact>,
    onContactClick: (Contact) -> Unit,
): LazyListScope.() -> Unit = {
    itemsIndexed(contacts, key = { index, _ -> index }) { _, contact ->
        ContactsListItem(contact, onContactClick)
    }
}

/**
 * Updates the local query state first, then forwards the same text to the model's search handler.
 */
internal fun contactsSearchChange(
    model: ContactsAlertDialogModel,
    query: MutableState<String>,
): (String) -> Unit = {
    query.value = it
    model.onSearchQueryChange(it)
}

/**
 * Both states are read inside the layer block, so animated values apply at draw time. One scale
 * value drives both axes, keeping proportions.
 */
internal fun fadeScaleLayer(
    alphaState: State<Float>,
    scaleState: State<Float>,
): GraphicsLayerScope.() -> Unit = {
    alpha = alphaState.value
    scaleX = scaleState.value
    scaleY = scaleState.value
}

internal fun exportAmountFormatter(
    context: Context,
    currency: FundCurrency,
) = { value: String ->
    formatExportAmount(context, value, currency)
}

/**
 * Eight rows with fixed keys, each passing its index, 0 to 7, with the same model and shared
 * state.
 */
internal fun notificationPreferencesContent(
    model: FundNotificationPreferencesDialogModel,
    state: MutableState<FundNotificationPreferences>,
): LazyListScope.() -> Unit = {
    item(key = "master") { NotificationPreferenceRow(0, model, state) }
    item(key = "messages") { NotificationPreferenceRow(1, model, state) }
    item(key = "payment-reports") { NotificationPreferenceRow(2, model, state) }
    item(key = "financial") { NotificationPreferenceRow(3, model, state) }
    item(key = "loan") { NotificationPreferenceRow(4, model, state) }
    item(key = "reminders") { NotificationPreferenceRow(5, model, state) }
    item(key = "membership") { NotificationPreferenceRow(6, model, state) }
    item(key = "lottery") { NotificationPreferenceRow(7, model, state) }
}

// Caps the text at 2000 characters and clears the error once the trimmed text has at least 10.
internal fun limitedTextChange(
    text: MutableState<String>,
    showError: MutableState<Boolean>,
): (String) -> Unit = { value ->
    text.value = value.take(2000)
    if (text.value.trim().length >= 10) {
        // The error flag is only ever cleared here, never set. For example, "  short  " trims to 5
        // characters and leaves it unchanged.
        showError.value = false
    }
}
