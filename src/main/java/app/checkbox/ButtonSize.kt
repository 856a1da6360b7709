/*
 * Defines four fixed button size presets under one sealed base, each bundling a text style,
 * height, corner shape, icon size and horizontal padding with its own defaults. Every subclass
 * overrides the base's open properties and passes the same values up to the base constructor, so
 * reading through either type gives the same value. Each preset hand-writes equality, hashing and
 * string output over all five fields, so instances compare by value rather than by identity.
 */
package app.checkbox

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.Typography

/**
 * Being sealed, the only subclasses are the four in this file, so a when over a ButtonSize can be
 * exhaustive without an else branch.
 */
public sealed class ButtonSize(
    public open val textStyle: TextStyle,
    public open val height: Dp,
    public open val shape: Shape,
    public open val iconSize: Dp,
    public open val horizontalPadding: Dp
) {

    /**
     * Its defaults are the largest of the four presets: 36.dp high with 24.dp icons; any argument
     * can be overridden per call site.
     */
    public class ExtraLarge(
        override val textStyle: TextStyle = Typography.titleSmall,
        override val height: Dp = 36.dp,
        override val shape: Shape = RoundedCornerShape(8.dp),
        override val iconSize: Dp = 24.dp,
        override val horizontalPadding: Dp = 8.dp
    ) : ButtonSize(textStyle, height, shape, iconSize, horizontalPadding) {
        /**
         * Two instances are equal only if both are ExtraLarge and all five fields match, so an
         * ExtraLarge and a Large built with identical values are still unequal.
         */
        public override fun equals(o: Any?): Boolean {
            if (this === o) return true
            // The type check also covers null, so equals(null) returns false before any field is
            // read.
            if (o !is ExtraLarge) return false
            if (textStyle != o.textStyle) return false
            if (height != o.height) return false
            if (shape != o.shape) return false
            if (iconSize != o.iconSize) return false
            if (horizontalPadding != o.horizontalPadding) return false
            return true
        }

        /**
         * Folds the five field hashes left to right with multiplier 31, matching the fields
         * compared in equals so equal instances hash alike; if every field hashed to 1 the result
         * would be 31^4+31^3+31^2+31+1 = 954305, and Int overflow simply wraps.
         */
        public override fun hashCode(): Int {
            var result: Int = textStyle.hashCode()
            result = result * 31 + height.hashCode()
            result = result * 31 + shape.hashCode()
            result = result * 31 + iconSize.hashCode()
            result = result * 31 + horizontalPadding.hashCode()
            return result
        }

        /**
         * Output starts with the short tag "XL(" rather than the class name, followed by each
         * field's own toString.
         */
        public override fun toString(): String {
            return ("XL(textStyle=" + textStyle.toString() +
                    ", height=" + height.toString() +
                    ", shape=" + shape.toString() +
                    ", iconSize=" + iconSize.toString() +
                    ", horizontalPadding=" + horizontalPadding.toString() + ')')
        }
    }

    /**
     * Same layout as the larger preset but with defaults of 32.dp height, 20.dp icons and 6.dp
     * corners.
     */
    public class Large(
        override val textStyle: TextStyle = Typography.bodyMedium,
        override val height: Dp = 32.dp,
        override val shape: Shape = RoundedCornerShape(6.dp),
        override val iconSize: Dp = 20.dp,
        override val horizontalPadding: Dp = 8.dp
    ) : ButtonSize(textStyle, height, shape, iconSize, horizontalPadding) {
        public override fun equals(o: Any?): Boolean {
            if (this === o) return true
            // Exact-type check: only another Large can be equal, whatever its field values.
            if (o !is Large) return false
            if (textStyle != o.textStyle) return false
            if (height != o.height) return false
            if (shape != o.shape) return false
            if (iconSize != o.iconSize) return false
            if (horizontalPadding != o.horizontalPadding) return false
            return true
        }

        /**
         * Same 31-based fold over the same five fields as the other presets, so hashes depend on
         * field values and not on the subclass.
         */
        public override fun hashCode(): Int {
            var result: Int = textStyle.hashCode()
            result = result * 31 + height.hashCode()
            result = result * 31 + shape.hashCode()
            result = result * 31 + iconSize.hashCode()
            result = result * 31 + horizontalPadding.hashCode()
            return result
        }

        public override fun toString(): String {
            return ("L(textStyle=" + textStyle.toString() +
                    ", height=" + height.toString() +
                    ", shape=" + shape.toString() +
                    ", iconSize=" + iconSize.toString() +
                    ", horizontalPadding=" + horizontalPadding.toString() + ')')
        }
    }

    /**
     * Defaults shrink to a 24.dp height with 12.dp icons and 4.dp corners, keeping 8.dp padding.
     */
    public class Medium(
        override val textStyle: TextStyle = Typography.labelLarge,
        override val height: Dp = 24.dp,
        override val shape: Shape = RoundedCornerShape(4.dp),
        override val iconSize: Dp = 12.dp,
        override val horizontalPadding: Dp = 8.dp
    ) : ButtonSize(textStyle, height, shape, iconSize, horizontalPadding) {
        public override fun equals(o: Any?): Boolean {
            if (this === o) return true
            // Rejects any non-Medium, including null, before comparing fields.
            if (o !is Medium) return false
            if (textStyle != o.textStyle) return false
            if (height != o.height) return false
            if (shape != o.shape) return false
            if (iconSize != o.iconSize) return false
            if (horizontalPadding != o.horizontalPadding) return false
            return true
        }

        public override fun hashCode(): Int {
            var result: Int = textStyle.hashCode()
            result = result * 31 + height.hashCode()
            result = result * 31 + shape.hashCode()
            result = result * 31 + iconSize.hashCode()
            result = result * 31 + horizontalPadding.hashCode()
            return result
        }

        public override fun toString(): String {
            return ("M(textStyle=" + textStyle.toString() +
                    ", height=" + height.toString() +
                    ", shape=" + shape.toString() +
                    ", iconSize=" + iconSize.toString() +
                    ", horizontalPadding=" + horizontalPadding.toString() + ')')
        }
    }

    /**
     * Smallest defaults: 18.dp height, 10.dp icons and 4.dp padding, while its corner radius of
     * 8.dp matches the ExtraLarge default.
     */
    public class Small(
        override val textStyle: TextStyle = Typography.labelSmall,
        override val height: Dp = 18.dp,
        override val shape: Shape = RoundedCornerShape(8.dp),
        override val iconSize: Dp = 10.dp,
        override val horizontalPadding: Dp = 4.dp
    ) : ButtonSize(textStyle, height, shape, iconSize, horizontalPadding) {
        public override fun equals(o: Any?): Boolean {
            if (this === o) return true
            // Equality stays per subclass, so Small never equals any other preset.
            if (o !is Small) return false
            if (textStyle != o.textStyle) return false
            if (height != o.height) return false
            if (shape != o.shape) return false
            if (iconSize != o.iconSize) return false
            if (horizontalPadding != o.horizontalPadding) return false
            return true
        }

        /**
         * Field order in this fold must stay in step with the others if fields are added, since
         * reordering changes every hash.
         */
        public override fun hashCode(): Int {
            var result: Int = textStyle.hashCode()
            result = result * 31 + height.hashCode()
            result = result * 31 + shape.hashCode()
            result = result * 31 + iconSize.hashCode()
            result = result * 31 + horizontalPadding.hashCode()
            return result
        }

        public override fun toString(): String {
            // The "S(" tag is the only part of the output that tells this preset apart from the
            // others in logs.
            return ("S(textStyle=" + textStyle.toString() +
                    ", height=" + height.toString() +
                    ", shape=" + shape.toString() +
                    ", iconSize=" + iconSize.toString() +
                    ", horizontalPadding=" + horizontalPadding.toString() + ')')
        }
    }
}
