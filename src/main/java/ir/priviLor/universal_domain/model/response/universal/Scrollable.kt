/*
 * Holds one categorized group of Content items with English and Persian titles; filter, shape and
 * status stay raw strings.
 */
package ir.privilor.universal_domain.model.response.universal

import ir.privilor.universal_domain.model.response.Content

data class Scrollable(
    val categoryId: String,
    val contents: List<Content>,
    val date: String,
    val filter: String,
    val shape: String,
    val id: String,
    val status: String,
    val titleEn: String,
    val titleFa: String
)
