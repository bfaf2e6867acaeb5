/*
 * Wraps a single announcement, which may be null, with a status flag and a message.
 */
package ir.privilor.notifications_domain.model.response.get_announcement

data class GetAnnouncementResponse(
    val announcement: Announcement?,
    val message: String,
    val status: Boolean
)
