/*
 * Bundles a token with type and filter strings for fetching categories.
 */
package ir.privilor.universal_domain.model.request

data class GetCategoriesByTypeRequest(
    val token: String,
    val type: String,
    val filter: String
)
