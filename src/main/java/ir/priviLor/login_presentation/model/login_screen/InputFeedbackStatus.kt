package ir.privilor.login_presentation.model.login_screen

/** How the code boxes answer the last check: not yet, accepted (scale), refused (shake). */
enum class InputFeedbackStatus { Normal, Success, Error }
