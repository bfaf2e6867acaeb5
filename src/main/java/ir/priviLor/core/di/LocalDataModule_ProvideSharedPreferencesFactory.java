/*
 * Declares the Dagger-generated Factory for SharedPreferences, with scope and qualifier metadata
 * annotations that carry no values, and a get method.
 */
package ir.privilor.core.di;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LocalDataModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
    @Override
    public final Object get() {
        throw null;
    }
}
