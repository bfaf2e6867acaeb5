package ir.privilor.login_presentation.model.login_screen

/** Where the one-time code is sent; value is the server's channel name. */
enum class OtpChannel(val value: String) {
    Bale("bale"), Sms("sms");

    companion object {
        fun fromValue(value: String?): OtpChannel = entries.firstOrNull { it.value.equals(value, true) } ?: Bale
    }
}
