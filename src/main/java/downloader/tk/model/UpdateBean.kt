/*
 * Holds two version numbers and a free-day count, which default to 0, 0 and -1.
 */
package downloader.tk.model

data class UpdateBean(
    val forceVersion: Int = 0,
    val flexVersion: Int = 0,
    val freeDays: Int = -1
)
