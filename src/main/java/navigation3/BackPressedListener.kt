package navigation3

/**
 * 返回监听接口 响应并处理返回事件
 */
interface BackPressedListener {
    /**
     * 返回事件监听
     *
     * @param popStrategy 弹栈策略
     */
    fun onBackPressedEvent(popStrategy: PopStrategy? = null): Boolean
}
