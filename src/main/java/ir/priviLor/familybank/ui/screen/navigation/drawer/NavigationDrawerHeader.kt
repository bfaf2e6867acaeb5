/*
 * Lays the seasonal top-bar backdrop behind the user's name and phone. The backdrop's size is
 * taken from the text block rather than setting it.
 */
package ir.priviLor.familybank.ui.screen.navigation.drawer

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ir.dravivia.sdpcompose.sdp
import ir.priviLor.familybank.ui.components.TopBarBackground
import ir.priviLor.familybank.ui.components.mainTopBarStyle
import ir.privilor.core_ui.LocalSpacing

/**
 * The navigation drawer's head: the user's name and phone over the top bar's backdrop, with the same
 * seasonal effects (snow, leaves, blossoms, sunlight counts; 0 = none).
 */
@Composable
fun NavigationDrawerHeader(
    isLightTheme: Boolean,
    firstName: String,
    lastName: String,
    phone: String,
    snowCount: Int,
    leafCount: Int,
    blossomCount: Int,
    sunlightCount: Int,
) {
    val spacing = LocalSpacing.current
    Box(Modifier.fillMaxWidth()) {
        // The outer Box is measured only from the padded text column, and matchParentSize then
        // stretches the backdrop to that size, so the backdrop never makes the header taller.
        Box(Modifier.matchParentSize()) {
            // The four counts and the theme flag are passed straight through in the order the top
            // bar takes them.
            TopBarBackground(snowCount, leafCount, blossomCount, sunlightCount, isLightTheme, mainTopBarStyle())
        }
        Column(Modifier.padding(spacing.huge.sdp)) {
            // An empty first or last name leaves a stray space at the start or end of this line.
            Text("$firstName $lastName", color = MaterialTheme.colorScheme.onSurface, style = MaterialTheme.typography.titleMedium)
            // The phone uses the name's colour at 70% opacity so it reads as secondary.
            Text(phone, color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f), style = MaterialTheme.typography.bodyMedium)
        }
    }
}
