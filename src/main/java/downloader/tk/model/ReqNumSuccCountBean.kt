/*
 * Wraps a java.util.ArrayList of ReqNumBean entries; the list itself can be replaced.
 */
package downloader.tk.model

import java.util.ArrayList

data class ReqNumSuccCountBean(
    var listReqNums: ArrayList<ReqNumBean>
)
