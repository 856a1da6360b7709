/*
 * Declares a single call that captures a code, its validity, and an optional type and value.
 */
package offer.selection

import deals.code.DealValueType

interface Recorder {
    fun record(code:String, valid:Boolean, type:DealValueType?, value:Double?)
}
