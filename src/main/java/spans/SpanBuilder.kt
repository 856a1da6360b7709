package spans

/**
 * Makes a new span object each time it is asked.
 */
interface SpanBuilder {
	fun build(): Any
}
