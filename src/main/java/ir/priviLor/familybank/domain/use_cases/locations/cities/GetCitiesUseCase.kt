package ir.priviLor.familybank.domain.use_cases.locations.cities

import ir.priviLor.familybank.domain.remote.data_source.RemoteAppDataSource

class GetCitiesUseCase(
    private val remoteAppDataSource: RemoteAppDataSource
) {
    /**
     * Passes straight through; a failed Result reaches the caller unchanged.
     */
    suspend fun fetchCities(deviceId: String, provinceId: Int): Result<Any> {
        return remoteAppDataSource.getCities(deviceId = deviceId, provinceId = provinceId)
    }
}
