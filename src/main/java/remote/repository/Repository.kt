/*
 * Declares Repository, an interface with no members, implemented by RemoteBackedRepository.
 */
package remote.repository

interface Repository
