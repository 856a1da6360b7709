package rooms.calculator2

data class CalculatorViewState(val viewData: CalculatorViewData, val isValid: Boolean) {
    /**
     * Printed name uses the SelleVo prefix rather than the class's own name.
     */
    override fun toString(): String {
        return "SelleVoCalculatorViewState(viewData=$viewData, isValid=$isValid)"
    }
}
