package app.offer.placeholder

/**
 * The quote context that a data repository may read remotely. It declares nothing yet: its
 * holders only keep it.
 */
interface QuoteContextContract
