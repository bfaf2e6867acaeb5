/*
 * Draws a message's text as markdown inside a bubble, with padding from bubbleTextPadding and a
 * text style built from $color. Mode 0 reads getMessage from a consultation Message, and any other
 * mode reads getDescription from a messages_domain Message. Apart from that, the two branches run
 * the same steps.
 */
package ir.privilor.consultation_presentation.ui.section.chat.componnets;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import dev.jeziellago.compose.markdowntext.MarkdownTextKt;

import ir.privilor.consultation_domain.model.response.messages.Message;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MessageMarkdownLambda implements Function2 {
    /**
     * Typed Object because it holds either Message class; the constructor's mode must match it or
     * the cast in invoke fails.
     */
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
                    // changedArg must be an Integer. The body runs unless the low change bits say
                    // skip and the composer is skipping; otherwise the group is skipped.
                    if ((changed & 3) != 2 || !composer.getSkipping()) {
                        // The padding values 14 and 10 are repeated in both branches, so changing
                        // the bubble's look means editing both.
                        Modifier modifier = MessageMarkdownKt.bubbleTextPadding(14, 10);
                        String markdown = message.getMessage();
                        // bubbleTextStyle takes the composer, so it runs only inside the composing
                        // branch and not when the group is skipped.
                        TextStyle textStyle = MessageMarkdownKt.bubbleTextStyle($color, composer, 0);
                        // The text from getMessage goes to MarkdownText as it is, together with
                        // the padding modifier and the tinted style.
                        MarkdownTextKt.MarkdownText(markdown, modifier, textStyle, 0, composer, 0, 8);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    break;
                }
            default:
                {
                    ir.privilor.messages_domain.model.response.Message message = (ir.privilor.messages_domain.model.response.Message) $message;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // Same skip rule as mode 0: low bits equal to 2 with a skipping composer jump
                    // to the group end.
                    if ((changed & 3) != 2 || !composer.getSkipping()) {
                        Modifier modifier = MessageMarkdownKt.bubbleTextPadding(14, 10);
                        // This is the only difference from mode 0: the text comes from
                        // getDescription.
                        String markdown = message.getDescription();
                        TextStyle textStyle = MessageMarkdownKt.bubbleTextStyle($color, composer, 0);
                        MarkdownTextKt.MarkdownText(markdown, modifier, textStyle, 0, composer, 0, 8);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
