package ir.privilor.lottery_fund_domain.use_case.get_contacts

import ir.privilor.lottery_fund_domain.repository.ContentProviderDataSource

/**
 * Declares no invoke, so it cannot be called like the other use cases.
 */
class GetContactsUseCase(private val contentProviderDataSource: ContentProviderDataSource)
