package ir.privilor.universal_domain.use_cases

import ir.privilor.universal_domain.use_cases.comments.add.AddCommentUseCase
import ir.privilor.universal_domain.use_cases.comments.get_comment_and_replies.GetCommentAndRepliesUseCase
import ir.privilor.universal_domain.use_cases.comments.get_comments.GetCommentsUseCase
import ir.privilor.universal_domain.use_cases.comments.get_replies.GetRepliesUseCase
import ir.privilor.universal_domain.use_cases.get_categories_by_type.GetCategoriesByTypeUseCase
import ir.privilor.universal_domain.use_cases.get_content.GetContentUseCase
import ir.privilor.universal_domain.use_cases.get_contents.GetContentsUseCase
import ir.privilor.universal_domain.use_cases.get_universal.GetUniversalUseCase
import ir.privilor.universal_domain.use_cases.loan_request.add.AddLoanRequestUseCase
import ir.privilor.universal_domain.use_cases.loan_request.check.CheckLoanRequestUseCase
import ir.privilor.universal_domain.use_cases.reactions.get.GetReactionsUseCase
import ir.privilor.universal_domain.use_cases.reactions.toggle.ToggleReactionUseCase

/** The use cases of the home feed, its contents, comments and reactions, and the loan request. */
data class UniversalUseCases(
    val getUniversal: GetUniversalUseCase,
    val getContents: GetContentsUseCase,
    val getContent: GetContentUseCase,
    val getCategoriesByType: GetCategoriesByTypeUseCase,
    val checkLoanRequest: CheckLoanRequestUseCase,
    val addLoanRequest: AddLoanRequestUseCase,
    val getCommentAndRepliesUseCase: GetCommentAndRepliesUseCase,
    val addCommentUseCase: AddCommentUseCase,
    val toggleReactionUseCase: ToggleReactionUseCase,
    val getReactionsUseCase: GetReactionsUseCase,
    val getCommentsUseCase: GetCommentsUseCase,
    val getRepliesUseCase: GetRepliesUseCase,
)
