package ir.priviLor.familybank.ui.model.plans

import ir.priviLor.familybank.domain.model.response.services.get.plans.Plan

/**
 * A purchase the server handed to the app's market (the add subscription answer's market branch):
 * the market's [sku] for [plan], the server's [paymentId], pending [subscriptionId] and
 * [payload] (developer payload), and [paymentMethod], the market that sells it.
 */
data class MarketPurchaseRequest(
    val plan: Plan,
    val planId: Int,
    val subscriptionId: Int,
    val paymentId: String,
    val paymentMethod: String,
    val sku: String,
    val payload: String?,
    val requestCode: Int = 1001,
)
