/*
 * Describes one action attached to an announcement, with titles in English and Farsi.
 */
package ir.privilor.notifications_domain.model.response.get_announcement

data class Action(
    val style: String,
    val titleEn: String,
    val titleFa: String,
    val type: String,
    val value: String
)
