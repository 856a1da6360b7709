package syvefen

data class AmendmentPrice(val yearly: Double, val monthly: Double) {
    /**
     * The SyveFenAmendmentPrice label replaces the class name that a data class toString
     * would print.
     */
    override fun toString(): String = "SyveFenAmendmentPrice(yearly=$yearly, monthly=$monthly)"
}
