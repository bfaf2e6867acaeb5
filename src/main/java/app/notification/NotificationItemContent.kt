/*
 * Draws one notification row from a UserNotification, matching the server's type name to a
 * NotificationType without regard to case, so "LuckyDraw" and "luckydraw" both give the lucky-draw
 * icon. The row places the icon, a text column that takes the spare width, and an unread dot, in
 * that order. The caller supplies spacing, sizing, the language flag, the dot's scale and the
 * context that the image request needs. Comment and Reaction are built with a null argument here.
 */
package app.notification

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.painterResource
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core.mapper.toDateString
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.notifications_domain.model.response.UserNotification
import ir.privilor.notifications_presentation.models.NotificationType

/** The server's notification type name as a NotificationType; null for a name it doesn't know. */
private fun notificationType(type: String): NotificationType? = when (type.lowercase()) {
    "ai" -> NotificationType.Ai
    "comment" -> NotificationType.Comment(null)
    "content" -> NotificationType.Content
    "luckydraw" -> NotificationType.LuckyDraw
    "consultationmessage" -> NotificationType.ConsultationMessage
    "announcement" -> NotificationType.Announcement
    "fundevent" -> NotificationType.FundEvent
    "onlinesupport" -> NotificationType.OnlineSupport
    "aicontent" -> NotificationType.AiContent
    "update" -> NotificationType.Update
    "reaction" -> NotificationType.Reaction(null)
    "welcome" -> NotificationType.Welcome
    "foundmessage" -> NotificationType.FoundMessage
    else -> null
}

/**
 * One notification row: the type's icon, title and text in English (locale true) or Farsi, the
 * date, the image when there is one, and a dot, scaled by the caller, while it is unread.
 */
@Composable
fun NotificationItemContent(
    notification: UserNotification,
    spacing: Spacing,
    sizing: Sizing,
    locale: Boolean,
    dotScaleY: Float,
    dotScaleX: Float,
    context: Context,
) {
    // Texts, type, image and date come from the inner payload, while the read flag sits on the
    // outer UserNotification.
    val n = notification.notification
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = spacing.large.sdp, vertical = spacing.medium.sdp),
        horizontalArrangement = Arrangement.spacedBy(spacing.medium.sdp),
        verticalAlignment = Alignment.Top,
    ) {
        // An unknown type name draws no icon, so the text column starts at the row's edge.
        notificationType(n.type)?.let {
            // The raw server type name doubles as the icon's description.
            Icon(painterResource(it.iconResId), contentDescription = n.type, modifier = Modifier.size(sizing.iconSize.sdp))
        }
        // Weight 1 gives the column all the width left after the icon and dot, which keeps the dot
        // at the trailing end.
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(spacing.tiny.sdp)) {
            Text(if (locale) n.titleEn else n.titleFa, style = MaterialTheme.typography.titleSmall)
            Text(if (locale) n.descriptionEn else n.descriptionFa, style = MaterialTheme.typography.bodyMedium)
            // There is no image slot at all when the URL is null; otherwise Coil loads it at full
            // width with rounded corners.
            n.fullImageUrl?.let { url ->
                AsyncImage(
                    model = ImageRequest.Builder(context).data(url).build(),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(sizing.cardCornerRadius.sdp)),
                )
            }
            Text(n.date.toString().toDateString(), style = MaterialTheme.typography.labelSmall)
        }
        // The scale modifier comes after size, so the dot keeps its full dotSize space in the row
        // while it is drawn scaled; at 0.5 it draws half as large around the same centre.
        if (!notification.isRead) {
            Box(
                Modifier.size(sizing.dotSize.sdp).scale(dotScaleX, dotScaleY)
                    .background(MaterialTheme.colorScheme.primary, CircleShape)
            )
        }
    }
}
