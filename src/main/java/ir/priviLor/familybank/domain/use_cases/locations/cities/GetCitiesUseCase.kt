/*
 * Fetches the cities of one province through the remote data source.
 */
package ir.priviLor.familybank.domain.use_cases.locations.cities

import ir.priviLor.familybank.domain.model.response.locations.cities.GetCitiesResponse
import ir.priviLor.familybank.domain.remote.data_source.RemoteAppDataSource

class GetCitiesUseCase(
    private val remoteAppDataSource: RemoteAppDataSource
) {
    suspend fun fetchCities(token: String, provinceId: Int): Result<GetCitiesResponse> {
        // The token is passed as deviceId, and the Result is returned unchanged.
        return remoteAppDataSource.getCities(deviceId = token, provinceId = provinceId)
    }
}
