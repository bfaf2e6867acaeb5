/*
 * Maps each notification kind to a drawable icon through a sealed hierarchy whose constructor
 * takes the icon resource id. Callers can read iconResId from any case and match exhaustively on
 * the kind.
 */
package ir.privilor.notifications_presentation.models

import androidx.annotation.DrawableRes
import ir.privilor.notifications_presentation.R

sealed class NotificationType(@DrawableRes val iconResId: Int) {
    data object Ai : NotificationType(R.drawable.triangle_alertline)
    /**
     * Carries a nullable comment id, so two Comment values are equal only when their ids match.
     */
    data class Comment(val commentId: Int?) : NotificationType(R.drawable.message_dots_circlebroken)
    data object Content : NotificationType(R.drawable.play_rectanglebroken)
    data object LuckyDraw : NotificationType(R.drawable.gift_line)
    data object ConsultationMessage : NotificationType(R.drawable.spring_framework)
    /**
     * Announcement and FundEvent share one icon, as do ConsultationMessage and FoundMessage, so
     * iconResId cannot tell either pair apart.
     */
    data object Announcement : NotificationType(R.drawable.minimalistic_magnifer_broken)
    data object FundEvent : NotificationType(R.drawable.minimalistic_magnifer_broken)
    data object OnlineSupport : NotificationType(R.drawable.headphones_round_line)
    data object AiContent : NotificationType(R.drawable.magic_stick_3line)
    data object Update : NotificationType(R.drawable.adventure_course_line)
    data class Reaction(val commentId: Int?) : NotificationType(R.drawable.like_line)
    data object Welcome : NotificationType(R.drawable.money_bag_broken)
    data object FoundMessage : NotificationType(R.drawable.spring_framework)


    companion object
}
