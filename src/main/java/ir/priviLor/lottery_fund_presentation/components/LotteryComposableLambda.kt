/*
 * Lays out a contacts dialog's content as a single column with three parts: a header with the
 * title and two counts, a copy body, then a footer listing the model's items and its other
 * entries. Every gap and the outer padding use spacing.large scaled with .sdp, and the column
 * stops growing at maxHeight.
 */
package ir.privilor.lottery_fund_presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Spacing
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.ContactsAlertDialogModel

@Composable
fun ContactsAlertDialogContent(
    maxHeight: Dp,
    spacing: Spacing,
    title: String,
    countText: String,
    contactsModel: ContactsAlertDialogModel,
    copyText: String,
    onCopy: (String) -> Unit,
) {
    // heightIn caps the column rather than fixing its height, so short content stays short and
    // only long content is held to maxHeight.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(max = maxHeight)
            .padding(horizontal = spacing.large.sdp, vertical = spacing.large.sdp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // personCount is the list size, while itemCount is contactsModel.count.
        ContactsAlertDialogHeader(
            title = title,
            countText = countText,
            personCount = contactsModel.items.size,
            itemCount = contactsModel.count,
        )
        Spacer(modifier = Modifier.height(spacing.large.sdp))
        ContactsAlertDialogBody(
            copyText = copyText,
            onCopy = onCopy,
        )
        Spacer(modifier = Modifier.height(spacing.large.sdp))
        // weight(1f, false) measures the footer after the header and body, so it gets at most the
        // height left under maxHeight and is not stretched when its lists are short.
        ContactsAlertDialogFooter(
            individual = contactsModel.items,
            legal = contactsModel.other,
            modifier = Modifier.weight(1f, false)
        )
    }
}
