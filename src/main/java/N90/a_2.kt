/*
 * Supplies KSerializer instances for Kotlin primitives, primitive arrays, collections, Pair, Unit
 * and types from app.common.kotlinresult, each through a one-line top-level or extension function.
 * Functions that take element, key or value serializers pass them to R0_2, e0_2 and similar and
 * return the result. The others return an existing value: either a kotlinx.serialization internal
 * singleton or a Q90 value whose type comes only from the declared return type. No state is held
 * and call order does not matter; JvmName fixes the Java facade class name to a_2.
 */
@file:JvmName("a_2")

package N90

import kotlinx.serialization.KSerializer

import kotlinx.serialization.internal.DoubleArraySerializer
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.DurationSerializer
import kotlinx.serialization.internal.FloatArraySerializer
import kotlinx.serialization.internal.FloatSerializer
import Q90.R0_2
import Q90.W0_2
import kotlinx.serialization.internal.IntArraySerializer
import Q90.X0_2
import kotlinx.serialization.internal.IntSerializer
import Q90.Y0_2
import Q90.c0_2
import Q90.e0_2
import Q90.e1_2
import kotlinx.serialization.internal.ArrayListSerializer
import Q90.h0_2
import Q90.h1_2
import kotlinx.serialization.internal.BooleanArraySerializer
import Q90.i0_2
import Q90.i1_2
import kotlinx.serialization.internal.BooleanSerializer
import Q90.k0_2
import Q90.k1_2
import kotlinx.serialization.internal.ByteArraySerializer
import Q90.l1_2
import kotlinx.serialization.internal.ByteSerializer
import Q90.n1_2
import Q90.o1_2
import Q90.q1_2
import kotlinx.serialization.internal.CharArraySerializer
import Q90.r1_2
import kotlinx.serialization.internal.CharSerializer
import Q90.s1_2
import Q90.t0_2
import Q90.t1_2
import Q90.u0_2
import Q90.z0_2

import app.common.kotlinresult.A_2
import app.common.kotlinresult.E_2
import app.common.kotlinresult.F_2
import app.common.kotlinresult.G_2
import app.common.kotlinresult.H_2
import app.common.kotlinresult.I_2
import app.common.kotlinresult.K_2

import app.util4.b_2

import kotlin.reflect.KClass

/**
 * Declared on Boolean.Companion so callers write Boolean.A(). The receiver is never read, and the
 * same library singleton comes back on every call; the primitive functions below follow the same
 * pattern.
 */
public fun Boolean.Companion.A(): KSerializer<Boolean> = BooleanSerializer

public fun Byte.Companion.B(): KSerializer<Byte> = ByteSerializer

public fun Char.Companion.C(): KSerializer<Char> = CharSerializer

public fun Double.Companion.D(): KSerializer<Double> = DoubleSerializer

public fun Float.Companion.E(): KSerializer<Float> = FloatSerializer

public fun Int.Companion.F(): KSerializer<Int> = IntSerializer

/**
 * Long, Short and String return Q90 values instead of kotlinx internals, and only the declared
 * return type ties each one to its element type.
 */
public fun Long.Companion.G(): KSerializer<Long> = i0_2

public fun Short.Companion.H(): KSerializer<Short> = X0_2

public fun String.Companion.I(): KSerializer<String> = Y0_2

public fun kotlin.time.a_2.a_3.J(): KSerializer<kotlin.time.a_2> = DurationSerializer

public fun app.common.kotlinresult.K(): KSerializer<b_2> = t1_2

/**
 * Takes kClass as well as the element serializer because a Kotlin Array<E> cannot be built from a
 * type parameter alone. Both values go straight to R0_2.
 */
public fun <T : Any, E : T?> a(kClass: KClass<T>, elementSerializer: KSerializer<E>): KSerializer<Array<E>> = R0_2(kClass, elementSerializer)

public fun b(): KSerializer<BooleanArray> = BooleanArraySerializer

public fun c(): KSerializer<ByteArray> = ByteArraySerializer

public fun d(): KSerializer<CharArray> = CharArraySerializer

public fun e(): KSerializer<DoubleArray> = DoubleArraySerializer

public fun f(): KSerializer<FloatArray> = FloatArraySerializer

public fun g(): KSerializer<IntArray> = IntArraySerializer

/**
 * Typed as List<T>, but it is backed by the library's ArrayListSerializer, so decoded lists are
 * ArrayList instances.
 */
public fun <T> h(elementSerializer: KSerializer<T>): KSerializer<List<T>> = ArrayListSerializer(elementSerializer)

public fun i(): KSerializer<LongArray> = h0_2

/**
 * j handles one Map.Entry, while k below handles a whole Map. In both, the key serializer comes
 * first.
 */
public fun <K, V> j(keySerializer: KSerializer<K>, valueSerializer: KSerializer<V>): KSerializer<Map.Entry<K, V>> = k0_2(keySerializer, valueSerializer)

public fun <K, V> k(keySerializer: KSerializer<K>, valueSerializer: KSerializer<V>): KSerializer<Map<K, V>> = c0_2(keySerializer, valueSerializer)

public fun l(): KSerializer<Nothing> = t0_2

/**
 * The first serializer handles Pair.first and the second handles Pair.second. Swapping them breaks
 * the pairing whenever K and V differ.
 */
public fun <K, V> m(keySerializer: KSerializer<K>, valueSerializer: KSerializer<V>): KSerializer<Pair<K, V>> = z0_2(keySerializer, valueSerializer)

public fun <T> n(elementSerializer: KSerializer<T>): KSerializer<Set<T>> = e0_2(elementSerializer)

public fun o(): KSerializer<ShortArray> = W0_2

/**
 * The three serializers are passed to e1_2 in the order a, b, c, matching the A, B, C type
 * parameters of A_2.
 */
public fun <A, B, C> p(aSerializer: KSerializer<A>, bSerializer: KSerializer<B>, cSerializer: KSerializer<C>): KSerializer<A_2<A, B, C>> = e1_2(aSerializer, bSerializer, cSerializer)

public fun q(): KSerializer<E_2> = h1_2

public fun r(): KSerializer<G_2> = k1_2

public fun s(): KSerializer<I_2> = n1_2

public fun t(): KSerializer<app.common.kotlinresult.L_2> = q1_2

// Wraps the serializer in a nullable one unless its descriptor already allows null.
@Suppress("UNCHECKED_CAST")
public fun <T : Any> KSerializer<T>.u(): KSerializer<T?> =

    if (descriptor.b()) this as KSerializer<T?> else u0_2(this)

/**
 * Called as D_2.a_2.v() and similar through to y; none of them reads its receiver.
 */
public fun app.common.kotlinresult.D_2.a_2.v(): KSerializer<app.common.kotlinresult.D_2> = i1_2

public fun F_2.a_2.w(): KSerializer<F_2> = l1_2

public fun H_2.a_2.x(): KSerializer<H_2> = o1_2

public fun K_2.a_2.y(): KSerializer<K_2> = r1_2

/**
 * Extends the Unit object itself rather than a companion, so it is called as Unit.z().
 */
public fun Unit.z(): KSerializer<Unit> = s1_2
