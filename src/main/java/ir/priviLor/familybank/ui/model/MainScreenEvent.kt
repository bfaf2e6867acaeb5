package ir.priviLor.familybank.ui.model

import ir.privilor.core_ui.model.app_view_model.RuntimeHelpQueueItem

/** What the main screen and its parts ask of MainScreenViewModel. */
sealed class MainScreenEvent {
    /** Selects the bottom bar's tab at [index] (a NavigationBarItems ordinal). */
    data class SetSelectedIndex(val index: Int) : MainScreenEvent()

    /** Shows the coach mark of a placed item. */
    data class SetRuntimeHelpItem(val item: RuntimeHelpQueueItem) : MainScreenEvent()
}
