/*
 * Wraps a string resource id and its format arguments into TextValue.Res.
 */
package email.info.ui

object TextFactory {
    fun resource(
        resId: Int,
        vararg args: String,
    ): TextValue.Res {
        return TextValue.Res(resId = resId, args = args.toList())
    }
}
