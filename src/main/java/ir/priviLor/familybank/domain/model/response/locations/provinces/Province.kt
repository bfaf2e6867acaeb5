/*
 * Describes one province, where titleFa is required but code and titleEn may be null.
 */
package ir.priviLor.familybank.domain.model.response.locations.provinces

data class Province(
    val code: String?,
    val id: Int,
    val isActive: Boolean,
    val sortOrder: Int,
    val titleEn: String?,
    val titleFa: String
)
