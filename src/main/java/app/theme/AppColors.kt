package app.theme

import u0.A0_2
import u0.C0_2

object AppColors {
    /**
     * Some values repeat: palette22 equals palette05 and palette23 equals palette06. Editing one
     * entry does not change its twin.
     */
    val palette01 = C0_2.d(4293979386L)
    val palette02 = C0_2.d(4285481942L)
    val palette03 = C0_2.d(4282450041L)
    val palette04 = C0_2.d(4280160048L)
    val palette05 = C0_2.d(4292147957L)
    val palette06 = C0_2.d(4285591517L)
    val palette07 = C0_2.d(4294964939L)
    val palette08 = C0_2.d(4293711140L)
    val palette09 = C0_2.d(4286081798L)
    val palette10 = C0_2.d(4294962642L)
    val palette11 = C0_2.d(4294881857L)
    val palette12 = C0_2.d(4288306433L)
    /**
     * palette13 and palette20 come from A0_2.b rather than from literal values.
     */
    val palette13 = A0_2.b.i()
    val palette14 = C0_2.d(4294112504L)
    val palette15 = C0_2.d(4293651435L)
    val palette16 = C0_2.d(4290957785L)
    val palette17 = C0_2.d(4290229181L)
    val palette18 = C0_2.d(4283982460L)
    val palette19 = C0_2.d(4281218893L)
    val palette20 = A0_2.b.a()
    val palette21 = C0_2.d(4293262310L)
    val palette22 = C0_2.d(4292147957L)
    val palette23 = C0_2.d(4285591517L)
    val palette24 = C0_2.d(4282827662L)
    val palette25 = C0_2.d(4280843091L)
    val palette26 = C0_2.d(4294959328L)
    val palette27 = C0_2.d(4294143341L)

    val palette28 = C0_2.d(4290317088L)

    /**
     * Accent colours sit apart from the numbered palette.
     */
    object Accent {
        val accent1 = C0_2.d(4278235560L)
        val accent2 = C0_2.d(4283328758L)
    }
}
