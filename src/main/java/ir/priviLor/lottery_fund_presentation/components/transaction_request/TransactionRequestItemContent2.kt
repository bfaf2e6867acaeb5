/*
 * Draws one transaction-request card as a class that stores every input and is itself a composable
 * lambda, so callers build it and then invoke it inside composition. Invoking it lays out a colour
 * bar, a tappable image, a title chosen from requestType, the fund amount and a status chip, then
 * an optional user card, the loan section, and a date row with an optional delete button. Optional
 * status buttons sit below all of that. The only state written here is imageClick, which an image
 * tap sets to true.
 */
package ir.privilor.lottery_fund_presentation.components.transaction_request

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import coil3.compose.AsyncImage
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core.mapper.formatMillisToDate
import ir.privilor.core_ui.FundMoneyUi
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing

/**
 * Every field is fixed at construction, so showing new values means building a new instance. The
 * caller owns imageClick, and this card only writes to it.
 */
class TransactionRequestItemContent(
    val spacing: Spacing,
    val showStatusSection: Boolean,
    val statusActive: Boolean,
    val onStatusClick: () -> Unit,
    val onStatusChange: () -> Unit,
    sizing: Sizing,
    val backgroundColor: Color,
    val imageUrl: String,
    val imageClick: MutableState<Boolean>,
    val showUser: Boolean,
    val userInfo: UserInfo,
    val loanInfo: LoanInfo,
    val requestId: String,
    val amount: Color,
    val requestType: String,
    val colorScheme: ColorScheme,
    val fundAmount: String,
    val dateMillis: String,
    val showDialog: Boolean,
    val onDialogDismiss: () -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The outer column puts the status buttons under the whole row, so they span the full
        // width instead of being indented by the bar and the image.
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            // Top alignment keeps the bar and the image pinned to the top while the text column
            // grows taller with the optional user card and the loan section.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(spacing.medium.sdp),
                verticalAlignment = Alignment.Top
            ) {
                // Thin rounded colour bar at the start of the item
                Box(
                    modifier = Modifier
                        .width(4.sdp)
                        .height(44.sdp)
                        .clip(RoundedCornerShape(100.sdp))
                        .background(backgroundColor)
                )
                Spacer(modifier = Modifier.width(spacing.medium.sdp))
                // Coil loads imageUrl, showing the placeholder drawable while loading and the
                // error drawable on failure, and Crop fills the 58sdp square. The click lambda is
                // remembered with imageClick as its key, so it is reused across recompositions
                // while the same state object is passed. The lambda only ever sets true, so
                // resetting the flag is left to the state's owner.
                AsyncImage(
                    model = imageUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .size(58.sdp)
                        .clip(RoundedCornerShape(14.sdp))
                        .clickable(onClick = remember(imageClick) { { imageClick.value = true } }),
                    placeholder = painterResource(2131231001),
                    error = painterResource(2131230952),
                    contentScale = ContentScale.Crop
                )
                Spacer(modifier = Modifier.width(spacing.medium.sdp))
                // weight(1f) gives this column whatever width is left after the fixed bar, the
                // 58sdp image and the two spacers.
                Column(
                    modifier = Modifier.weight(1f)
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.Top
                    ) {
                        // The inner weight lets the status chip keep its natural width, while the
                        // title and the amount ellipsize when space runs short.
                        Column(
                            modifier = Modifier.weight(1f)
                        ) {
                            // The match is exact and case-sensitive. For example, "share" picks
                            // the second string, but "Share", an empty string or any other value
                            // falls to the else resource.
                            Text(
                                text = stringResource(
                                    when (requestType) {
                                        "repayment" -> 2131756390
                                        "share" -> 2131756391
                                        else -> 2131756392
                                    }
                                ),
                                color = colorScheme.onSurface,
                                fontWeight = FontWeight.Black,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = MaterialTheme.typography.bodySmall
                            )
                            Spacer(modifier = Modifier.height(spacing.tiny.sdp))
                            Text(
                                text = FundMoneyUi(fundAmount),
                                color = colorScheme.primary,
                                fontWeight = FontWeight.Black,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = MaterialTheme.typography.bodyMedium
                            )
                        }
                        Spacer(modifier = Modifier.width(spacing.medium.sdp))
                        // The chip receives the status computed from requestId, together with the
                        // amount colour.
                        statusChip(requestStatus(requestId), amount)
                    }
                    // The spacer is inside the if, so hiding the user card leaves no extra gap.
                    if (showUser) {
                        Spacer(modifier = Modifier.height(spacing.medium.sdp))
                        userInfoCard(userInfo)
                    }
                    Spacer(modifier = Modifier.height(spacing.medium.sdp))
                    // A fresh section object is built on each recomposition and invoked
                    // immediately, so the loan details render inline in this column.
                    TransactionRequestSectionContent(spacing, colorScheme, loanInfo)()
                    Spacer(modifier = Modifier.height(spacing.medium.sdp))
                    // SpaceBetween puts the date at the start and the delete button at the end.
                    // When the button is absent, the date alone sits at the start.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = formatMillisToDate(dateMillis),
                            color = colorScheme.onSurfaceVariant,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.labelLarge
                        )
                        // The delete button appears only while showDialog is true, and its click
                        // calls onDialogDismiss.
                        if (showDialog) {
                            deleteButton(onClick = onDialogDismiss)
                        }
                    }
                }
            }
            // statusActive feeds isApproved, onStatusClick is wired to reject and onStatusChange
            // to approve. Keep this mapping in mind when changing either callback.
            if (showStatusSection) {
                setStatusButtons(
                    isApproved = statusActive,
                    onRejectClick = onStatusClick,
                    onApproveClick = onStatusChange
                )
            }
        }
    }
}
