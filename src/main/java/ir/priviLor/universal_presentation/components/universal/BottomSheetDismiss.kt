package ir.privilor.universal_presentation.components.universal

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** [BottomSheetDismissAction]'s block: hides the sheet, then calls [onDismiss] once it is hidden. */
@OptIn(ExperimentalMaterial3Api::class)
fun hideSheetThenDismiss(scope: CoroutineScope, sheetState: SheetState, onDismiss: () -> Unit) {
    scope.launch { sheetState.hide() }.invokeOnCompletion { if (!sheetState.isVisible) onDismiss() }
}
