/*
 * Pairs a token with a string id identifying the requested content.
 */
package ir.privilor.universal_domain.model.request

data class GetContentRequest(
    val token: String,
    val id: String
)
