/*
 * Singleton error for an invitation that is consumed or past expiry.
 */
package app.share.landing

object InvitationExpiredException : Exception("Invitation has expired")
