/*
 * Takes every parameter type of AppInjector's public methods as an injection target and walks each
 * target's class chain up through its superclasses for non-static @Inject fields. For each field
 * it asks App's component for the field's type, and on failure records the target, the field and
 * the root cause.
 */
package injection

import app.injection2.AppInjector
import fr.melrovik.app.App
import java.lang.reflect.Modifier
import javax.inject.Inject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** App's component can fill every target that its injector names: each @Inject field, made with all it asks for. */
@RunWith(RobolectricTestRunner::class)
class AppComponentGraphTest {

    @Test
    fun everyInjectTargetIsFilled() {
        val component = App.component()
        val unmade = sortedSetOf<String>()
        // toSet ensures that a target named by several injector methods is checked only once.
        for (target in AppInjector::class.java.methods.flatMap { it.parameterTypes.toList() }.toSet()) {
            generateSequence(target) { it.superclass }.flatMap { it.declaredFields.asSequence() }
                .filter { it.isAnnotationPresent(Inject::class.java) && !Modifier.isStatic(it.modifiers) }
                .forEach { field ->
                    runCatching { component.get(field.type) }.onFailure {
                        // The last exception in the cause chain is recorded, since that one names
                        // what could not be made.
                        unmade += "${target.name}.${field.name}: ${generateSequence(it) { e -> e.cause }.last()}"
                    }
                }
        }
        // Compared with "" rather than checked for emptiness, so that a failure prints every field
        // that could not be made, one per line.
        assertEquals("", unmade.joinToString("\n"))
    }
}
