/*
 * Shows url inside a Scaffold through WebPageContent. The refresh flag and the WebView reference
 * are kept in remembered state, so both survive recomposition.
 */
package ir.privilor.universal_presentation.screens.web

import android.webkit.WebView
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.ui.webpage.WebPageContent

/** A web page in a WebView that pull-to-refresh reloads. */
@Composable
fun WebPageScreen(url: String) {
    // Starts false, and WebPageContent receives the state itself so it can change it.
    val isRefreshing = remember { mutableStateOf(false) }
    val webViewState = remember { mutableStateOf<WebView?>(null) }
    val background = MaterialTheme.colorScheme.background
    Scaffold { padding -> WebPageContent(padding, url, background, isRefreshing, webViewState) }
}
