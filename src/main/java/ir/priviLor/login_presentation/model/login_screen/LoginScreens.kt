package ir.privilor.login_presentation.model.login_screen

/** The sign-in pages in their order: phone, one-time code, sign-up form. */
enum class LoginScreens { SIGN_IN_SCREEN, CHECK_CODE_SCREEN, SIGN_UP_SCREEN }
