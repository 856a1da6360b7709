package rooms.calculator2

import app.rooms.RoomType

data class RowCounterViewData(val type: RoomType, val value: Int) {
    /**
     * Overrides the data-class toString so the printed name carries the SelleVo prefix.
     */
    override fun toString(): String {
        return "SelleVoCalculatorRowCounterViewData(type=$type, value=$value)"
    }
}
