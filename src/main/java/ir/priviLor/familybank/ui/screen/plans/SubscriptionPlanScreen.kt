package ir.priviLor.familybank.ui.screen.plans

import app.ui.content.SizedContentLambda

/**
 * Built once when the file loads, and each passes its own integer argument.
 */
private val subscriptionPlanLambda1 = SizedContentLambda(27)

private val subscriptionPlanLambda2 = SizedContentLambda(28)
