package app.phone2

import l7.f_2

class SpainPhoneFormatter : PhoneRegionFormatter("ES") {

    /**
     * Three groups of three digits joined by single spaces: "612345678" becomes "612 345 678".
     */
    override val formats: List<f_2> = run {
        val f = f_2()
        f.t("(\\d{3})(\\d{3})(\\d{3})")
        f.q("$1 $2 $3")
        listOf(f)
    }

}
