package ir.privilor.login_presentation.screens

/** The phone-number hint box: as usual, or showing that reading the chosen number failed. */
enum class PhoneHintBoxState { Normal, Error }
