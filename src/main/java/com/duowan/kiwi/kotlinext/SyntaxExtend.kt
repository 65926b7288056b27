/*
 * Declares a Kotlin DSL marker, so nested marked lambdas cannot implicitly reach outer receivers.
 */
package com.duowan.kiwi.kotlinext

@DslMarker
annotation class SyntaxExtend
