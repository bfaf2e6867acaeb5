package app.ui.drawer

import android.content.Context
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import ir.priviLor.familybank.ui.model.navigation.NavigationDrawerItemModel
import ir.privilor.core_ui.Sizing

/**
 * Draws a navigation item's title text. variant selects a branch, but all three branches are
 * identical, so any value renders the same.
 * (Rewritten from its compiled form as a plain composable class.)
 */
class DrawerItemTextLambda(val item: NavigationDrawerItemModel, val context: Context, val sizing: Sizing, val variant: Int) {

    @Composable
    operator fun invoke() {
        // The title is resolved through the stored context. Weight, color and style are the same
        // for every item, so only the title varies.
        Text(
            item.title.asString(context),
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
            fontSize = MaterialTheme.typography.bodySmall.fontSize,
            fontWeight = FontWeight.Bold,
        )
    }
}
