/*
 * Fetches the province list through the remote data source for a device.
 */
package ir.priviLor.familybank.domain.use_cases.locations.provinces

import ir.priviLor.familybank.domain.model.response.locations.provinces.GetProvincesResponse
import ir.priviLor.familybank.domain.remote.data_source.RemoteAppDataSource

class GetProvincesUseCase(
    private val remoteAppDataSource: RemoteAppDataSource
) {
    suspend fun fetchProvinces(deviceId: String): Result<GetProvincesResponse> {
        // The data source's Result is returned unchanged, so failures reach the caller as a failed
        // Result.
        return remoteAppDataSource.getProvinces(deviceId = deviceId)
    }
}
