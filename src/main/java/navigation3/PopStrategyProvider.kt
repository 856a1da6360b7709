package navigation3

/**
 * 弹栈策略
 */
interface PopStrategyProvider {
    /**
     * 控制器弹栈策略
     */
    val popStrategy: PopStrategy
}
