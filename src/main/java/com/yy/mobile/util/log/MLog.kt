/*
 * Forwards tagged messages unchanged to Android's Log at the debug and info levels.
 */
package com.yy.mobile.util.log

import android.util.Log

object MLog {
    fun debug(tag: String, msg: String) = Log.d(tag, msg)

    fun info(tag: String, msg: String) = Log.i(tag, msg)
}
