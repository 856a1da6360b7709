package util.throwables

import java.lang.reflect.Method

open class PlatformThrowables {

    /**
     * This method adds suppressed exceptions if possible.
     *
     * @param[cause] - Throwable that will be suppressing the exception.
     * @param[exception] - Exception that will be suppressed by the cause.
     */
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        // Does nothing when addSuppressed was not found, because the ?. call skips invoke on null.
        SuppressedMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    open fun newRandom(): kotlin.random.c_2 = kotlin.random.b_2()

    /**
     * Using reflection we are attempting to get addSuppressed and getSuppressed methods on a Throwable.
     * In case these functions don't exist, this singleton holds null and our implementation won't try
     * to use these methods.
     */
    private object SuppressedMethods {
        // Resolved once, on first access to SuppressedMethods; the parameter check picks the
        // overload taking a Throwable.
        val addSuppressedMethod: Method? = Throwable::class.java.methods.firstOrNull {
            it.name == "addSuppressed" && it.parameterTypes.firstOrNull() == Throwable::class.java
        }

        val getSuppressedMethod: Method? = Throwable::class.java.methods.firstOrNull {
            it.name == "getSuppressed"
        }
    }
}
