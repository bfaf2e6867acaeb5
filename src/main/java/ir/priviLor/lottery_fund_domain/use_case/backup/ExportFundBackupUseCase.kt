/*
 * Sends a backup export request to the remote data source and returns whatever it yields,
 * unchanged.
 */
package ir.privilor.lottery_fund_domain.use_case.backup

import ir.privilor.lottery_fund_domain.model.request.backup.BackupExportRequest
import ir.privilor.lottery_fund_domain.repository.RemoteLotteryDataSource

class ExportFundBackupUseCase(
    private val remoteLotteryDataSource: RemoteLotteryDataSource,
) {
    /**
     * Must be called from a coroutine.
     */
    suspend operator fun invoke(request: BackupExportRequest) =
        remoteLotteryDataSource.exportFundBackup(request)
}
