package ir.privilor.ai_presentation.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

// Written from app's ScreenContentLambda case 1, its one call (nothing reaches that case): a horizontally scrolling
// row of tabs, each its icon (the selected one's own icon) and title. The call's seven-value tab callback is
// passed on by no caller, so what it takes (and what the flag sets) is unknown; the row keeps its selection itself.
@Composable
fun HorizontalScrollable(
    modifier: Modifier,
    flag: Boolean,
    selectedTabIcons: List<Int>,
    tabIcons: List<Int>,
    tabTitles: List<String>,
    tabContent: Function7<Int, Any?, Any?, Any?, Any?, Any?, Any?, Unit>,
) {
    var selected by remember { mutableIntStateOf(0) }
    Row(modifier.horizontalScroll(rememberScrollState())) {
        tabTitles.forEachIndexed { index, title ->
            Row(Modifier.clickable { selected = index }) {
                Icon(painterResource(if (index == selected) selectedTabIcons[index] else tabIcons[index]), null)
                Text(title)
            }
        }
    }
}
