package app.model

/** A message thread was deleted. */
class MessageDeleted
