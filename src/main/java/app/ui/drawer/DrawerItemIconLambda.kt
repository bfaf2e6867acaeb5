package app.ui.drawer

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ir.dravivia.sdpcompose.sdp
import ir.priviLor.familybank.ui.model.navigation.NavigationDrawerItemModel
import ir.privilor.core_ui.Sizing

/**
 * Draws a navigation item's icon at the size taken from sizing. variant selects a branch, but
 * every branch builds the same icon, so its value does not change the output.
 * (Rewritten from its compiled form as a plain composable class.)
 */
class DrawerItemIconLambda(val sizing: Sizing, val item: NavigationDrawerItemModel, val variant: Int) {

    @Composable
    operator fun invoke() {
        // Every item gets the same string resource as its description. Only item.icon varies.
        Icon(
            painter = painterResource(item.icon),
            contentDescription = stringResource(2131756593),
            modifier = Modifier.size(sizing.iconSize.sdp),
            tint = MaterialTheme.colorScheme.primary,
        )
    }
}
