package ir.privilor.universal_presentation.components.comments.section

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import ir.privilor.universal_domain.model.response.Content

/**
 * A comment thread's content above the thread: its title (app.ui.content's ComposableDispatcher kind 10 and
 * ThreadSheetContent call it). Reached by no job.
 */
@Composable
fun ContentHeader(content: Content, date: Long?, attachFiles: List<Any?>, onClick: Function<Unit>) {
    Text(content.titleEn, style = MaterialTheme.typography.titleSmall)
}
