/*
 * Draws a back-arrow top bar and one selectable row for each UserLanguage entry, keeping which one
 * is selected in local remembered state. A tap asks MainScreenViewModel.changeLanguage to save it,
 * and the reply comes back through a callback. When no token is known, a tap does nothing at all.
 */
package ir.priviLor.familybank.ui.screen.navigation.drawer.screen.change_language

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ir.dravivia.sdpcompose.sdp
import ir.priviLor.familybank.R
import ir.priviLor.familybank.ui.screen.MainScreenViewModel
import ir.privilor.core_ui.LocalSpacing
import ir.privilor.core_ui.model.main.UserLanguage
import kotlinx.coroutines.launch

/**
 * The drawer's change-language screen: one SelectableLanguage row a language; a tap saves it for
 * the user on the server (POST users/{tag}) and, once saved, selects it. The current language is
 * Persian when the app's language label is, as the onboarding tells it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChangeLanguageScreen(mainViewModel: MainScreenViewModel, token: String?, onBack: () -> Unit) {
    // The localized label serves both as the screen title and as the input for the starting
    // selection.
    val label = stringResource(R.string.language)
    // The label is compared with a fixed string: a match starts on FA, anything else on EN. This
    // runs only once while the screen stays composed and is never read back from the server.
    val selected = remember { mutableStateOf(if (label == "\u067e\u0627\u0631\u0633\u06cc") UserLanguage.FA else UserLanguage.EN) }
    val snackbarHostState = remember { SnackbarHostState() }
    // The save callback is not a coroutine, but showSnackbar suspends, so it is launched in this
    // scope, which is tied to the screen.
    val scope = rememberCoroutineScope()
    val spacing = LocalSpacing.current
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(label) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back))
                    }
                },
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { padding ->
        Column(
            Modifier.padding(padding).padding(spacing.large.sdp).fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(spacing.medium.sdp),
        ) {
            // The rows follow the enum's order, and every entry other than FA gets the English
            // label.
            UserLanguage.entries.forEach { language ->
                SelectableLanguage(
                    modifier = Modifier.fillMaxWidth(),
                    selected = selected.value == language,
                    title = stringResource(if (language == UserLanguage.FA) R.string.label_per else R.string.label_en),
                    onClick = {
                        if (token != null) mainViewModel.changeLanguage(token, language) { message, saved ->
                            if (saved) selected.value = language
                            // The message is shown whether or not the save worked, and a failed
                            // call passes the error's message, which can be empty.
                            scope.launch { snackbarHostState.showSnackbar(message) }
                        }
                    },
                )
            }
        }
    }
}
