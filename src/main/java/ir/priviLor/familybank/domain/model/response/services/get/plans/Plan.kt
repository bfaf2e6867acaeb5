/*
 * Describes one plan with English and Farsi names and descriptions, price and discounted price,
 * billing period, discount end time and its services.
 */
package ir.priviLor.familybank.domain.model.response.services.get.plans

import ir.priviLor.familybank.ui.model.TimerState

/**
 * subscriptionId and endDate are nullable; timerState defaults to null when it is not passed.
 */
data class Plan(
    val billingPeriod: Int,
    val descriptionEn: String,
    val descriptionFa: String,
    val discountEndAt: Long,
    val id: Int,
    val subscriptionId: Int?,
    val isActive: Boolean,
    val isFree: Boolean,
    val nameEn: String,
    val nameFa: String,
    val price: Double,
    val priceDiscount: Double,
    val section: String,
    val services: List<Service>,
    val endDate: Long?,
    val timerState: TimerState? = null
)
