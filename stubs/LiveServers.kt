// Stand-in for the live service's servers, which can't be reached here.
package com.yymobile.core.stubs

import com.yymobile.core.statistic.IDataReportCore

object PublicChatServer {
    val messages = mutableListOf<String>()
}

object StatisticService : IDataReportCore {
    val events = mutableListOf<String>()

    override fun reportOnClickChatTips() {
        events.add("onClickChatTips")
    }
}
