/*
 * Shows the chosen AI model as an icon followed by its title in one vertically centred row. The
 * enum's ordinal picks both a drawable and a string resource, and that one string serves as the
 * icon's content description and as the visible label. Icon size and the gap before the text come
 * from the passed MainTopBarStyle.
 */
package ir.priviLor.familybank.ui.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ir.privilor.ai_presentation.models.AiModelType
import kotlin.NoWhenBranchMatchedException

// Icon and title of the selected AI model, laid out in a row.
@Composable
fun AiModelTitle(
    style: MainTopBarStyle,
    aiModelType: AiModelType
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Ordinals 0, 1 and 2 each map to their own id; for example, ordinal 1 takes the second id
        // here and the second id in the title mapping below. Any other ordinal throws, so a new
        // AiModelType constant needs a branch in both mappings.
        val iconRes = when (aiModelType.ordinal) {
            0 -> 2131230953
            1 -> 2131230946
            2 -> 2131231017
            else -> throw NoWhenBranchMatchedException()
        }
        val titleRes = when (aiModelType.ordinal) {
            0 -> 2131755145
            1 -> 2131755144
            2 -> 2131755146
            else -> throw NoWhenBranchMatchedException()
        }
        Icon(
            painter = painterResource(iconRes),
            contentDescription = stringResource(titleRes),
            modifier = Modifier.size(style.menuIconSize),
            tint = MaterialTheme.colorScheme.onSurface
        )
        // The gap width comes from style.menuItemSpacing.
        Spacer(Modifier.width(style.menuItemSpacing))
        Text(stringResource(titleRes))
    }
}
