package ir.priviLor.familybank.ui.model.plans

/** A discount's time left, split as the plan card's countdown shows it. */
data class CountdownTime(val days: Int, val hours: Int, val minutes: Int, val seconds: Int)
