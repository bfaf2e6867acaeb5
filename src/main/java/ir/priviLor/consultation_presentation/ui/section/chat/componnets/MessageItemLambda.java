/*
 * Re-runs one of two message composables with a Composer, chosen by the mode given at
 * construction. Mode 0 calls MessageItemContent with a consultation Message, and any other value
 * calls PersonalChatScreen with a messages_domain Message. $message is typed Object so that both
 * Message classes fit the same field.
 */
package ir.privilor.consultation_presentation.ui.section.chat.componnets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import ir.privilor.consultation_domain.model.response.messages.Message;
import ir.privilor.messages_presantation.screens.personal_chat_screen.PersonalChatScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MessageItemLambda implements Function2 {
    public final long $bubbleColor;
    public final boolean $isFromMe;
    public final Modifier $modifier;
    public final Object $message;
    public final Function0 $onClick;
    public final int $mode;
    public final long $textColor;

    public MessageItemLambda(boolean isFromMe, long bubbleColor, long textColor, Object message, Function0 onClick, Modifier modifier, int defaultFlags, int mode) {
        // The caller picks mode, and it must match the Message class stored in message or the cast
        // in invoke fails.
        $mode = mode;
        $isFromMe = isFromMe;
        $bubbleColor = bubbleColor;
        $textColor = textColor;
        $message = message;
        $onClick = onClick;
        $modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch ($mode) {
            case 0:
                // Both branches pass fixed flag constants through updateChangedFlags rather than
                // flags captured at construction.
                MessageItemContentKt.MessageItemContent(this.$isFromMe, this.$bubbleColor, this.$textColor, (Message) this.$message, this.$onClick, this.$modifier, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(0x6001));
                break;
            default:
                // The fully qualified cast is needed because this package imports the consultation
                // Message under the same simple name.
                PersonalChatScreenKt.PersonalChatScreen($isFromMe, $bubbleColor, $textColor, (ir.privilor.messages_domain.model.response.Message) $message, $onClick, $modifier, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
