/*
 * Declares one interface that lets a composable lambda object be called through the standard
 * Kotlin function types. Each of those types places the Composer after the leading Any arguments.
 * In the types from Function2 through Function11, one Int follows the Composer. In the types from
 * Function13 through Function21, two Ints follow it.
 */
package lambda

import androidx.compose.runtime.Composer

/**
 * Every leading argument and every result is typed Any, so these invoke signatures give callers no
 * type checking on what comes before the Composer.
 */
interface ComposableLambda :
    Function2<Composer, Int, Any>,
    Function3<Any, Composer, Int, Any>,
    Function4<Any, Any, Composer, Int, Any>,
    Function5<Any, Any, Any, Composer, Int, Any>,
    Function6<Any, Any, Any, Any, Composer, Int, Any>,
    Function7<Any, Any, Any, Any, Any, Composer, Int, Any>,
    Function8<Any, Any, Any, Any, Any, Any, Composer, Int, Any>,
    Function9<Any, Any, Any, Any, Any, Any, Any, Composer, Int, Any>,
    Function10<Any, Any, Any, Any, Any, Any, Any, Any, Composer, Int, Any>,
    Function11<Any, Any, Any, Any, Any, Any, Any, Any, Any, Composer, Int, Any>,
    Function13<Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Composer, Int, Int, Any>,
    Function14<Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Composer, Int, Int, Any>,
    Function15<Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Composer, Int, Int, Any>,
    Function16<Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Composer, Int, Int, Any>,
    Function17<Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Composer, Int, Int, Any>,
    Function18<Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Composer, Int, Int, Any>,
    Function19<Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Composer, Int, Int, Any>,
    Function20<Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Composer, Int, Int, Any>,
    Function21<Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Any, Composer, Int, Int, Any>
