/*
 * Shows a user's title and phone number as two stacked lines inside horizontal medium and vertical
 * tiny padding. A blank title is replaced by the phone number, and the separate phone line appears
 * only when the phone is not blank. So a blank title with a phone shows the number twice, and if
 * both are blank a single empty title line remains.
 */
package ir.privilor.lottery_fund_presentation.components.transaction_request

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Spacing

/**
 * variant only picks a branch of the when; 0 takes the first branch and any other value, negative
 * included, takes the else branch.
 */
class TransactionUserInfoContent(
  private val spacing: Spacing,
  private val title: String,
  private val colorScheme: ColorScheme,
  private val userInfo: UserInfo,
  private val variant: Int
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    // Both variants render the same layout
    when (variant) {
      0 -> {
        Column(
          modifier = Modifier.padding(horizontal = spacing.medium.sdp, vertical = spacing.tiny.sdp)
        ) {
          // This local shadows the title property, and isBlank also counts whitespace as blank, so
          // a title of "  " falls back to the phone.
          val title = if (title.isBlank()) userInfo.phone else title
          Text(
            text = title,
            color = colorScheme.onSurface,
            fontWeight = FontWeight.SemiBold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.labelLarge
          )
          // This check does not depend on the title fallback above, so the phone line appears
          // whenever a phone is present, even if it already stands in for the title.
          if (!userInfo.phone.isBlank()) {
            Text(
              text = userInfo.phone,
              color = colorScheme.onSurfaceVariant,
              overflow = TextOverflow.Ellipsis,
              maxLines = 1,
              style = MaterialTheme.typography.labelMedium
            )
          }
        }
      }
      else -> {
        Column(
          modifier = Modifier.padding(horizontal = spacing.medium.sdp, vertical = spacing.tiny.sdp)
        ) {
          // Uses the same blank-title fallback as the first branch.
          val title = if (title.isBlank()) userInfo.phone else title
          Text(
            text = title,
            color = colorScheme.onSurface,
            fontWeight = FontWeight.SemiBold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.labelLarge
          )
          if (!userInfo.phone.isBlank()) {
            Text(
              text = userInfo.phone,
              color = colorScheme.onSurfaceVariant,
              overflow = TextOverflow.Ellipsis,
              maxLines = 1,
              style = MaterialTheme.typography.labelMedium
            )
          }
        }
      }
    }
  }
}
