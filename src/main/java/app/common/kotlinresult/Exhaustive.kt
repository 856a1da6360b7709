package app.common.kotlinresult

/**
 * Makes a `when` an expression, so the compiler asks for a branch for every case.
 */
val <T> T.exhaustive: T
    get() = this
