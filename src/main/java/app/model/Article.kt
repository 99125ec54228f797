package app.model

/** An article text (terms, privacy, trade law); "||" in the reply is already a line break. */
data class Article(val body: String)
