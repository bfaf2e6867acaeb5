/*
 * Plain data for one purchased service: English and Farsi texts, an active flag, a date limit, and
 * plan, total, used and remaining counts.
 */
package ir.privilor.core_ui.model.main

data class PurchasedService(
    val dateLimit: Long,
    val descriptionEn: String,
    val descriptionFa: String,
    val isActive: Boolean,
    val nameEn: String,
    val nameFa: String,
    val planLimit: Int,
    val remaining: Int,
    val serviceId: Int,
    val stopTitleEn: String,
    val stopTitleFa: String,
    val totalLimit: Int,
    val type: String,
    val used: Int
)
