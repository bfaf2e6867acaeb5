/*
 * Dagger-generated Factory typed to UniversalViewModel; it holds no fields or dependencies and
 * defines only get.
 */
package ir.privilor.universal_presentation.screens;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UniversalViewModel_Factory implements Factory<UniversalViewModel> {
    @Override
    public final UniversalViewModel get() {
        throw null;
    }
}
