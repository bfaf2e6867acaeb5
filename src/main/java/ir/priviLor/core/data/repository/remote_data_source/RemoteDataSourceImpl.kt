/*
 * Implements RemoteDataSource, which has no members; RemoteModule provides it.
 */
package ir.privilor.core.data.repository.remote_data_source

import ir.privilor.core.domain.repository.RemoteDataSource

class RemoteDataSourceImpl : RemoteDataSource
