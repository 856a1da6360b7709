package app.theme

import app.icons.IconResources
import T0.T_2
import Y0.D_2
import Y0.m_2
import Y0.o_2
import Y0.s_2
import h1.y_2

object Typography {
    /**
     * Only one face is registered, at the weight brandBaseStyle uses.
     */
    private val brandFontFamily: m_2 =
        o_2.c(
            s_2.b(
                IconResources.brand,
                D_2.b.e()
            ),
        )

    /**
     * Two faces at different weights, so plainBaseStyle and emphasisBaseStyle resolve to different
     * faces of one family.
     */
    private val plainFontFamily: m_2 =
        o_2.c(
            s_2.b(
                IconResources.emphasis,
                D_2.b.e()
            ),
            s_2.b(
                IconResources.plain,
                D_2.b.a()
            ),
        )

    private val brandBaseStyle = T_2(
        fontWeight = D_2.b.e(),
        fontFamily = brandFontFamily,
    )
    private val plainBaseStyle = T_2(
        fontWeight = D_2.b.a(),
        fontFamily = plainFontFamily,
    )

    /**
     * Same family as plainBaseStyle, so only the weight differs.
     */
    private val emphasisBaseStyle = T_2(
        fontWeight = D_2.b.e(),
        fontFamily = plainFontFamily,
    )

    /**
     * Each style copies a base and sets size and line height. Line height runs about 1.33 to 1.43
     * times the size, e.g. 28 to 40.
     */
    val displayLarge: T_2 = brandBaseStyle.c(
        fontSize = y_2.i(28),
        lineHeight = y_2.i(40),
    )

    val displayMedium: T_2 = brandBaseStyle.c(
        fontSize = y_2.i(20),
        lineHeight = y_2.i(28),
    )

    val headlineLarge: T_2 = brandBaseStyle.c(
        fontSize = y_2.i(16),
        lineHeight = y_2.i(22),
    )

    val headlineSmall: T_2 = plainBaseStyle.c(
        fontSize = y_2.i(20),
        lineHeight = y_2.i(27),
    )

    val titleLarge: T_2 = plainBaseStyle.c(
        fontSize = y_2.i(18),
        lineHeight = y_2.i(24),
    )

    /**
     * Same size as titleSmall, so the base style is the only difference between them.
     */
    val titleMedium: T_2 = emphasisBaseStyle.c(
        fontSize = y_2.i(16),
        lineHeight = y_2.i(22),
    )

    val titleSmall: T_2 = plainBaseStyle.c(
        fontSize = y_2.i(16),
        lineHeight = y_2.i(22),
    )

    /**
     * bodyLarge and bodyMedium share size and differ only in base style, as do the label pairs
     * below.
     */
    val bodyLarge: T_2 = emphasisBaseStyle.c(
        fontSize = y_2.i(14),
        lineHeight = y_2.i(19),
    )

    val bodyMedium: T_2 = plainBaseStyle.c(
        fontSize = y_2.i(14),
        lineHeight = y_2.i(19),
    )

    val bodySmall: T_2 = emphasisBaseStyle.c(
        fontSize = y_2.i(12),
        lineHeight = y_2.i(16),
    )

    val labelLarge: T_2 = plainBaseStyle.c(
        fontSize = y_2.i(12),
        lineHeight = y_2.i(16),
    )

    val labelMedium: T_2 = emphasisBaseStyle.c(
        fontSize = y_2.i(10),
        lineHeight = y_2.i(14),
    )

    val labelSmall: T_2 = plainBaseStyle.c(
        fontSize = y_2.i(10),
        lineHeight = y_2.i(14),
    )
}
