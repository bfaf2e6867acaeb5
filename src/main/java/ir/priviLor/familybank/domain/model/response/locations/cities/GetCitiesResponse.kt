/*
 * Wraps a non-null, possibly empty list of City entries with a message and status.
 */
package ir.priviLor.familybank.domain.model.response.locations.cities

data class GetCitiesResponse(
    val cities: List<City>,
    val message: String,
    val status: Boolean
)
