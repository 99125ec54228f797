package app.model

/** A message was sent. */
class SendMessageResult
