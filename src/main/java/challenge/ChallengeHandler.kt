/*
 * Contract for suspending work that turns a Driver challenge result into a Contract.
 */
package challenge

import contract.Contract
import driver.Driver

interface ChallengeHandler {
    suspend fun handleChallenge(challengeResult: Driver): Contract
}
