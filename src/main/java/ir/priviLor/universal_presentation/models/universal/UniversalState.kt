/*
 * Holds one immutable snapshot of the universal screens. It covers separate loading flags, the
 * latest response for each kind of request, the bottom-sheet slide, the last universal request,
 * the contents page counter and the loan-request alert. Every field has a default, so
 * UniversalState() is a valid empty state. All fields are val, so any change needs a new instance,
 * such as one made with copy().
 */
package ir.privilor.universal_presentation.models.universal

import ir.privilor.universal_domain.model.request.GetUniversalRequest
import ir.privilor.universal_domain.model.response.category.GetCategoriesByTypeResponse
import ir.privilor.universal_domain.model.response.content.GetContentResponse
import ir.privilor.universal_domain.model.response.content.GetContentsResponse
import ir.privilor.universal_domain.model.response.universal.GetUniversalResponse
import ir.privilor.universal_domain.model.response.universal.Slide

/**
 * Each fetch kind and the loan request has its own loading flag, so one finishing does not clear
 * another. The responses stay null until set, and contentsLastPage starts at 1.
 */
data class UniversalState(
    val isLoading: Boolean = false,
    val contentsIsLoading: Boolean = false,
    val categoriesIsLoading: Boolean = false,
    val contentIsLoading: Boolean = false,
    val getUniversalResponse: GetUniversalResponse? = null,
    val getContentsResponse: GetContentsResponse? = null,
    val getCategoriesByTypeResponse: GetCategoriesByTypeResponse? = null,
    val getContentByIdResponse: GetContentResponse? = null,
    val sheetSlide: Slide? = null,
    val getUniversalRequest: GetUniversalRequest? = null,
    val contentsLastPage: Int = 1,
    val loanRequestIsLoading: Boolean = false,
    val loanRequestAlertModel: LoanRequestAlertModel? = null,
)
