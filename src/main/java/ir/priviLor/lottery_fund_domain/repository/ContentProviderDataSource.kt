package ir.privilor.lottery_fund_domain.repository

interface ContentProviderDataSource {
    /**
     * Returns Any, so callers must cast the fetched content themselves.
     */
    suspend  fun fetchContent(token:String):Any
}
