package app.model

/** The secession went through. */
class SecessionResult
