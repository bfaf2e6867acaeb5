/*
 * Wraps the content-provider fetch as a use case that passes the token through unchanged.
 */
package ir.privilor.lottery_fund_domain.use_case.get_contacts

import ir.privilor.lottery_fund_domain.repository.ContentProviderDataSource

class GetContactsUseCase(private val contentProviderDataSource: ContentProviderDataSource) {
    suspend operator fun invoke(token: String) = contentProviderDataSource.fetchContent(token)
}
