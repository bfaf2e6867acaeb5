/*
 * Declares the Dagger-generated Factory for DefaultPreferences, with scope and qualifier metadata
 * annotations that carry no values.
 */
package ir.privilor.core.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ir.privilor.core.domain.preferences.DefaultPreferences;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CoreModule_ProvideDefaultPreferencesFactory implements Factory<DefaultPreferences> {
    @Override
    public final Object get() {
        throw null;
    }
}
