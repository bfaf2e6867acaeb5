/*
 * Carries a token, string id, page number and type for paged content.
 */
package ir.privilor.universal_domain.model.request

data class GetContentsRequest(
    val token: String,
    val id: String,
    val page: Int,
    val type: String
)
