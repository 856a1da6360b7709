package app.domain

// Holds a field value together with its validation error.
open class ValueErrorHolder<VALUE, ERROR>(open val value: VALUE? = null, open val error: ERROR? = null)
