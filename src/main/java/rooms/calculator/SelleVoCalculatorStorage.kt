/*
 * Data-class implementation of the calculator state; each of the five values starts at zero unless
 * given, and equality compares all five.
 */
package rooms.calculator

data class SelleVoCalculatorStorage(
    override var basic: Int = 0,
    override var office: Int = 0,
    override var relaxation: Int = 0,
    override var mezzanine: Int = 0,
    override var furnished: Int = 0
) : SelleVoCalculatorState
