package app.model

/** A favourite was added or removed. */
data class FavoriteResult(val addedFavorite: Boolean = false, val removedFavorite: Boolean = false)
