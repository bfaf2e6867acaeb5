/*
 * Holds the result of a plans request: a status flag, a message and a list of plans.
 */
package ir.priviLor.familybank.domain.model.response.services.get.plans

data class GetPlansResponse(
    val message: String,
    val plans: List<Plan>,
    val status: Boolean
)
