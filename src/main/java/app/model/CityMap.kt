package app.model

/** The cities of one prefecture, keyed by their row in the reply. */
data class CityMap(val cities: Map<Int, String>)
