/*
 * Process-wide mutable holder for the design-system config, starting with test tags off.
 */
package designsystem.config

object DesignSystemConfigHolder {
    var config: DesignSystemConfig = DesignSystemConfig()
        set(value) {
            field = value
        }
}
