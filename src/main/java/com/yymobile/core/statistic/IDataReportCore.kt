/*
 * Declares the chat-tips click report that StatisticService implements.
 */
package com.yymobile.core.statistic

interface IDataReportCore {
    fun reportOnClickChatTips()
}
