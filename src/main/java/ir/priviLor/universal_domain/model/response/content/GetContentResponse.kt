/*
 * Holds a single Content item together with a status flag and message.
 */
package ir.privilor.universal_domain.model.response.content

import ir.privilor.universal_domain.model.response.Content

data class GetContentResponse(
    val content: Content,
    val message: String,
    val status: Boolean
)
