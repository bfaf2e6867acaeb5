/*
 * Draws one AI model type's icon as a lambda that is called with a Composer and runs its body
 * through runComposable. The type picks the drawable, selected picks the tint, and the model's
 * display name becomes the content description.
 */
package modelicon

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import ir.dravivia.sdpcompose.sdp
import ir.privilor.ai_presentation.R
import ir.privilor.ai_presentation.components.modelDisplayName
import ir.privilor.ai_presentation.models.AiModelType
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.runComposable

/**
 * The compiled icon lambda of [kind] 9: the AI model's icon (the chat input's model chip's
 * drawables) at [sizing]'s inline icon size, primary while [selected].
 */
class ModelIconLambda(
    private val type: AiModelType,
    private val sizing: Sizing,
    private val selected: Boolean,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.runComposable {
        // This when has a branch for each of the three listed types, so a type with no branch
        // fails to compile.
        val icon = when (type) {
            AiModelType.FAST_SEARCH -> R.drawable.gemini_icon
            AiModelType.DEEP_SEARCH -> R.drawable.huggingface
            AiModelType.THINKING -> R.drawable.openai_icon
        }
        val tint = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant
        // The 9.sdp padding is applied outside the size, so the drawn box is inlineIconSize plus
        // 18 sdp in each direction.
        Icon(painterResource(icon), modelDisplayName(type), Modifier.padding(9.sdp).size(sizing.inlineIconSize.sdp), tint)
    }
}
