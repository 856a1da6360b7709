/*
 * Claim storage that also holds the chosen accident type, null until chosen.
 */
package app.accident

import claim2.ClaimStorage

interface AccidentStorage : ClaimStorage {
    var value: AccidentType?
}
