/*
 * Creates the WebView for the page content and stores it in shared state so the refresh action can
 * reach it. Its client clears the refreshing flag whenever a page finishes loading.
 */
package app.ui.webpage

import android.content.Context
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

internal fun WebViewCallback(
    context: Context,
    url: String,
    backgroundColor: Color,
    webViewState: MutableState<WebView?>,
    isRefreshing: MutableState<Boolean>
): WebView =
    WebView(context).apply {

        webViewClient =
            object : WebViewClient() {
                // Ends the refresh indicator once the page has loaded.
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    isRefreshing.value = false
                }
            }

        // JavaScript and the background are set before the first loadUrl, so they already apply to
        // that page.
        settings.javaScriptEnabled = true
        setBackgroundColor(backgroundColor.toArgb())
        loadUrl(url)
        webViewState.value = this
    }

/**
 * Loads url into an existing WebView; the AndroidView update block calls it.
 */
internal fun UrlAction(it: WebView, url: String) {
    it.loadUrl(url)
}
