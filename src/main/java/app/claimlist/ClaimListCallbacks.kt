/*
 * Marker interface with no members, implemented by ClaimListViewModel next to its base class.
 */
package app.claimlist

interface ClaimListCallbacks
