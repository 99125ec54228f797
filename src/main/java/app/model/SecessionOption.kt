package app.model

/** One reason a user can give for leaving. */
data class SecessionOption(val cd: Int, val text: String)
