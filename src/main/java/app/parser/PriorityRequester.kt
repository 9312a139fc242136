/*
 * Picks which video parser to try for a link, and keeps a call order and a success tally in shared
 * preferences. The constructor builds priorityStack once. For the first six rounds it resumes the
 * saved order, or, when that is used up, counts a new round and shuffles a fresh one. After that,
 * primary requesters reshuffle 1–4, while the others rank parsers by random draws bounded by their
 * stored success counts. Each fetchVideo call pops one rank, saves the remaining ranks as a digit
 * string, tries that one parser, and on a non-null result adds one to that parser's success count.
 */
package app.parser

import com.google.gson.Gson
import downloader.tk.TTApp
import downloader.tk.model.ReqNumBean
import downloader.tk.model.ReqNumSuccCountBean
import downloader.tk.model.VideoBean
import java.util.Collections
import java.util.LinkedList
import java.util.Random

/**
 * @Description : 调用优先级
 */
class PriorityRequester(primary:Boolean) {
    /**
     * Used as a queue: init appends with add and fetchVideo takes from the head with pop, so the
     * build order is the call order.
     */
    val priorityStack = LinkedList<Int>()

    /**
     * Tries only one parser per call, so the caller must call again to reach the next rank;
     * returns null once the stack is empty.
     */
    suspend fun fetchVideo(tkurlStr:String): VideoBean? {
        if (priorityStack.size > 0) {
            val rank = priorityStack.pop()

            // Remaining ranks are joined with no separator, e.g. stack [2,3,1,4] pops 2 and saves
            // "314"; init reads this back one character at a time, which only works because every
            // rank is a single digit.
            var priStr = StringBuilder()
            priorityStack.forEach {
                priStr.append(it)
            }
            TTApp.instance.getSp().edit().putString("req_priority", priStr.toString()).apply()

            // Ranks outside 1–7 fall back to TkAwemeSource.
            val parseWhichLike = when (rank) {
                1 -> {
                    TikwmRequest()
                }
                2 -> {
                    TikwmParser()
                }
                3 -> {
                    RapidApiParser()
                }
                4 -> {
                    SetupDevApi()
                }
                5 -> {
                    SnapDouyinParser()
                }
                6 -> {
                    TkAwemeSource()
                }
                7 -> {
                    RapidParseSource()
                }
                else -> {
                    TkAwemeSource()
                }
            }
            LogUtil.d("req url : ${parseWhichLike.apiName}")
            LogUtil.d("tk url: $tkurlStr")

            var parseResult = parseWhichLike.fetchIfEnabled(tkurlStr)

            if (parseResult != null) {
                //记录结果
                val reqNum = parseWhichLike.toggleIndex
                val reqNumSuccCountStr = TTApp.instance.getSp().getString("req_succ_counts_bean", "")
                // Gson returns null for null input, so a missing or empty preference starts a
                // fresh, empty tally.
                var reqNumSuccCountBean = Gson().fromJson(if (reqNumSuccCountStr.isNullOrEmpty()) null else reqNumSuccCountStr, ReqNumSuccCountBean::class.java)
                if (reqNumSuccCountBean == null) {
                    reqNumSuccCountBean = ReqNumSuccCountBean(arrayListOf())
                }
                var hasReqNum = false
                reqNumSuccCountBean.listReqNums.forEach {
                    if (it.reqNum == reqNum) {
                        //有这个元素就累加结果次数
                        hasReqNum = true
                        it.succCount = it.succCount + 1
                    }
                }
                if (!hasReqNum) {
                    //没有这个元素就新增一个
                    reqNumSuccCountBean.listReqNums.add(ReqNumBean(reqNum, 1))
                }
                val newValue = Gson().toJson(reqNumSuccCountBean)
                TTApp.instance.getSp().edit().putString("req_succ_counts_bean", newValue).apply()
            }
            return parseResult as VideoBean?
        }
        return null
    }

    init {
        //请求调用顺序更新策略
        val sp = TTApp.instance.getSp()
        val newStrategyMaxTimes = 6
        val newStrategyMaxRandomBound = 3
        //调用轮次小于六轮，使用阶段1的优先级调用策略
        if (sp.getInt("url_req_round", 0) < newStrategyMaxTimes) {
            val reqPriority = TTApp.instance.getSp().getString("req_priority", "") ?: ""
            val res: MutableList<Char> = ArrayList(reqPriority.length) //把字符串逐个字符转为一个list
            for (it in reqPriority) {
                res.add(it)
            }
            // A leftover order from an earlier requester is resumed as is, so its ranks are tried
            // before any reshuffle.
            if (res.isNotEmpty()) {
                res.forEach {
                    priorityStack.add(it.digitToInt())
                }
            } else {
                //六轮之内的
                TTApp.instance.getSp().edit().putInt("url_req_round", TTApp.instance.getSp().getInt("url_req_round", 0) + 1).apply()
                if (primary) {
                    listOf(1, 2, 3, 4).toMutableList().apply {
                        Collections.shuffle(this)
                        forEach {
                            priorityStack.add(it)//{1，2，3，4}
                        }
                    }
                } else {
                    // Non-primary requesters always try 6 first, then 1, 2, 3, 4 and 7 in random
                    // order.
                    priorityStack.add(6)
                    listOf(1, 2, 3, 4, 7).toMutableList().apply {
                        Collections.shuffle(this)
                        forEach {
                            priorityStack.add(it)//{1，2，3，4，7}
                        }
                    }
                }
            }
            LogUtil.d("req priority stage 1 is : $priorityStack")

        } else {
            //调用发现调用轮次超过六轮了，使用stage2的策略
            if (primary) {
                // For primary requesters, stage 2 ignores both the saved order and the tally.
                listOf(1, 2, 3, 4).toMutableList().apply {
                    Collections.shuffle(this)
                    forEach {
                        priorityStack.add(it)
                    }
                }
            } else {
                //6轮之后走stage2
                val reqCounts = arrayListOf<PriorityBean>()
                // Stage 2 rebuilds from the tally on every construction; the order that fetchVideo
                // saves is not read here.
                val reqNumSuccCountStr =
                    TTApp.instance.getSp().getString("req_succ_counts_bean", "")
                var reqNumSuccCountBean = Gson().fromJson(
                    if (reqNumSuccCountStr.isNullOrEmpty()) null else reqNumSuccCountStr,
                    ReqNumSuccCountBean::class.java
                )
                // The rank comes from the entry's stored parser number. Rank 5 is never queued.
                reqNumSuccCountBean?.listReqNums?.forEach {
                    // Each entry seeds its own Random with the current time plus its number, so
                    // entries handled in the same millisecond get different seeds.
                    if (it.reqNum != 5) {
                        //成功次数不大于0时按1处理
                        val singleReqMaxRandomBound = if (it.succCount <= 0) 1 else it.succCount
                        //6做了特殊处理
                        if (it.reqNum == 6) {
                            // Rank 6 gets 3 extra. For example, with succCount 4 it draws from
                            // 0..6 instead of 0..3.
                            reqCounts.add(
                                PriorityBean(
                                    it.reqNum,
                                    Random(System.currentTimeMillis() + it.reqNum).nextInt(
                                        singleReqMaxRandomBound + newStrategyMaxRandomBound
                                    )
                                )
                            )
                        } else {
                            reqCounts.add(
                                PriorityBean(
                                    it.reqNum,
                                    Random(System.currentTimeMillis() + it.reqNum).nextInt(
                                        singleReqMaxRandomBound
                                    )
                                )
                            )
                        }
                    }
                }
                // The ascending sort puts the smallest draw first, e.g. draws 6→2, 1→0, 3→1 give
                // the order 1, 3, 6; sortBy is stable, so ties keep tally order.
                if (reqCounts.size > 1) {
                    //sort,从小到大
                    reqCounts.sortBy { it.priority }
                }

                reqCounts.forEach {
                    priorityStack.add(it.num)
                }

                // With no stored tally, or with only entries for 5, nothing was queued, so a
                // shuffled 1, 2, 3, 4, 6, 7 is used instead.
                if (priorityStack.size == 0) {
                    listOf(1, 2, 3, 4, 6, 7).toMutableList().apply {
                        Collections.shuffle(this)
                        forEach {
                            priorityStack.add(it)
                        }
                    }
                }
                LogUtil.d("req priority stage 2 is : $priorityStack")
            }
        }

        LogUtil.d("request stack: $priorityStack")
    }
}
