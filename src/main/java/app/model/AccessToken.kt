package app.model

/** The access token the app now holds. */
data class AccessToken(val token: String)
