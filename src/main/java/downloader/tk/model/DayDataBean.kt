/*
 * One day's record; index and createTime are fixed, counters stay mutable.
 */
package downloader.tk.model

data class DayDataBean(
    val dayIndex: Int,
    val createTime: Long,
    var downloadCount: Int, // 例如下载量.
    var downloadWithAdCount: Int, // 例如带广告的下载量.
    var adRevenue: Double
)
