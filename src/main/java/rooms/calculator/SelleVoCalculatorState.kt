/*
 * Extends Storage with five mutable integer properties, so implementations can be passed wherever
 * Storage is expected.
 */
package rooms.calculator

import quote.status.Storage

interface SelleVoCalculatorState : Storage {
    var basic: Int
    var office: Int
    var relaxation: Int
    var mezzanine: Int
    var furnished: Int
}
