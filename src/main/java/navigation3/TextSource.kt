/*
 * Text given either as a resource id or as a literal string.
 */
package navigation3

/**
 * 文本来源
 */
sealed class TextSource {
    /** 资源字符串*/
    data class ResourceText(val value: Int) : TextSource() {
        /**
         * Prints with the StringRes label instead of the class name.
         */
        override fun toString(): String = "StringRes(value=$value)"
    }

    /** 字符串文本名称*/
    data class LiteralText(val value: String) : TextSource() {
        override fun toString(): String = "String(value=$value)"
    }
}
