package app.ui.content

import ir.privilor.core_ui.Sizing

/**
 * A merged compiled composable lambda, chosen by [kind]; the files that build it (the plans
 * screens' singletons) only construct it, and no body of a kind survives in the first commit.
 */
class SizedContentLambda(val kind: Int, val sizing: Sizing? = null)
