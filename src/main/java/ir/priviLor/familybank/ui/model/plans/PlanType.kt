package ir.priviLor.familybank.ui.model.plans

import androidx.annotation.StringRes

/** A plan kind, named by its title resource (app/composables' ComposableScreenLambda kind 3 lists them; nothing reaches it). */
class PlanType(@StringRes val titleRes: Int)
