package ir.privilor.universal_presentation.components.comments.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ir.privilor.universal_presentation.R

/**
 * A comment list with no comments (written from its callers): the empty notice, and while the user
 * may comment ([canComment]) the prompt to write one.
 */
@Composable
fun EmptyCommentList(modifier: Modifier = Modifier, canComment: Boolean) {
    Column(modifier.fillMaxWidth(), Arrangement.Center, Alignment.CenterHorizontally) {
        Text(stringResource(R.string.empty), style = MaterialTheme.typography.bodyMedium)
        if (canComment) Text(stringResource(R.string.comment_hint), style = MaterialTheme.typography.bodySmall)
    }
}
