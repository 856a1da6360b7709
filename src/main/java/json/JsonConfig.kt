package json

import R90.c_2
import R90.f_2
import R90.w_2

object JsonConfig {
    @JvmStatic
    fun createJson(): c_2 {
        return w_2.b { configureJson(this)  }
    }

    /**
     * Every builder flag is switched on except h, which is set to false.
     */
    private fun configureJson(jsonBuilder: f_2) {
        jsonBuilder.g(true)
        jsonBuilder.j(true)
        jsonBuilder.c(true)
        jsonBuilder.d(true)
        jsonBuilder.i(true)
        jsonBuilder.f(true)
        jsonBuilder.h(false)
        jsonBuilder.k(true)
    }
}
