package app.theme

import R.C_2
import R.D_2
import R.l1_2
import R.q0_2
import R.r0_2
import R.v_2
import R.w_2
import a0.P0_2
import a0.S0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalKt
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.internal.composableLambdaInstance

val iconSize = Dp(56f)

// Trailing arguments: default mask for the skipped colors and the marker.
private val enabledColors =
    w_2.h(
        AppColors.palette02,
        0L,
        AppColors.palette06,
        0L,
        AppColors.palette13,
        AppColors.palette14,
        AppColors.palette28,
        AppColors.palette13,
        AppColors.palette19,
        AppColors.palette19,
        AppColors.palette19,
        AppColors.palette13,
        10,
        null
    )
/**
 * Trailing arguments follow the same pattern as enabledColors, with a different mask for the
 * skipped entries.
 */
private val disabledColors =
    w_2.d(
        AppColors.palette06,
        0L,
        AppColors.palette13,
        0L,
        AppColors.palette20,
        AppColors.palette04,
        0L,
        AppColors.palette20,
        AppColors.palette13,
        AppColors.palette13,
        AppColors.palette13,
        0L,
        2122,
        null
    )

fun surface(
    enabled: Boolean,
    content: (Composer, Int) -> Unit,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val group = composer.h(-155438722)
    // Bit 0 of defaults means enabled was omitted. It then counts as unchanged (6) and resolves to
    // false once the body runs.
    val enabledDefaulted = defaults and 1
    // For the enabled slot (mask 0xe), 4 marks the value as changed and 2 as the same.
    var dirty = if (enabledDefaulted != 0) {
        changed or 6
    } else if ((changed and 0xe) == 0) {
        (if (group.a(enabled)) 4 else 2) or changed
    } else {
        changed
    }
    // Bit 1 of defaults does the same for content in the next slot (0x30): 32 means changed, 16
    // means the same.
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (group.C(content)) 32 else 16)
    }
    var resolvedEnabled = enabled
    // Skip when neither argument changed since the last composition.
    if ((dirty and 0x5b) == 18 && group.i()) {
        group.J()
    } else {
        // An omitted enabled is resolved only when the body actually runs.
        if (enabledDefaulted != 0) {
            resolvedEnabled = false
        }
        r0_2.a(
            if (resolvedEnabled) disabledColors else enabledColors,
            null,
            shapes,
            composableLambdaInstance(1531513938, true, { themeComposer: Composer, themeChanged: Int ->
                if ((themeChanged and 0xb) == 2 && themeComposer.i()) {
                    themeComposer.J()
                } else {
                    CompositionLocalKt.b(
                        arrayOf<P0_2>(
                            D_2.a().d(Color.j(q0_2.a.a(themeComposer, q0_2.b).e())),
                            C_2.a().d(1.0f),
                            l1_2.e().d(Typography.titleMedium),
                        ),
                        composableLambdaInstance(1238130578, true, { innerComposer: Composer, innerChanged: Int ->
                            if ((innerChanged and 0xb) == 2 && innerComposer.i()) {
                                innerComposer.J()
                            } else {
                                content(innerComposer, 0)
                            }
                        }, themeComposer, 54),
                        themeComposer,
                        P0_2.i or 0x30
                    )
                }
            }, group, 54),
            group,
            3456,
            2
        )
    }
    // Register this call again so the group can be recomposed on its own.
    val scope = group.k()
    // A null scope means no restart is registered.
    if (scope != null) {
        // Captured so that a restart passes the resolved value rather than the raw argument.
        val finalEnabled = resolvedEnabled
        scope.a { nextComposer: Composer, _: Int ->
            surface(finalEnabled, content, nextComposer, S0_2.a(changed or 1), defaults)
        }
    }
}

fun v_2.contentColor(composer: Composer, changed: Int): Long {
    composer.S(1255761470)
    // Only o() decides the colour; changed is never read.
    val color = if (o()) AppColors.palette01 else AppColors.palette05
    composer.M()
    return color
}

fun v_2.iconColor(composer: Composer, changed: Int): Long {
    composer.S(-918464832)
    // Same colour whatever the receiver's state.
    val color = AppColors.palette18
    composer.M()
    return color
}

fun v_2.trailingColor(composer: Composer, changed: Int): Long {
    composer.S(-1120943012)
    // Same choice on o() as contentColor, but between different palette entries.
    val color = if (o()) AppColors.palette18 else AppColors.palette17
    composer.M()
    return color
}
