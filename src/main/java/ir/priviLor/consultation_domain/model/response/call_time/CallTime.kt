/*
 * Describes one call slot as an hour range on a weekday, with its full Consultant embedded rather
 * than referenced by id.
 */
package ir.privilor.consultation_domain.model.response.call_time

import ir.privilor.consultation_domain.model.response.Consultant

data class CallTime(
    val consultant: Consultant,
    val date: Long,
    val fromHour: Int,
    val id: Int,
    val status: String,
    val targetDate: Long,
    val toHour: Int,
    val weekDay: String
)
