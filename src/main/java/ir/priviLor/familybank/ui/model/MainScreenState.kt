package ir.priviLor.familybank.ui.model

/** State of the main screen and the app shell; a null isDarkTheme follows the system. */
data class MainScreenState(
    val isDarkTheme: Boolean? = null,
)
