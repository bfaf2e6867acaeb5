/*
 * Declares a single int constant, mapKeyIndex, equal to 0, under Dagger's IdentifierNameString
 * annotation.
 */
package ir.privilor.universal_presentation.screens;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class CommentAndReactionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static final int mapKeyIndex = 0;
}
