/*
 * Lays out one transaction request row. From left to right it shows a colored accent bar, a
 * tappable thumbnail, the request type label with its amount and a status chip, an optional user
 * card, and the creation date with an optional action button; optional status buttons sit below
 * the row. Every shown value and callback comes in through the constructor, and the only value the
 * composable writes is the toggle in the passed clickState. The thumbnail loads imageUrl
 * asynchronously with local placeholder and error painters. The helpers statusChip, userInfoCard,
 * deleteButton and setStatusButtons draw the nested pieces.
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
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import coil3.compose.AsyncImage
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core.mapper.formatMillisToDate
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.core_ui.formatFundMoneyText

/**
 * showStatus, showDetailsAction and showDescription each control one optional section, and
 * statusEditable and both status callbacks are only handed to setStatusButtons.
 */
class TransactionRequestItemContent3(
  private val spacing: Spacing,
  private val showStatus: Boolean,
  private val statusEditable: Boolean,
  private val onStatusChange: Function0<Unit>,
  private val onStatusConfirm: Function0<Unit>,
  sizing: Sizing,
  private val backgroundColor: Color,
  private val imageUrl: String,
  private val clickState: MutableState<Boolean>,
  private val showDetailsAction: Boolean,
  private val userInfo: UserInfo,
  private val reference: String,
  private val amount: Long,
  private val type: String,
  private val colorScheme: ColorScheme,
  private val moneyText: String,
  private val createdAtMillis: String,
  private val showDescription: Boolean,
  private val onDetailsClick: Function0<Unit>
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    Column(modifier = Modifier.fillMaxWidth()) {
      Row(
        modifier = Modifier.fillMaxWidth().padding(spacing.medium.sdp)
      ) {
        // The bar is 4 by 44 sdp, and the 100 sdp corner radius is more than half its width, so
        // both ends come out fully rounded.
        Box(
          modifier = Modifier
            .width(4.sdp)
            .height(44.sdp)
            .clip(RoundedCornerShape(100.sdp))
            .background(backgroundColor, RectangleShape)
        )
        Spacer(modifier = Modifier.width(spacing.medium.sdp))
        // Both painters are resolved before the image is built, so AsyncImage shows the
        // placeholder while loading and the error painter if imageUrl fails to load.
        val placeholder = painterResource(2131231001)
        val error = painterResource(2131230952)
        // The toggle lambda is remembered with clickState as its key. It writes to the clickState
        // currently passed in, even if a different state object is passed later.
        val imageModifier = Modifier
          .size(58.sdp)
          .clip(RoundedCornerShape(14.sdp))
          .clickable(onClick = remember(clickState) { { clickState.value = !clickState.value } })
        // ContentScale.Crop fills the 58 sdp square and cuts off whichever side of the image
        // overflows it.
        AsyncImage(
          model = imageUrl,
          contentDescription = null,
          modifier = imageModifier,
          placeholder = placeholder,
          error = error,
          contentScale = ContentScale.Crop
        )
        Spacer(modifier = Modifier.width(spacing.medium.sdp))
        // weight(1f, true) gives this column all the width left after the bar, the thumbnail and
        // the spacers, so long texts ellipsize instead of widening the row.
        Column(modifier = Modifier.weight(1f, true)) {
          Row(modifier = Modifier.fillMaxWidth()) {
            Column(modifier = Modifier.weight(1f, true)) {
              // The label is chosen by exact match on type: "repayment" and "share" each have
              // their own string, and any other value falls to the third string, including an
              // empty or differently cased one such as "Share".
              val stringResource = if (type == "repayment") {
                stringResource(2131756390)
              } else if (type == "share") {
                stringResource(2131756391)
              } else {
                stringResource(2131756392)
              }
              Text(
                text = stringResource,
                color = colorScheme.onSurface,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodySmall
              )
              Spacer(modifier = Modifier.height(spacing.tiny.sdp))
              // The amount line is built from moneyText through formatFundMoneyText, and maxLines
              // = 1 with ellipsis keeps a long sum on one line.
              Text(
                text = formatFundMoneyText(moneyText),
                color = colorScheme.primary,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodyMedium
              )
            }
            Spacer(modifier = Modifier.width(spacing.medium.sdp))
            // requestStatus only trims, so a reference of " paid " reaches the chip as "paid".
            statusChip(requestStatus(reference), Color(amount.toULong()))
          }
          // The spacer and the user card are added together, so hiding the card also leaves no
          // gap.
          if (showDetailsAction) {
            Spacer(modifier = Modifier.height(spacing.medium.sdp))
            userInfoCard(userInfo)
          }
          Spacer(modifier = Modifier.height(spacing.medium.sdp))
          Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
          ) {
            // With SpaceBetween the date sits at the start and the button, when shown, at the far
            // end; without the button the date stands alone on the left.
            Text(
              text = formatMillisToDate(createdAtMillis),
              color = colorScheme.onSurfaceVariant,
              overflow = TextOverflow.Ellipsis,
              maxLines = 1,
              style = MaterialTheme.typography.labelLarge
            )
            if (showDescription) {
              deleteButton(onClick = onDetailsClick)
            }
          }
        }
      }
      // The status buttons are placed in the outer column, outside the padded row, so they span
      // the full item width.
      if (showStatus) {
        setStatusButtons(statusEditable, onStatusChange, onStatusConfirm)
      }
    }
  }
}

// The chip shows the request's status as the request list's chip does (transactionRequestItem).
internal fun requestStatus(status: String): String = status.trim()
