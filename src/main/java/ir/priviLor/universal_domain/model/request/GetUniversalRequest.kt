/*
 * Holds a single token string, the whole payload of this request.
 */
package ir.privilor.universal_domain.model.request

data class GetUniversalRequest(
    val token: String,
)
