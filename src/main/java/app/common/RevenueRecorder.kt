package app.common

/** The publisher revenue of the ads shown in this run, summed. */
class RevenueRecorder {
    var total: Double = 0.0
        private set

    @Synchronized
    fun addRevenue(value: Double) {
        total += value
    }

    companion object {
        @JvmField
        val refTime = RevenueRecorder()
    }
}
