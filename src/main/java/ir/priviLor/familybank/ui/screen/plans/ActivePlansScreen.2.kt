package ir.priviLor.familybank.ui.screen.plans

import app.ui.content.SizedContentLambda

/**
 * Top-level values are built once when the file loads and then reused. Each passes its own
 * integer.
 */
private val activePlansLambda1 = SizedContentLambda(24)

private val activePlansLambda2 = SizedContentLambda(25)

private val activePlansLambda3 = SizedContentLambda(26)
