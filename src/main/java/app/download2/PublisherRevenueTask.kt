/*
 * Reads the ad's publisher revenue and passes it to RevenueRecorder.refTime.addRevenue.
 */
package app.download2

import app.common.RevenueRecorder
import com.anythink.core.api.ATAdInfo

class PublisherRevenueTask(private val info: ATAdInfo) {

    suspend fun run() {
        val publisherRevenue: Double = info.publisherRevenue
        RevenueRecorder.refTime.addRevenue(publisherRevenue)
    }

}
