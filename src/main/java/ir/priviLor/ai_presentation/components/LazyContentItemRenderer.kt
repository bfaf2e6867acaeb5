/*
 * Renders one entry of a lazy list by index. It looks up display names for the entry's provider
 * and usage, then draws a horizontal content item with the shared selection flag and click
 * handler. invoke follows Compose's dirty-bit protocol on index, so an entry whose index is
 * unchanged can be skipped.
 */
package ir.privilor.ai_presentation.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import ir.privilor.ai_domain.model.response.Content
import ir.privilor.ai_presentation.models.stringToCategoryName
import ir.privilor.ai_presentation.models.stringToCategoryUsages

class LazyContentItemRenderer(
    private val isSelected: Boolean,
    private val contents: List<Content>,
    private val useLocalizedNames: Boolean,
    private val providers: List<*>,
    private val usages: List<*>,
    private val onContentClick: Function7<*, *, *, *, *, *, *, *>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override operator fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        var dirty = changed
        // If the caller left the index bits (0x30) unset, the composer is asked whether index
        // changed: 32 marks it changed, 16 marks it the same.
        if ((dirty and 0x30) == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        // The body is skipped only while skipping with dirty masked by 0x91 equal to 144. Example:
        // a changed index adds 32 instead of 16, so the masked value can no longer be 144 and the
        // entry is redrawn.
        if ((dirty and 0x91) != 144 || !composer.skipping) {
            // index must lie within contents; both lookups and the drawn item read
            // contents[index].
            val displayCategory = stringToCategoryName(contents[index].providerId, providers, useLocalizedNames)
            val displayUsage = stringToCategoryUsages(contents[index].usageId, useLocalizedNames, usages)
            val item: @Composable () -> Unit = {
                scrollableContentHorizontalItem(
                    Modifier,
                    isSelected,
                    displayCategory,
                    displayUsage,
                    contents[index],
                    useLocalizedNames,
                    onContentClick,
                )
            }
            @Suppress("UNCHECKED_CAST")
            (item as (Composer, Int) -> Unit).invoke(composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
