/*
 * Holds one compile-time constant, mapKeyIndex, set to 0 and marked with Dagger's
 * IdentifierNameString annotation.
 */
package ir.privilor.universal_presentation.screens;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class CommentAndReactionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static final int mapKeyIndex = 0;
}
