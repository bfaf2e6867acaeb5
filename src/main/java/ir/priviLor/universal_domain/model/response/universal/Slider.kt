/*
 * Groups Slide items under one bilingual name; isActive and showDescription stay raw strings, not
 * booleans.
 */
package ir.privilor.universal_domain.model.response.universal

data class Slider(
    val data: List<Slide>,
    val date: String,
    val id: String,
    val isActive: String,
    val nameEn: String,
    val nameFa: String,
    val status: String,
    val showDescription: String
)
