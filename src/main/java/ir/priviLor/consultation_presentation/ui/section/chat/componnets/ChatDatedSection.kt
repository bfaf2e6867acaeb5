/*
 * Draws a date label with spacing above and below, before a chat message. The label always appears
 * when index equals messageQty. When index is larger, it appears only if lastTimestampMillis is
 * before midnight of this message's day; when index is smaller, nothing is drawn. Both timestamps
 * are handled as seconds and multiplied by 1000 before comparison, despite their names.
 */
package ir.privilor.consultation_presentation.ui.section.chat.componnets

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core.mapper.millisSecToDate
import ir.privilor.core_ui.LocalSizing
import ir.privilor.core_ui.LocalSpacing
import java.util.Calendar

@Composable
fun ChatDatedSection(
    index: Int,
    timestampMillis:Long,
    lastTimestampMillis: Long,
    messageQty: Int
) {
    val spacing = LocalSpacing.current
    val sizing = LocalSizing.current
    if (messageQty == index){
        Spacer(modifier = Modifier.height(spacing.medium.sdp))
        Text(
            text = timestampMillis.toString().millisSecToDate(),
            color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.5f),
            style = MaterialTheme.typography.bodyLarge
        )
        Spacer(modifier = Modifier.height(spacing.medium.sdp))
    }else if(messageQty < index){
        // timestamps are in seconds; compare against the start of this timestamp's day
        val date = Calendar.getInstance()
        date.setTimeInMillis(timestampMillis * 1000)
        date.set(Calendar.HOUR_OF_DAY, 0)
        date.set(Calendar.MINUTE, 0)
        date.set(Calendar.SECOND, 0)
        // Example with the device zone at UTC: a timestamp of 90000 s gives a day start of
        // 86400000 ms. A last timestamp of 80000 s (80000000 ms) is earlier, so the label shows;
        // 87000 s is not earlier, so it is skipped. MILLISECOND never needs clearing because
        // seconds times 1000 already ends in zero milliseconds.
        if (lastTimestampMillis * 1000 < date .getTimeInMillis()){
            Spacer(modifier = Modifier.height(spacing.medium.sdp))
            Text(
                text = timestampMillis.toString().millisSecToDate(),
                color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.5f),
                style = MaterialTheme.typography.bodyLarge
            )
            Spacer(modifier = Modifier.height(spacing.medium.sdp))
        }
    }
}
