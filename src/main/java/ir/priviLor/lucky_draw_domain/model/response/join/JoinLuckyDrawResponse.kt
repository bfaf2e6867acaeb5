/*
 * Carries the reply to a join call: a text message and a Boolean status.
 */
package ir.privilor.lucky_draw_domain.model.response.join

data class JoinLuckyDrawResponse(
    val message: String,
    val status: Boolean
)
