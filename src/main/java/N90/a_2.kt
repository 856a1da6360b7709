@file:JvmName("a_2")

package N90

import M90.e_2

import Q90.B_2
import Q90.C_2
import Q90.D_2
import Q90.L_2
import Q90.M_2
import Q90.R0_2
import Q90.W0_2
import Q90.W_2
import Q90.X0_2
import Q90.X_2
import Q90.Y0_2
import Q90.c0_2
import Q90.e0_2
import Q90.e1_2
import Q90.f_2
import Q90.h0_2
import Q90.h1_2
import Q90.h_2
import Q90.i0_2
import Q90.i1_2
import Q90.i_2
import Q90.k0_2
import Q90.k1_2
import Q90.k_2
import Q90.l1_2
import Q90.l_2
import Q90.n1_2
import Q90.o1_2
import Q90.q1_2
import Q90.q_2
import Q90.r1_2
import Q90.r_2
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
 * Declared on each companion, so callers write Boolean.A() or Int.F() next to the type they
 * handle.
 */
public fun Boolean.Companion.A(): e_2<Boolean> = i_2

public fun Byte.Companion.B(): e_2<Byte> = l_2

public fun Char.Companion.C(): e_2<Char> = r_2

public fun Double.Companion.D(): e_2<Double> = C_2

public fun Float.Companion.E(): e_2<Float> = M_2

public fun Int.Companion.F(): e_2<Int> = X_2

public fun Long.Companion.G(): e_2<Long> = i0_2

public fun Short.Companion.H(): e_2<Short> = X0_2

public fun String.Companion.I(): e_2<String> = Y0_2

public fun kotlin.time.a_2.a_3.J(): e_2<kotlin.time.a_2> = D_2

public fun app.common.kotlinresult.K(): e_2<b_2> = t1_2

/**
 * The KClass is passed because an Array<E> cannot be created from an erased E alone. Primitive
 * arrays use the fixed serializers below instead.
 */
public fun <T : Any, E : T?> a(kClass: KClass<T>, elementSerializer: e_2<E>): e_2<Array<E>> = R0_2(kClass, elementSerializer)

public fun b(): e_2<BooleanArray> = h_2

public fun c(): e_2<ByteArray> = k_2

public fun d(): e_2<CharArray> = q_2

public fun e(): e_2<DoubleArray> = B_2

public fun f(): e_2<FloatArray> = L_2

public fun g(): e_2<IntArray> = W_2

public fun <T> h(elementSerializer: e_2<T>): e_2<List<T>> = f_2(elementSerializer)

public fun i(): e_2<LongArray> = h0_2

/**
 * Covers a single Map.Entry. k handles a whole Map and m a Pair.
 */
public fun <K, V> j(keySerializer: e_2<K>, valueSerializer: e_2<V>): e_2<Map.Entry<K, V>> = k0_2(keySerializer, valueSerializer)

public fun <K, V> k(keySerializer: e_2<K>, valueSerializer: e_2<V>): e_2<Map<K, V>> = c0_2(keySerializer, valueSerializer)

public fun l(): e_2<Nothing> = t0_2

public fun <K, V> m(keySerializer: e_2<K>, valueSerializer: e_2<V>): e_2<Pair<K, V>> = z0_2(keySerializer, valueSerializer)

public fun <T> n(elementSerializer: e_2<T>): e_2<Set<T>> = e0_2(elementSerializer)

public fun o(): e_2<ShortArray> = W0_2

/**
 * Builds a three-part serializer from one serializer per slot, taken in A, B, C order.
 */
public fun <A, B, C> p(aSerializer: e_2<A>, bSerializer: e_2<B>, cSerializer: e_2<C>): e_2<A_2<A, B, C>> = e1_2(aSerializer, bSerializer, cSerializer)

public fun q(): e_2<E_2> = h1_2

public fun r(): e_2<G_2> = k1_2

public fun s(): e_2<I_2> = n1_2

public fun t(): e_2<app.common.kotlinresult.L_2> = q1_2

// Wraps the serializer in a nullable one unless its descriptor already allows null.
@Suppress("UNCHECKED_CAST")
public fun <T : Any> e_2<T>.u(): e_2<T?> =

    if (descriptor.b()) this as e_2<T?> else u0_2(this)

public fun app.common.kotlinresult.D_2.a_2.v(): e_2<app.common.kotlinresult.D_2> = i1_2

public fun F_2.a_2.w(): e_2<F_2> = l1_2

public fun H_2.a_2.x(): e_2<H_2> = o1_2

public fun K_2.a_2.y(): e_2<K_2> = r1_2

/**
 * Unit has no companion object, so this extends the Unit value itself and is called as Unit.z().
 */
public fun Unit.z(): e_2<Unit> = s1_2
