/*
 * Click handler for liking a content item. A signed-out user gets the sign-in snackbar in
 * coroutineScope; for a signed-in one idText is parsed as an int, and on success the comment view
 * model receives OnToggleReaction for a LIKE on the content target in the CONTENT section. Variant
 * 1 also requires a non-null contentId.
 */
package ir.privilor.universal_presentation.screens.content;

import android.content.Context;

import androidx.compose.material3.SnackbarHostState;

import ir.privilor.universal_presentation.models.comment_reaction.CommentAndReactionEvent;
import ir.privilor.universal_presentation.models.comment_reaction.CommentSections;
import ir.privilor.universal_presentation.models.comment_reaction.ReactionTargetType;
import ir.privilor.universal_presentation.models.comment_reaction.ReactionType;
import ir.privilor.universal_presentation.screens.CommentAndReactionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

public final class ToggleReactionClick implements Function0 {
    // Selects which of the merged lambda bodies runs; set by the constructor used
    public final int variant;
    public final CommentAndReactionViewModel commentViewModel;
    public final String contentId;
    public final String idText;
    public final boolean isLoggedIn;
    public final Context context;
    public final CoroutineScope coroutineScope;
    public final SnackbarHostState snackbarHostState;

    /**
     * Overload choice sets the variant: view model before contentId gives 0, contentId before view
     * model gives 1, since the argument types pick the constructor.
     */
    public ToggleReactionClick(boolean z, String str, CommentAndReactionViewModel commentAndReactionViewModel, String str2, CoroutineScope coroutineScope, SnackbarHostState snackbarHostState, Context context) {
        this.variant = 0;
        this.isLoggedIn = z;
        this.idText = str;
        this.commentViewModel = commentAndReactionViewModel;
        this.contentId = str2;
        this.coroutineScope = coroutineScope;
        this.snackbarHostState = snackbarHostState;
        this.context = context;
    }

    public ToggleReactionClick(boolean z, String str, String str2, CommentAndReactionViewModel commentAndReactionViewModel, CoroutineScope coroutineScope, SnackbarHostState snackbarHostState, Context context) {
        this.variant = 1;
        this.isLoggedIn = z;
        this.idText = str;
        this.contentId = str2;
        this.commentViewModel = commentAndReactionViewModel;
        this.coroutineScope = coroutineScope;
        this.snackbarHostState = snackbarHostState;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // isLoggedIn is captured at construction, so a click uses the sign-in state from
                // when this handler was built.
                if (this.isLoggedIn) {
                    // An id that fails to parse, such as "7x", drops the click with no snackbar or
                    // event; "7" sends target id 7.
                    Integer parsedId = StringsKt.toIntOrNull(this.idText);
                    if (parsedId != null) {
                        // Variant 0 forwards contentId without a null check.
                        this.commentViewModel.onEvent(new CommentAndReactionEvent.OnToggleReaction(this.contentId, ReactionType.LIKE, ReactionTargetType.Content, CommentSections.CONTENT, parsedId.intValue()));
                    }
                } else {
                    ContentScreenKt.launchSignInSnackbar(this.coroutineScope, this.snackbarHostState, this.context);
                }
                return Unit.INSTANCE;
            default:
                if (this.isLoggedIn) {
                    Integer parsedId2 = StringsKt.toIntOrNull(this.idText);
                    String str = this.contentId;
                    // Both contentId and the parsed id must be non-null here; if either is missing
                    // the click does nothing.
                    if (str != null && parsedId2 != null) {
                        this.commentViewModel.onEvent(new CommentAndReactionEvent.OnToggleReaction(str, ReactionType.LIKE, ReactionTargetType.Content, CommentSections.CONTENT, parsedId2.intValue()));
                    }
                } else {
                    // Signed-out users reach only this snackbar; no event is sent to the view
                    // model in either variant.
                    ContentScreenKt.launchSignInSnackbar(this.coroutineScope, this.snackbarHostState, this.context);
                }
                return Unit.INSTANCE;
        }
    }
}
