/*
 * A draw delegate that also accepts new DrawParams through updateParams.
 */
package graphics

internal interface GraphicsNode : DrawDelegate {
    fun updateParams(params: DrawParams)
}
