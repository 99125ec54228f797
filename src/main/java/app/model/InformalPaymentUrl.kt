package app.model

/** The address of the web payment page. */
data class InformalPaymentUrl(val url: String)
