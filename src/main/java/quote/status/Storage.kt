package quote.status

/**
 * What each step of a quote or subscription flow keeps its answers in. The flows hand a step its
 * Storage and the step's screens cast it to the storage interface of that step.
 */
interface Storage
