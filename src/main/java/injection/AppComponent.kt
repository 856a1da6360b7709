package injection

import android.app.Application
import android.content.Context
import dagger.Provides
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import javax.inject.Inject
import javax.inject.Named

/**
 * The app's dependency graph: it hands out one instance of each type, made by the @Provides method
 * of a module that returns it or else by the type's @Inject constructor, its no-argument one or its
 * only public one (the application for Context and Application), and fills the @Inject fields of
 * the objects given to inject.
 */
class AppComponent(private val context: Context, modules: List<Any>) {

    private val instances = HashMap<Class<*>, Any>()
    private val providers = HashMap<Class<*>, Pair<Any, Method>>()
    private val namedProviders = HashMap<String, Pair<Any, Method>>()
    private val namedInstances = HashMap<String, Any>()

    init {
        instances[Context::class.java] = context
        (context as? Application)?.let { instances[Application::class.java] = it }
        for (module in modules) {
            for (method in module.javaClass.methods) {
                // A qualified (@Named) provider serves its type only where no plain one does.
                val named = method.isAnnotationPresent(Named::class.java)
                if (method.isAnnotationPresent(Provides::class.java) && (!named || method.returnType !in providers)) {
                    providers[method.returnType] = module to method
                }
                if (method.isAnnotationPresent(Provides::class.java)) {
                    method.getAnnotation(Named::class.java)?.let { namedProviders[it.value] = module to method }
                }
            }
        }
    }

    /** Fills every @Inject field of [target], its superclasses' included (a Kotlin object's, which are static, too). */
    fun inject(target: Any) {
        var type: Class<*>? = target.javaClass
        while (type != null && type != Any::class.java) {
            for (field in type.declaredFields) {
                if (field.isAnnotationPresent(Inject::class.java) && (!Modifier.isStatic(field.modifiers) || type.kotlin.objectInstance === target)) {
                    field.isAccessible = true
                    field.set(target, get(field.type))
                }
            }
            type = type.superclass
        }
    }

    /** The instance of [type], made on first demand. */
    @Suppress("UNCHECKED_CAST")
    fun <T> get(type: Class<T>): T = synchronized(instances) {
        instances[type]?.let { return it as T }
        val instance = providers[type]?.let { (module, method) ->
            method.invoke(module, *arguments(method))
        } ?: create(type)
        instances[type] = instance
        instance as T
    }

    /** A provider's arguments: a @Named parameter gets what the provider of that name makes. */
    private fun arguments(method: Method): Array<Any?> = method.parameterTypes.indices.map { i ->
        val name = method.parameterAnnotations[i].filterIsInstance<Named>().firstOrNull()?.value
        val provider = namedProviders[name]
        if (name == null || provider == null) get(method.parameterTypes[i])
        else namedInstances.getOrPut(name) { provider.second.invoke(provider.first, *arguments(provider.second)) }
    }.toTypedArray<Any?>()

    private fun create(type: Class<*>): Any {
        val constructor = type.declaredConstructors.firstOrNull { it.isAnnotationPresent(Inject::class.java) }
            ?: type.declaredConstructors.singleOrNull { it.parameterCount == 0 }
            ?: type.constructors.singleOrNull { !it.isSynthetic }
            ?: throw IllegalStateException(
                "No way to make ${type.name}: no @Provides method, no @Inject, no-argument or only constructor"
            )
        constructor.isAccessible = true
        val instance = constructor.newInstance(*constructor.parameterTypes.map { get(it) }.toTypedArray())
        inject(instance)
        return instance
    }
}
