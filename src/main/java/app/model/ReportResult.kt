package app.model

/** The user was reported. */
class ReportResult
