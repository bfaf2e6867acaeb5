/*
 * Describes one purchased subscription plan, with En and Fa name and description variants and its
 * PurchasedService list.
 */
package ir.priviLor.familybank.domain.model.response.services.get.payment

import ir.privilor.core_ui.model.main.PurchasedService

/**
 * Every field is required and non-null; start and end dates are Long values.
 */
data class Subscription(
    val authority: String,
    val endDate: Long,
    val planDescriptionEn: String,
    val planDescriptionFa: String,
    val planId: Int,
    val planNameEn: String,
    val planNameFa: String,
    val refId: Long,
    val services: List<PurchasedService>,
    val startDate: Long,
    val subscriptionId: Int
)
