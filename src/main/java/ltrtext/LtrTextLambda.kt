package ltrtext

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import ir.privilor.core_ui.runComposable

/** The compiled text lambda of [kind] 10: [text] on one line (its caller lays it left to right). */
class LtrTextLambda(private val text: String, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.runComposable { Text(text, maxLines = 1) }
}
