package com.dallevex.fig.kotlinext

/**
 * RUNTIME retention keeps the marker readable through reflection at run time.
 */
@DslMarker
@Retention(AnnotationRetention.RUNTIME)
/**
 * 语法扩展
 * 标记类或方法作用域的语块
 * 限定使用范围
 */
annotation class SyntaxExtend
