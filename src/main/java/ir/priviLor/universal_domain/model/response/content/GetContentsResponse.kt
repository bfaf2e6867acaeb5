/*
 * Carries a list of Content items plus status and message fields.
 */
package ir.privilor.universal_domain.model.response.content

import ir.privilor.universal_domain.model.response.Category
import ir.privilor.universal_domain.model.response.Content

data class GetContentsResponse(
    val status: Boolean,
    val message: String,
    val category: Category?,
    val contents: List<Content>
)
