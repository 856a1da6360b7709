/*
 * Defines an Exception subclass that carries only a message string.
 */
package app.fragment.error

class FragmentException(message: String) : Exception(message)
