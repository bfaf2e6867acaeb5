/*
 * Describes one service within a plan, with its count limit, usage and remaining amount.
 */
package ir.priviLor.familybank.domain.model.response.services.get.plans

/**
 * dateLimit is typed Any, so its runtime type is not fixed here; remaining is nullable.
 */
data class Service(
    val countLimit: Int,
    val dateLimit: Any,
    val id: Int,
    val nameEn: String,
    val nameFa: String,
    val type: String,
    val used: Int,
    val remaining: Int?
)
