package app.quote.accompanist

/**
 * One driver who may accompany a young driver, by the years since he got his licence.
 */
data class AccompanistDriverQuoteContext(val driverLicenceYears: Int)
