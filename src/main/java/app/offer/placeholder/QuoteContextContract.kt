package app.offer.placeholder

/**
 * The quote context a data repository may consult remotely. The post-subscription upload screen
 * has no quote behind it, so it is given NoOpQuoteContext.
 */
interface QuoteContextContract

/**
 * The quote context of a screen that has no quote: it holds nothing.
 */
class NoOpQuoteContext : QuoteContextContract
