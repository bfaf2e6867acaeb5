/*
 * Dagger-generated Factory typed to CommentAndReactionViewModel; it has no fields or injected
 * dependencies, only the get method that Factory requires.
 */
package ir.privilor.universal_presentation.screens;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CommentAndReactionViewModel_Factory implements Factory<CommentAndReactionViewModel> {
    @Override
    public final CommentAndReactionViewModel get() {
        throw null;
    }
}
