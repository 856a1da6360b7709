/*
 * Wraps an Int as an inline right level; read is 1, write 2.
 */
package app.contract.levels

@JvmInline
value class RightLevels(val value: Int) {

    companion object {
        val readLevel: RightLevels = RightLevels(1)
        val writeLevel: RightLevels = RightLevels(2)
        /**
         * Must follow readLevel: companion properties initialize in declaration order.
         */
        val defaultLevel: RightLevels = readLevel

        private val maxLevel: RightLevels = writeLevel
        private val adminLevel: RightLevels = RightLevels(3)
        private val minLevel: RightLevels = defaultLevel
    }
}
