/*
 * Shows a web page inside a pull-to-refresh container and shares two states with the WebView
 * helpers. A pull calls reload on whatever WebView the factory stored in webViewState and sets the
 * refreshing flag. The page-finished callback then clears that flag, so the indicator runs from
 * the pull until the page loads. The update block calls loadUrl with url again on the view it
 * receives.
 */
package app.ui.webpage

import android.content.Context
import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.viewinterop.AndroidView
import ir.privilor.core_ui.components.SwipeToRefresh

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun WebPageContent(
    contentPadding: PaddingValues,
    url: String,
    backgroundColor: Color,
    isRefreshing: MutableState<Boolean>,
    webViewState: MutableState<WebView?>
) {

    SwipeToRefresh(
        modifier = Modifier
            .fillMaxSize()
            .padding(contentPadding)
            .background(backgroundColor, RectangleShape),
        isRefreshing = isRefreshing.value,
        onRefresh = remember {
            {
                webViewState.value?.reload()
                isRefreshing.value = true
            }
        },
    ) {

        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .fillMaxSize()
        ) {
            // The interop connection passes the WebView's nested scroll events to Compose, so the
            // swipe container can respond to them.
            AndroidView(
                modifier = Modifier.nestedScroll(connection = rememberNestedScrollInteropConnection()),
                factory = remember(backgroundColor, url) {
                    { context: Context ->
                        WebViewCallback(context, url, backgroundColor, webViewState, isRefreshing)
                    }
                }
            ) { view ->
                UrlAction(view, url)
            }
        }
    }
}
