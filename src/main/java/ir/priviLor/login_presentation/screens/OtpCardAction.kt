package ir.privilor.login_presentation.screens

/** The button under the code card: none, ask for the code by SMS, submit. */
enum class OtpCardAction { None, RequestSms, Submit }
