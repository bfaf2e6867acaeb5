/*
 * Forwards a restore request to the remote data source; any result or exception from
 * restoreFundBackup reaches the caller unchanged.
 */
package ir.privilor.lottery_fund_domain.use_case.backup

import ir.privilor.lottery_fund_domain.model.request.backup.RestoreFundBackupRequest
import ir.privilor.lottery_fund_domain.repository.RemoteLotteryDataSource

class RestoreFundBackupUseCase(
    private val remoteLotteryDataSource: RemoteLotteryDataSource,
) {
    suspend operator fun invoke(request: RestoreFundBackupRequest) =
        remoteLotteryDataSource.restoreFundBackup(request)
}
