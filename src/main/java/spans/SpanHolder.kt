package spans

/**
 * Fresh spans matter: setting one span object again moves it instead of duplicating it.
 */
open class SpanHolder(private val builder: SpanBuilder) {
	// Builds a new span object on every access
	val span: Any
		get() = builder.build()
}
