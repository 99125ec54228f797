package app.model

/** The user was blocked. */
class BlockedResult
