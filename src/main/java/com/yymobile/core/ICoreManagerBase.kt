/*
 * getCore returns the first listed core that is an instance of the requested class, or null if
 * none is.
 */
package com.yymobile.core

import com.yymobile.core.stubs.StatisticService

object ICoreManagerBase {
    private val cores = listOf(StatisticService)

    fun <T> getCore(cls: Class<T>): T? = cores.filterIsInstance(cls).firstOrNull()
}
