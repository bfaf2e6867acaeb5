package ir.priviLor.familybank.ui.model

/**
 * A plan's discount countdown, kept on the client (Plan.timerState, null from the server). No code
 * of the app builds or reads one yet, so it holds nothing.
 */
class TimerState
