/*
 * Sets how a back press pops the stack: Manually or Auto.
 */
package navigation3

/**
 * 弹栈策略
 */
enum class PopStrategy {
    Manually, Auto
}
