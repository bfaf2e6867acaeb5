package ir.privilor.consultation_presentation.ui.section.chat.componnets;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import dev.jeziellago.compose.markdowntext.MarkdownTextKt;

import ir.privilor.consultation_domain.model.response.messages.Message;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Markdown body for a chat bubble. Mode 0 expects the consultation Message and renders
 * getMessage(). Any other mode expects the messages-domain Message and renders getDescription(). A
 * message of the wrong type for the mode fails with ClassCastException.
 */
public final class MessageMarkdownLambda implements Function2 {
    public final Object $message;
    public final int $mode;
    public final long $color;

    public MessageMarkdownLambda(int mode, long color, Object message) {
        $mode = mode;
        $message = message;
        $color = color;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch ($mode) {
            case 0:
                {
                    Message message = (Message) $message;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // changedArg must be an Integer. The body runs only when composer.F accepts
                    // the low change bits; otherwise composer.x is called.
                    if (composer.F(changed & 1, (changed & 3) != 2)) {
                        Modifier modifier = PaddingKt.g(Modifier.Companion.j, 14, 10);
                        String markdown = message.getMessage();
                        TextStyle textStyle = MaterialTheme.c(composer).m;
                        long fontSize = MaterialTheme.c(composer).l.a.b;
                        // Text colour comes from the captured $color and font size from the theme,
                        // layered onto the theme text style.
                        MarkdownTextKt.a(markdown, modifier, 0L, true, 0, TextStyle.a(textStyle, $color, fontSize, null, null, 0L, 4, 0, 0L, null, null, 16744444), 0, false, 0L, 0L, 0L, false, composer, 3120, 16776948);
                    } else {
                        composer.x();
                    }
                    break;
                }
            default:
                {
                    ir.privilor.messages_domain.model.response.Message message = (ir.privilor.messages_domain.model.response.Message) $message;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // Same gate and rendering as mode 0; only the message type and the text getter
                    // differ.
                    if (composer.F(changed & 1, (changed & 3) != 2)) {
                        Modifier modifier = PaddingKt.g(Modifier.Companion.j, 14, 10);
                        String markdown = message.getDescription();
                        TextStyle textStyle = MaterialTheme.c(composer).m;
                        long fontSize = MaterialTheme.c(composer).l.a.b;
                        MarkdownTextKt.a(markdown, modifier, 0L, true, 0, TextStyle.a(textStyle, $color, fontSize, null, null, 0L, 4, 0, 0L, null, null, 16744444), 0, false, 0L, 0L, 0L, false, composer, 3120, 16776948);
                    } else {
                        composer.x();
                    }
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
