/*
 * Supplies an animation duration, in milliseconds, for implementers to provide.
 */
package navigation3

interface DurationProvider {
    /**
     * 获取动画持续时长
     */
    val durationMillis: Long
}
