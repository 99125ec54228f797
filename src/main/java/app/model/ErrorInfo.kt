package app.model

/**
 * What a failed request tells the screen: the message to show, and whether the server marked it
 * as a point error (`GERROR`), which opens the point dialog instead of the plain alert.
 */
data class ErrorInfo(@JvmField val message: String, val isAccountError: Boolean = false)
