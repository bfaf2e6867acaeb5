/*
 * Wraps a list of call slots with a boolean status flag and a message.
 */
package ir.privilor.consultation_domain.model.response.call_time

data class GetCallTimesResponse(
    val items: List<CallTime>,
    val message: String,
    val status: Boolean
)
