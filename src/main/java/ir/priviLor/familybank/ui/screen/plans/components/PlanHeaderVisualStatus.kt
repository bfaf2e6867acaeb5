package ir.priviLor.familybank.ui.screen.plans.components

/** How a plan card's header is marked against the service the user came for (PlanCard). */
enum class PlanHeaderVisualStatus { FullAccess, Recommended, Incompatible, Neutral }
