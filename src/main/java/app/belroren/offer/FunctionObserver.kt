/*
 * Wraps a lambda as a LiveData Observer; equals and hashCode delegate to the wrapped function, so
 * two wrappers of the same function instance compare equal.
 */
package app.belroren.offer

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(private val function: ((T) -> Unit)) : Observer<T>, FunctionAdapter {
	public override fun equals(other: Any?): Boolean {
		return ((other is Observer<*>) && (other is FunctionAdapter) && (getFunctionDelegate() == other.getFunctionDelegate()))
	}

	public override fun getFunctionDelegate(): Function<*> {
		return function
	}

	public override fun hashCode(): Int {
		return getFunctionDelegate().hashCode()
	}

	public override fun onChanged(value: T): Unit {
		function.invoke(value)
	}
}
