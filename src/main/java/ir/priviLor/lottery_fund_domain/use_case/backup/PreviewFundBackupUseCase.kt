/*
 * Calls previewFundBackup on the remote data source and returns its result without transforming
 * it.
 */
package ir.privilor.lottery_fund_domain.use_case.backup

import ir.privilor.lottery_fund_domain.model.request.backup.BackupPreviewRequest
import ir.privilor.lottery_fund_domain.repository.RemoteLotteryDataSource

class PreviewFundBackupUseCase(
    private val remoteLotteryDataSource: RemoteLotteryDataSource,
) {
    /**
     * Suspends for as long as previewFundBackup does.
     */
    suspend operator fun invoke(request: BackupPreviewRequest) =
        remoteLotteryDataSource.previewFundBackup(request)
}
