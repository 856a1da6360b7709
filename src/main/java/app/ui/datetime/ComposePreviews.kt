/*
 * Holds six composable lambdas built by ComposableLambdaKt.c from singleton objects. Four show a
 * string resource as text, one draws a drawable resource at 20dp, and one runs dateTimeStep on a
 * sample state. The three typed n_2 take a BoxScope receiver that their bodies never use. Each
 * body follows the same pattern: a bitmask test on changed plus composer.i() leads to
 * composer.J(), and otherwise the content is emitted.
 */
package app.ui.datetime

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.ui.Modifier
import app.claims.date.CDDateViewData as DateViewData
import app.claims.date.CDDateViewState as DateViewState
import androidx.compose.ui.unit.Dp
import lambda.ComposableLambdaKt
import java.time.LocalDate
import java.time.LocalTime
import function.n_2
import androidx.compose.foundation.ImageKt

object ComposePreviews {
    /**
     * The false argument to ComposableLambdaKt.c is the same for all six; each lambda has its own
     * fixed key.
     */
    val labelPreview: (Composer, Int) -> Unit = ComposableLambdaKt.c(
        -2088465713,
        false,
        LabelPreview
    )
    val dateFieldPreview: n_2<BoxScope, Composer, Int, Unit> = ComposableLambdaKt.c(
        1252544094,
        false,
        DateFieldPreviewContent
    )
    val selectLabel: (Composer, Int) -> Unit = ComposableLambdaKt.c(
        292235590,
        false,
        SelectLabelPreview
    )
    val selectFieldPreview: n_2<BoxScope, Composer, Int, Unit> = ComposableLambdaKt.c(
        -1459911197,
        false,
        SelectFieldPreviewContent
    )
    val iconPreview: (Composer, Int) -> Unit = ComposableLambdaKt.c(
        300018573,
        false,
        IconPreview
    )
    val datePickerPreview: (Composer, Int) -> Unit = ComposableLambdaKt.c(
        -1592396372,
        false,
        DatePickerPreviewContent
    )

    object LabelPreview : (Composer, Int) -> Unit {
        override fun invoke(composer: Composer, changed: Int) {
            // With no receiver, the low two flag bits are tested: changed = 2 gives 2, so this
            // branch runs when i() is true, while changed = 0 or 3 always emits the text.
            if ((changed and 3) == 2 && composer.i()) {
                composer.J()
            } else {
                TextKt.b(
                    StringResources_androidKt.c(2131952256, composer, 0),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                )
            }
        }
    }

    object DateFieldPreviewContent : n_2<BoxScope, Composer, Int, Unit> {
        override fun invoke(scope: BoxScope, composer: Composer, changed: Int) {
            // The BoxScope receiver shifts the test to mask 17: changed = 16 gives 16 and reaches
            // J() when i() is true, but 17 gives 17 and emits the text.
            if ((changed and 17) == 16 && composer.i()) {
                composer.J()
            } else {
                // Same text call as LabelPreview with a different string resource; 131070 is the
                // trailing flag argument shared by all four text previews.
                TextKt.b(
                    StringResources_androidKt.c(2131952257, composer, 0),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                )
            }
        }
    }

    object SelectFieldPreviewContent : n_2<BoxScope, Composer, Int, Unit> {
        override fun invoke(scope: BoxScope, composer: Composer, changed: Int) {
            // Same receiver test as DateFieldPreviewContent.
            if ((changed and 17) == 16 && composer.i()) {
                composer.J()
            } else {
                TextKt.b(
                    StringResources_androidKt.c(2131952259, composer, 0),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                )
            }
        }
    }

    /**
     * Text preview without a receiver, like LabelPreview but with another string resource.
     */
    object SelectLabelPreview : (Composer, Int) -> Unit {
        override fun invoke(composer: Composer, changed: Int) {
            if ((changed and 3) == 2 && composer.i()) {
                composer.J()
            } else {
                TextKt.b(
                    StringResources_androidKt.c(2131952258, composer, 0),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                )
            }
        }
    }

    object IconPreview : (Composer, Int) -> Unit {
        override fun invoke(composer: Composer, changed: Int) {
            if ((changed and 3) == 2 && composer.i()) {
                composer.J()
            } else {
                // The only preview that draws an image instead of text; its size is fixed with
                // Dp.j(20f).
                ImageKt.a(
                    PainterResources_androidKt.c(2131231498, composer, 0),
                    null,
                    SizeKt.r(Modifier.Companion, Dp.j(20f)),
                    null,
                    null,
                    0.0f,
                    null,
                    composer,
                    432,
                    120
                )
            }
        }
    }

    object DatePickerPreviewContent : (Composer, Int) -> Unit {
        override fun invoke(composer: Composer, changed: Int) {
            if ((changed and 3) == 2 && composer.i()) {
                composer.J()
            } else {
                // Current, minimum and maximum dates each come from a separate LocalDate.now()
                // call, so all three hold the same day unless midnight passes between the calls.
                val currentDate = LocalDate.now()
                val minDate = LocalDate.now()
                val maxDate = LocalDate.now()
                val currentTime = LocalTime.now()
                // Both Boolean flags of DateViewState are false, and the data pairs a string
                // resource id with the dates and the current time.
                val state = DateViewState(
                    false,
                    DateViewData(2131952261, currentDate, minDate, maxDate, currentTime),
                    false
                )
                // All three callbacks passed to dateTimeStep are no-ops, so any interaction in
                // this preview leaves the state unchanged.
                dateTimeStep(
                    state,
                    { _ -> },
                    { _ -> },
                    { },
                    composer,
                    3504
                )
            }
        }
    }
}
