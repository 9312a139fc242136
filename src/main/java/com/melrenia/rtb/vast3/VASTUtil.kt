/*
 * Converts VAST duration strings like "hh:mm:ss" or "hh:mm:ss.fff" into milliseconds, and returns
 * 0 when the input is null or cannot be parsed.
 */
package com.melrenia.rtb.vast3

object VASTUtil {

    private fun parseDuration2MillSecond2(d: String):Int{
        var videoDurationMillisecond = 0
        try {
            var split =d.split(":")
            if(split.size==3) {
                // Example: "01:02:03" gives 3600000 + 120000 + 3000 = 3723000. Any count of parts
                // other than three gives 0.
                videoDurationMillisecond = split[0].toInt() * 60 * 60 * 1000 + split[1].toInt() * 60 * 1000 + split[2].toInt() * 1000
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return videoDurationMillisecond
    }

    /**
     * Duration must be in format "hh:mm:ss" or "00:00:00.000"
     */
    fun parseDuration2MillSecond(d: String?): Int {
        if(d==null){
            return 0
        }
        var videoDurationMillisecond = 0
        try {
            // The part after the dot is added as a plain integer of milliseconds, on top of the
            // whole seconds parsed from the part before it.
            if(d.contains(".")){
                var split =d.split(".")
                if(split.size==2) {
                    videoDurationMillisecond = parseDuration2MillSecond2(split[0])+split[1].toInt()
                }
            }else{
                videoDurationMillisecond= parseDuration2MillSecond2(d)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return videoDurationMillisecond
    }
}
