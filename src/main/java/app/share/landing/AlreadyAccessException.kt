/*
 * Singleton error for an invitation to a contract already accessible.
 */
package app.share.landing

object AlreadyAccessException : Exception("User already has access to the contract")
