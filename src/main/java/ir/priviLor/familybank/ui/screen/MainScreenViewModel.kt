package ir.priviLor.familybank.ui.screen

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.priviLor.familybank.ui.model.MainScreenEvent
import ir.priviLor.familybank.ui.model.MainScreenState
import javax.inject.Inject

/** The app shell's view model (main screen, its tabs and dialogs). */
@HiltViewModel
class MainScreenViewModel @Inject constructor() : ViewModel() {
    var state by mutableStateOf(MainScreenState())
        private set

    /** The same state; some callers read it under this name. */
    val uiState get() = state

    fun onEvent(event: MainScreenEvent) {
        when (event) {
            is MainScreenEvent.SetSelectedIndex -> state = state.copy(selectedItem = event.index)
            is MainScreenEvent.SetRuntimeHelpItem -> state = state.copy(runtimeHelpItem = event.item)
        }
    }
}
