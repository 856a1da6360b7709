/*
 * Holds an optional motorbike disaster context, and toString prints it under its own label.
 */
package app.eltavan.model

data class DisasterCarContext(
    val moto: DisasterMotoContext?
) {
    override fun toString(): String = "MQDisasterCarContext(moto=$moto)"
}
