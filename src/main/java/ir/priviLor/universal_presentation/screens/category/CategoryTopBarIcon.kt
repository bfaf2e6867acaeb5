package ir.privilor.universal_presentation.screens.category

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Sizing
import ir.privilor.universal_presentation.R

// CategoryIconButtonContent's top-bar icon button, with a plain JVM signature for its Java bodies: both of its
// variants (7, 8) send the view model's NavigateUp, so each is the back arrow.
@Composable
fun CategoryTopBarIcon(onClick: () -> Unit, sizing: Sizing, @Suppress("UNUSED_PARAMETER") variant: Int) {
    IconButton(onClick = onClick) {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.back), Modifier.size(sizing.iconSize.sdp))
    }
}
