/*
 * Gives a ClaimStorage a nullable description that can be written.
 */
package email.info.api

import claim2.ClaimStorage

interface Describable : ClaimStorage {
    var description: String?
}
