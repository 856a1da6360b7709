/*
 * Holds four claim counts for a motorbike and adds them up as total each time total is read.
 */
package app.eltavan.model

data class DisasterMotoContext(
    val corporal: Int,
    val materialResponsible: Int,
    val materialNotResponsible: Int,
    val theft: Int
) {
    /**
     * Plain Int addition, so very large counts wrap around; for example 1, 2, 0 and 3 give 6.
     */
    val total: Int
        inline get() = corporal + materialResponsible + materialNotResponsible + theft

    override fun toString(): String =
        "MQDisasterCarDisasterMotoContext(corporal=$corporal, materialResponsible=$materialResponsible" +
            ", materialNotResponsible=$materialNotResponsible, theft=$theft)"
}
