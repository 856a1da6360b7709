package navigation3

/** 可用状态接口 */
interface Toggleable {
    /** 模块是否可用 */
    fun isEnabled(): Boolean
}
