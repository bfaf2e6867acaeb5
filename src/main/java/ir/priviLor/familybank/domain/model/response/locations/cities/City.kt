/*
 * One city linked to a province by numeric id, with a sort order; code and titleEn may be null,
 * while titleFa is required.
 */
package ir.priviLor.familybank.domain.model.response.locations.cities

data class City(
    val code: String?,
    val id: Int,
    val isActive: Boolean,
    val provinceId: Int,
    val sortOrder: Int,
    val titleEn: String?,
    val titleFa: String
)
