/*
 * An IllegalStateException with a fixed message and an optional cause.
 */
package engine

public class ClientClosedException(override val cause: Throwable? = null) :
    IllegalStateException("Client already closed")
