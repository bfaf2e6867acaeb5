/*
 * Forwards the token update request unchanged to RemoteAppDataSource and returns that call's
 * result, adding no checks of its own.
 */
package ir.priviLor.familybank.domain.use_cases.notification

import ir.priviLor.familybank.domain.model.request.update_notification_token.UpdateNotificationTokenRequest
import ir.priviLor.familybank.domain.remote.data_source.RemoteAppDataSource

class UpdateNotificationTokenUseCase(
    private val remoteAppDataSource: RemoteAppDataSource
) {
    suspend operator fun invoke(request: UpdateNotificationTokenRequest) = remoteAppDataSource.updateNotificationToken(request)
}
