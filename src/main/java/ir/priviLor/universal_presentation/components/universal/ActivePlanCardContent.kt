package ir.privilor.universal_presentation.components.universal

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil3.compose.AsyncImage
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.universal_domain.model.response.universal.Slider

/**
 * One page of [UniversalTopImageSlider]: the first slider's slide at [position], its name and
 * description over the image when the slider shows descriptions; a tap runs [SlideActionRunner]
 * with the slider's callbacks.
 */
@Composable
fun ActivePlanCardContent(
    position: Int,
    list: List<Slider?>?,
    spacing: Spacing,
    onSliderClick: (String?) -> Unit,
    isPersian: Boolean,
    navigateToContentScreen: (String?, String?, String?, String?, String?, String?, String?) -> Unit,
    navigateToContentsScreen: (String?, String?, String?) -> Unit,
    context: Context,
    navigateToWebPageScreen: (String?) -> Unit,
    appOnNavigate: (String?) -> Unit,
    mainOnNavigate: (String?) -> Unit,
    scrollUniversalScreen: (String?) -> Unit,
    openBottomSheet: (String?) -> Unit,
    pagerState: MutableState<Boolean>,
    pagerState1: PagerState,
    sizing: Sizing
) {
    val slider = list?.getOrNull(0) ?: return
    val slide = slider.data.getOrNull(position) ?: return
    val onClick = remember(slide, onSliderClick, isPersian, context) {
        SlideActionRunner(
            slide, onSliderClick, !isPersian, navigateToContentsScreen, context, navigateToWebPageScreen,
            { appOnNavigate(it.route) }, mainOnNavigate, scrollUniversalScreen, { openBottomSheet(it.id) },
            navigateToContentScreen
        )
    }
    Box(Modifier.fillMaxSize().clickable(onClick = onClick)) {
        AsyncImage(model = slide.fullSource, contentDescription = null, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        if (slider.showDescription == "1") BannerCardContent(true, slide, !isPersian)
    }
}
