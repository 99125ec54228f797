package app.model

/** The reasons offered on the secession screen. */
data class SecessionOptionList(val options: List<SecessionOption>)
