/*
 * Declares a single stateless object that extends SealedBase with the type argument Any.
 */
package app.common.failure

object EmptyImpl : SealedBase<Any>()
