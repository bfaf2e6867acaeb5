/*
 * Declares the Dagger-generated Factory for FamilyBankDatabase, with scope and qualifier metadata
 * annotations that carry no values, and a get method.
 */
package ir.privilor.core.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ir.privilor.core.data.local.FamilyBankDatabase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LocalDataModule_ProvideFamilyBankDatabaseFactory implements Factory<FamilyBankDatabase> {
    @Override
    public final Object get() {
        throw null;
    }
}
