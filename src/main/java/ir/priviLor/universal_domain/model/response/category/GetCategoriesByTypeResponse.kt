/*
 * Carries a list of Category values together with a status flag and message.
 */
package ir.privilor.universal_domain.model.response.category

import ir.privilor.universal_domain.model.response.Category

data class GetCategoriesByTypeResponse(
    val categories: List<Category>,
    val message: String,
    val status: Boolean
)
