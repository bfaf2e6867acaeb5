/*
 * Click handler that asks the comment view model for the reactions of one content item. It parses
 * idText as an int and, when that succeeds, sends GetReactions with contentId and the number;
 * variant 1 adds a null check on contentId.
 */
package ir.privilor.universal_presentation.screens.content;

import ir.privilor.universal_presentation.models.comment_reaction.CommentAndReactionEvent;
import ir.privilor.universal_presentation.screens.CommentAndReactionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class LoadReactionsClick implements Function0 {
    // Selects which of the merged lambda bodies runs; set by the constructor used
    public final int variant;
    public final CommentAndReactionViewModel commentViewModel;
    public final String contentId;
    public final String idText;

    /**
     * Which constructor runs decides the variant: this order (idText, view model, contentId) sets
     * 0, and the one with contentId second sets 1.
     */
    public LoadReactionsClick(String str, CommentAndReactionViewModel commentAndReactionViewModel, String str2) {
        this.variant = 0;
        this.idText = str;
        this.commentViewModel = commentAndReactionViewModel;
        this.contentId = str2;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        CommentAndReactionViewModel commentAndReactionViewModel = this.commentViewModel;
        String str = this.contentId;
        String str2 = this.idText;
        switch (i) {
            case 0:
                // Text that does not parse, such as "12a", gives null and no event is sent; "12"
                // sends id 12.
                Integer parsedId = StringsKt.toIntOrNull(str2);
                if (parsedId != null) {
                    commentAndReactionViewModel.onEvent(new CommentAndReactionEvent.GetReactions(str, parsedId.intValue()));
                    break;
                }
                break;
            default:
                Integer parsedId2 = StringsKt.toIntOrNull(str2);
                // Variant 1 also skips the event when contentId is null; variant 0 passes
                // contentId as it is.
                if (str != null && parsedId2 != null) {
                    commentAndReactionViewModel.onEvent(new CommentAndReactionEvent.GetReactions(str, parsedId2.intValue()));
                    break;
                }
                break;
        }
        return unit;
    }

    public LoadReactionsClick(String str, String str2, CommentAndReactionViewModel commentAndReactionViewModel) {
        this.variant = 1;
        this.idText = str;
        this.contentId = str2;
        this.commentViewModel = commentAndReactionViewModel;
    }
}
