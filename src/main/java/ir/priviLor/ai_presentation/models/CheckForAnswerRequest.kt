/*
 * Bundles the token, request id and delay for one pending answer check.
 */
package ir.privilor.ai_presentation.models

data class CheckForAnswerRequest(val token: String, val requestId: Int, val delay: Long)
