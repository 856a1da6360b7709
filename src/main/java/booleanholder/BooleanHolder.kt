/*
 * Holds one nullable Boolean that callers can read and replace.
 */
package booleanholder

class BooleanHolder(private var value: Boolean? = null) : MutableBooleanValue {
    override fun getValue(): Boolean? = value

    override fun setValue(value: Boolean?) {
        this.value = value
    }
}
