/*
 * Holds a list of provinces along with a status flag and a message.
 */
package ir.priviLor.familybank.domain.model.response.locations.provinces

data class GetProvincesResponse(
    val message: String,
    val provinces: List<Province>,
    val status: Boolean
)
