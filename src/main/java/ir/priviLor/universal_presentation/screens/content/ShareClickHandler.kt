package ir.privilor.universal_presentation.screens.content

import android.content.Context
import ir.privilor.core.domain.model.ad_trace.AdTraceParameter

/**
 * The open content's share button, as lottery's `ShareContentAction` shares a content: traces the share
 * ([onAction], the user's [userId], the content's [contentId] and [title]), then shares it ([shareContent]). [kind] is the caller's.
 */
class ShareClickHandler(
    private val onAction: (String, List<AdTraceParameter>) -> Unit,
    private val userId: String,
    private val contentId: String,
    private val title: String,
    private val context: Context,
    @Suppress("unused") private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        onAction("8hiik8", listOf(AdTraceParameter("UserId", userId), AdTraceParameter("Id", contentId), AdTraceParameter("Title", title)))
        shareContent(context, contentId, title)
    }
}
