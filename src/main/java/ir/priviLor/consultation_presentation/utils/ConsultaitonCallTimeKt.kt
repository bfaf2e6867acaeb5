package ir.privilor.consultation_presentation.utils

import java.util.Calendar

/**
 * Returns epoch seconds for hour and endHour on the first Sunday at or after timeSeconds.
 */
fun getWeekHourRangeSeconds(hour: Int, timeSeconds: Long,endHour:Int): Pair<Long, Long> {
    val calendar = Calendar.getInstance()
    // Input is in seconds; Calendar works in milliseconds and the device's default time zone.
    calendar.timeInMillis = timeSeconds * 1000L

    // Move forward to the coming Sunday (stays on the same day if it already is Sunday)
    val day = calendar.get(Calendar.DAY_OF_WEEK)
        // Calendar.SUNDAY is 1, so Monday (2) moves 6 days and Saturday (7) moves 1.
        calendar.add(Calendar.DAY_OF_MONTH, (8 - day) % 7)

    calendar.set(Calendar.HOUR_OF_DAY, hour)
    calendar.set(Calendar.MINUTE, 0)
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MILLISECOND, 0)
    val startTime = calendar.timeInMillis / 1000

    // Same date, minutes already zeroed: hour 9 to endHour 17 spans 28800 seconds.
    calendar.set(Calendar.HOUR_OF_DAY, endHour)
    val endTime = calendar.timeInMillis / 1000


return Pair(startTime,endTime)
}
