/*
 * Passes a backup import request straight through to the remote data source, with no validation or
 * mapping here.
 */
package ir.privilor.lottery_fund_domain.use_case.backup

import ir.privilor.lottery_fund_domain.model.request.backup.BackupImportRequest
import ir.privilor.lottery_fund_domain.repository.RemoteLotteryDataSource

class ImportFundBackupUseCase(
    private val remoteLotteryDataSource: RemoteLotteryDataSource,
) {
    /**
     * Anything importFundBackup throws reaches the caller.
     */
    suspend operator fun invoke(request: BackupImportRequest) =
        remoteLotteryDataSource.importFundBackup(request)
}
