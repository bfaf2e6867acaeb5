/*
 * Supplies RemoteDataSource by building a new RemoteDataSourceImpl with no arguments on each get
 * call, so two calls to get never return the same object.
 */
package ir.privilor.core.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ir.privilor.core.data.repository.remote_data_source.RemoteDataSourceImpl;
import ir.privilor.core.domain.repository.RemoteDataSource;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RemoteModule_ProvideRemoteDataSourceFactory implements Factory<RemoteDataSource> {
    @Override
    public final RemoteDataSource get() {
        return new RemoteDataSourceImpl();
    }

    public static final class InstanceHolder {
    }
}
