package ir.privilor.consultation_presentation.models

/** A week day that has call times, as the call times name it. */
data class Day(val weekDay: String)
