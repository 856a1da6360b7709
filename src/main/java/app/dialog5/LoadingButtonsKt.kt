package app.dialog5

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults as MaterialButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.animation.ButtonState
import app.animation.PatronumButton
import app.dialog5.AppButtonDefaults as ButtonDefaults
import app.theme.AppColors
import app.theme.Typography
import clickable.zones.testTag

/**
 * ## LoadingButtons
 *
 * Кнопки с состоянием загрузки на основе PatronumButton.
 * Включает три композабла: LoadingButtonPrimary, LoadingButtonSecondary, LoadingButtonTertiary,
 * которые отличаются высотой и стилем текста по умолчанию, а также IconTextButton.
 *
 * ### Параметры:
 * - __modifier__ - модификатор для кастомизации внешнего вида
 * - __fullWidth__ - растягивать ли кнопку на всю ширину (по умолчанию true)
 * - __height__ - высота кнопки
 * - __textStyle__ - стиль отображения текста
 * - __elevation__ - тень кнопки
 * - __text__ - отображаемый текст на кнопке
 * - __buttonColors__ - цветовая схема кнопки
 * - __contentPadding__ - отступы содержимого
 * - __enabled__ - флаг активности кнопки (по умолчанию true)
 * - __loading__ - флаг состояния загрузки (по умолчанию false)
 * - __tag__ - тег для идентификации кнопки в тестах
 * - __onClick__ - обработчик нажатия кнопки
 */

/**
 * LoadingButtonPrimary - основная кнопка с состоянием загрузки.
 *
 * @param modifier - модификатор для кастомизации компонента
 * @param fullWidth - растягивать ли кнопку на всю ширину
 * @param height - высота кнопки
 * @param textStyle - стиль отображения текста
 * @param elevation - тень кнопки
 * @param text - текст на кнопке
 * @param buttonColors - цветовая схема кнопки
 * @param contentPadding - отступы содержимого
 * @param enabled - флаг активности кнопки
 * @param loading - состояние загрузки
 * @param tag - тег для идентификации в тестах
 * @param onClick - обработчик нажатия
 */
@Composable
fun LoadingButtonPrimary(
    modifier: Modifier = Modifier,
    fullWidth: Boolean = true,
    height: Dp = ButtonDefaults.largeSize,
    textStyle: TextStyle = Typography.bodyMedium,
    elevation: ButtonElevation = ButtonDefaults.elevation(),
    text: String,
    buttonColors: ButtonColors = ButtonDefaults.iconColors(),
    contentPadding: PaddingValues = PaddingValues(
        horizontal = 20.dp,
        vertical = 6.dp
    ),
    enabled: Boolean = true,
    loading: Boolean = false,
    tag: String? = null,
    onClick: () -> Unit = {}
) {
    // Primary, Secondary and Tertiary differ only in their defaults. Primary uses LargeSize with
    // bodyMedium, Secondary uses MediumSize with bodyMedium, and Tertiary uses SmallSize with
    // bodyLarge. All of them end up in the same shared implementation.
    loadingButtonContent(
        modifier = modifier,
        fullWidth = fullWidth,
        height = height,
        textStyle = textStyle,
        elevation = elevation,
        text = text,
        buttonColors = buttonColors,
        contentPadding = contentPadding,
        enabled = enabled,
        loading = loading,
        tag = tag,
        onClick = onClick
    )
}

/**
 * LoadingButtonSecondary - вторичная кнопка с состоянием загрузки.
 *
 * @param modifier - модификатор для кастомизации компонента
 * @param fullWidth - растягивать ли кнопку на всю ширину
 * @param height - высота кнопки
 * @param textStyle - стиль отображения текста
 * @param elevation - тень кнопки
 * @param text - текст на кнопке
 * @param buttonColors - цветовая схема кнопки
 * @param contentPadding - отступы содержимого
 * @param enabled - флаг активности кнопки
 * @param loading - состояние загрузки
 * @param tag - тег для идентификации в тестах
 * @param onClick - обработчик нажатия
 */
@Composable
fun LoadingButtonSecondary(
    modifier: Modifier = Modifier,
    fullWidth: Boolean = true,
    height: Dp = ButtonDefaults.mediumSize,
    textStyle: TextStyle = Typography.bodyMedium,
    elevation: ButtonElevation = ButtonDefaults.elevation(),
    text: String,
    buttonColors: ButtonColors = ButtonDefaults.iconColors(),
    contentPadding: PaddingValues = PaddingValues(
        horizontal = 20.dp,
        vertical = 6.dp
    ),
    enabled: Boolean = true,
    loading: Boolean = false,
    tag: String? = null,
    onClick: () -> Unit = {}
) {
    // This is the same delegation as Primary; only the default height, MediumSize, differs.
    loadingButtonContent(
        modifier = modifier,
        fullWidth = fullWidth,
        height = height,
        textStyle = textStyle,
        elevation = elevation,
        text = text,
        buttonColors = buttonColors,
        contentPadding = contentPadding,
        enabled = enabled,
        loading = loading,
        tag = tag,
        onClick = onClick
    )
}

/**
 * LoadingButtonTertiary - третичная кнопка с состоянием загрузки.
 *
 * @param modifier - модификатор для кастомизации компонента
 * @param fullWidth - растягивать ли кнопку на всю ширину
 * @param height - высота кнопки
 * @param textStyle - стиль отображения текста
 * @param elevation - тень кнопки
 * @param text - текст на кнопке
 * @param buttonColors - цветовая схема кнопки
 * @param contentPadding - отступы содержимого
 * @param enabled - флаг активности кнопки
 * @param loading - состояние загрузки
 * @param tag - тег для идентификации в тестах
 * @param onClick - обработчик нажатия
 */
@Composable
fun LoadingButtonTertiary(
    modifier: Modifier = Modifier,
    fullWidth: Boolean = true,
    height: Dp = ButtonDefaults.smallSize,
    textStyle: TextStyle = Typography.bodyLarge,
    elevation: ButtonElevation = ButtonDefaults.elevation(),
    text: String,
    buttonColors: ButtonColors = ButtonDefaults.iconColors(),
    contentPadding: PaddingValues = PaddingValues(
        horizontal = 20.dp,
        vertical = 6.dp
    ),
    enabled: Boolean = true,
    loading: Boolean = false,
    tag: String? = null,
    onClick: () -> Unit = {}
) {
    // This is the same delegation as Primary, but the defaults are SmallSize and bodyLarge.
    loadingButtonContent(
        modifier = modifier,
        fullWidth = fullWidth,
        height = height,
        textStyle = textStyle,
        elevation = elevation,
        text = text,
        buttonColors = buttonColors,
        contentPadding = contentPadding,
        enabled = enabled,
        loading = loading,
        tag = tag,
        onClick = onClick
    )
}

/**
 * loadingButtonPrimary - основная кнопка с состоянием загрузки, в той форме, в которой её вызывают
 * экраны: colors, isLoading и testTag.
 */
@Composable
fun loadingButtonPrimary(
    modifier: Modifier = Modifier,
    text: String,
    colors: ButtonColors = ButtonDefaults.iconColors(),
    enabled: Boolean = true,
    isLoading: Boolean = false,
    testTag: String? = null,
    onClick: () -> Unit = {}
) = LoadingButtonPrimary(
    modifier = modifier,
    text = text,
    buttonColors = colors,
    enabled = enabled,
    loading = isLoading,
    tag = testTag,
    onClick = onClick
)

/**
 * loadingButtonSecondary - вторичная кнопка с состоянием загрузки, в той форме, в которой её
 * вызывают экраны.
 */
@Composable
fun loadingButtonSecondary(
    modifier: Modifier = Modifier,
    fullWidth: Boolean = true,
    text: String,
    colors: ButtonColors = ButtonDefaults.iconColors(),
    enabled: Boolean = true,
    isLoading: Boolean = false,
    testTag: String? = null,
    onClick: () -> Unit = {}
) = LoadingButtonSecondary(
    modifier = modifier,
    fullWidth = fullWidth,
    text = text,
    buttonColors = colors,
    enabled = enabled,
    loading = isLoading,
    tag = testTag,
    onClick = onClick
)

/**
 * loadingButtonTertiary - третичная кнопка с состоянием загрузки, в той форме, в которой её
 * вызывают экраны.
 */
@Composable
fun loadingButtonTertiary(
    modifier: Modifier = Modifier,
    fullWidth: Boolean = true,
    text: String,
    colors: ButtonColors = ButtonDefaults.iconColors(),
    enabled: Boolean = true,
    isLoading: Boolean = false,
    testTag: String? = null,
    onClick: () -> Unit = {}
) = LoadingButtonTertiary(
    modifier = modifier,
    fullWidth = fullWidth,
    text = text,
    buttonColors = colors,
    enabled = enabled,
    loading = isLoading,
    tag = testTag,
    onClick = onClick
)

// Общая реализация кнопок с состоянием загрузки
@Composable
private fun loadingButtonContent(
    modifier: Modifier = Modifier,
    fullWidth: Boolean = true,
    height: Dp,
    textStyle: TextStyle,
    elevation: ButtonElevation = ButtonDefaults.elevation(),
    text: String,
    buttonColors: ButtonColors,
    contentPadding: PaddingValues,
    enabled: Boolean = true,
    loading: Boolean = false,
    tag: String? = null,
    onClick: () -> Unit = {}
) {
    // Only IDLE and LOADING come from this path. Enabled is passed on separately, so a button can
    // be loading and enabled at the same time.
    val buttonState = when (loading) {
        true -> ButtonState.LOADING
        false -> ButtonState.IDLE
    }

    // The caller's modifier is applied first, so any size it sets bounds the full width and height
    // added here. A null tag is interpolated as the text "null", giving "null_button", so every
    // untagged button shares that one test tag.
    PatronumButton(
        onClick = onClick,
        modifier = modifier.then(
            if (fullWidth) Modifier.fillMaxWidth() else Modifier
        ).height(height).testTag("${tag}_button"),
        enabled = enabled,
        buttonState = buttonState,
        elevation = elevation,
        colors = buttonColors,
        text = text,
        textStyle = textStyle,
        contentPadding = contentPadding
    )
}

/**
 * IconTextButton - текстовая кнопка с необязательной иконкой перед текстом.
 *
 * @param modifier - модификатор для кастомизации компонента
 * @param textStyle - стиль отображения текста
 * @param text - отображаемый текст
 * @param textAlign - выравнивание текста; при значении, отличном от TextAlign.Start, текст растягивается на всю ширину
 * @param buttonColors - цветовая схема кнопки
 * @param icon - иконка перед текстом, если задана
 * @param tag - тег для идентификации кнопки в тестах
 * @param enabled - флаг активности кнопки
 * @param onClick - обработчик нажатия
 */
@Composable
fun IconTextButton(
    modifier: Modifier = Modifier,
    textStyle: TextStyle = Typography.bodyMedium,
    text: String,
    textAlign: TextAlign = TextAlign.Start,
    buttonColors: ButtonColors = MaterialButtonDefaults.textButtonColors(
        backgroundColor = Color.Transparent,
        contentColor = AppColors.palette20,
        disabledContentColor = AppColors.palette12
    ),
    icon: Painter? = null,
    tag: String? = null,
    enabled: Boolean = true,
    onClick: () -> Unit = {}
) {
    // Width is always filled here, whatever the caller's modifier says. The padding keeps only the
    // top and bottom of Material's default ContentPadding, so the horizontal padding is zero and
    // the icon or text starts at the button's edge.
    TextButton(
        onClick = onClick,
        modifier = modifier.fillMaxWidth().testTag("${tag}_button"),
        enabled = enabled,
        colors = buttonColors,
        contentPadding = PaddingValues(
            top = MaterialButtonDefaults.ContentPadding.calculateTopPadding(),
            bottom = MaterialButtonDefaults.ContentPadding.calculateBottomPadding()
        )
    ) {
        // The icon and its 8 dp gap appear together, so text without an icon is not indented.
        if (icon != null) {
            Icon(
                painter = icon,
                contentDescription = null,
                modifier = Modifier.height(12.dp)
            )
            Spacer(modifier = Modifier.width(8.dp))
        }
        // TextAlign only moves text inside the Text's own bounds. For any value other than Start,
        // the Text fills the width left after the icon so that the alignment can take visible
        // effect. With Start it wraps its content.
        Text(
            text = text,
            modifier = if (textAlign == TextAlign.Start) Modifier else Modifier.fillMaxWidth(),
            textAlign = textAlign,
            style = textStyle
        )
    }
}
