/*
 * Wraps a lambda as a LiveData observer whose equality and hash come from the wrapped function,
 * not from the wrapper instance.
 */
package app.renvonix

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(private val function: (T) -> Unit) :
    Observer<T>,
    FunctionAdapter {

    override
    fun onChanged(o: T) {
        function.invoke(o)
    }

    override
    fun getFunctionDelegate(): Function<*> = function

    override
    fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter)
            return false

        // Any observer that also exposes a function delegate counts as equal when the delegates
        // match.
        return functionDelegate == other.functionDelegate
    }

    override
    fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
