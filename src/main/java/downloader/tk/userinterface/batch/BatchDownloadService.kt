/*
 * Runs batch video downloads one item at a time as a foreground service. Items arrive from the
 * static pendingDataMap when a start intent carries the dataMap flag, or from failedQueue when a
 * RETRY intent names a URL, and wait in pendingQueue in insertion order. startNextDownload removes
 * the first item, posts a parsing notification and launches parsing on scope. urlParseCallback
 * either launches the saving coroutines or calls onItemFailed, which posts a retry notification,
 * records the item and starts the next one. m_isDownloading, m_currentItem and videoBean are the
 * state shared between these steps.
 */
package downloader.tk.userinterface.batch

import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R
import downloader.tk.model.BatchDownloadItemInfo
import downloader.tk.model.VideoBean
import downloader.tk.model.video_.Awe
import ke.VideoSaver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import oe.BatchNotifier
import oe.ParseVideoCoroutine
import oe.SaveBatchCoroutine
import ue.ParseHelper

class BatchDownloadService : Service() {




    /** 当前是否有任务在跑。 */
    var m_isDownloading = false
    /**
     * Item currently being parsed; onItemFailed reads its postUrl for the notification and as the
     * failedQueue key.
     */
    var m_currentItem: BatchDownloadItemInfo? = null
    /**
     * Reset to null when each item starts and set only after a successful parse, so onItemFailed
     * shows a description only for a bean built from the current item.
     */
    var videoBean: VideoBean? = null
    /** 待处理任务队列（按加入顺序）。 */
    var pendingQueue: LinkedHashMap<String, BatchDownloadItemInfo> = LinkedHashMap()
    // 失败队列 单独记录失败的。LinkedHashMap
    var failedQueue: LinkedHashMap<String, BatchDownloadItemInfo> = LinkedHashMap()

    // 批量下载分配一个协程scope
    var scope: CoroutineScope = CoroutineScope(Dispatchers.IO)

    /**
     * 链接解析结果回调：成功时保存视频，失败时记录并继续下一个。
     */
    val urlParseCallback = object : ParseHelper.UrlParseCallback {
        // Needs a first play URL; without it, or without aweme_id, the item goes to onItemFailed
        // instead of being saved.
        override fun onSuccess(awe: Awe) {

            val videoUrl = awe.video?.play_addr?.url_list?.firstOrNull()
            if (videoUrl != null){
                val service = this@BatchDownloadService
                // Each of these field reads is wrapped so an exception from it becomes null
                // instead of aborting the callback.
                val awemeId = try { awe.aweme_id } catch ( e: Exception ) { null }
                val playUrl = awe.video?.play_addr?.url_list?.firstOrNull()
                // 缺少 aweme_id 或播放地址时视为解析失败
                val b = if (awemeId != null && !playUrl.isNullOrEmpty()) {
                    // The first play URL is passed as both the first and third argument; get(0) on
                    // an empty music URL list throws and its try turns that into null.
                    VideoBean(
                        videoUrl,
                        awemeId,
                        playUrl,
                        null,
                        awe.video?.cover?.url_list?.firstOrNull(),
                        try { awe.desc } catch ( e: Exception ) { null },
                        try { awe.author?.unique_id } catch ( e: Exception ) { null },
                        try { awe.author?.nickname } catch ( e: Exception ) { null },
                        null,
                        try { awe.music?.title } catch ( e: Exception ) { null },
                        try { awe.music?.author } catch ( e: Exception ) { null },
                        try { awe.music?.play_url?.url_list?.get(0) } catch ( e: Exception ) { null },
                        awe.music?.cover_thumb?.url_list?.firstOrNull(),
                        true,
                        false, false, false, null
                    )
                } else {
                    null
                }
                if (b != null){
                    // Status 1 and the current time in milliseconds are set before the bean is
                    // published through videoBean.
                    b.video_status = 1
                    b.create_time = System.currentTimeMillis()

                    service.videoBean = b
                     
                    // 批量下载：保存到相册
                    val scopeObj = this@BatchDownloadService.scope
                    // The three launches run concurrently on the IO dispatcher with no ordering
                    // between them; cancelling scope in onDestroy stops any still running.
                    scopeObj.launch {
                        VideoSaver.saveVideo(b)
                    }
                    scopeObj.launch {
                        SaveBatchCoroutine(b, service)
                    }
                    scopeObj.launch {
                        ParseVideoCoroutine(awe, service)
                    }
                    
                }else{
                    onItemFailed(service)
                }
            } else {
                onItemFailed(this@BatchDownloadService)
            }
        }

        override fun onFailure() {
            // A reported failure follows the same path as an incomplete parse result.
            onItemFailed(this@BatchDownloadService)
        }
    }
    // 提前创建，缓存
    var notifier = BatchNotifier(this)
    
    companion object {
        // 静态变量用于存储待处理的数据
        var pendingDataMap: HashMap<String, BatchDownloadItemInfo>? = null
        // Posts a failure notification with a retry action for the current item and stores it in
        // failedQueue keyed by its postUrl. It always advances to the next item, even when postUrl
        // is null and nothing is recorded.
        fun onItemFailed(ser: BatchDownloadService) {
             val oStatic = ser.m_currentItem
            val url =  oStatic?.postUrl
            if (url != null) {
                // 用 ParseHelper 提取视频 ID
                val parseHelper = ParseHelper()
                // 如果提取失败，使用空字符串避免崩溃
                val videoId = parseHelper.extractId(url) ?: ""
                val notifier = ser.notifier
                val desc = ser.videoBean?.desc

                val  notificationId = notifier.notificationId(videoId)
                val builder = notifier.createBuilder()
                builder.setContentTitle(notifier.context.getString(R.string.download_fail_toast)) // 添加标题
                // 添加重下⬇️
                val retryIntent = Intent(notifier.context, BatchDownloadService::class.java)
                // onStartCommand matches this action and the url extra to look the item up in
                // failedQueue.
                retryIntent.action = "RETRY"
                retryIntent.putExtra("url", url)
                // 每条通知使用自己的 requestCode，避免重试链接互相覆盖
                val retryPendingIntent = PendingIntent.getService(notifier.context, notificationId, retryIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
                builder.addAction(R.mipmap.ic_launcher, notifier.context.getString(R.string.redownload), retryPendingIntent)
                // Cancelling first removes the indeterminate parsing notification that
                // startNextDownload posted under the same id, derived from the same video id.
                notifier.notificationManager.cancel(notificationId)
                // 有描述时作为通知内容
                if (!desc.isNullOrEmpty()) {
                    builder.setContentText(desc)
                }
                notifier.notificationManager.notify(notificationId, builder.build())




                val osCur = ser.m_currentItem
                if (osCur != null){
                    // Keyed by url, so a second failure for the same post replaces the earlier
                    // entry.
                    ser.failedQueue[url] = osCur
                }
            }
            ser.startNextDownload()
        }
    }
    
    /**
     * 开始下一个下载项
     */
    fun startNextDownload() {
        // 获取下一个下载项
        val it = pendingQueue.entries.iterator()
        // Takes the oldest entry and removes it through the iterator before parsing, so the queue
        // never holds the item in progress.
        if (it.hasNext()) {
            val e = it.next()
            val item = e.value
            m_currentItem = item
            videoBean = null
            // 移除已处理的项目
            it.remove()
            val url = m_currentItem?.postUrl
            if (url != null){
                // notificationId 需要 videoId，用 ParseHelper 从链接中提取
                val parseHelper = ParseHelper()
                val videoId = parseHelper.extractId(url) ?: ""
                val  notificationId = notifier.notificationId(videoId)
                // Builder
                val builder = notifier.createBuilder()
                // setProgress(0, 0, true) shows an indeterminate bar while the link is parsed.
                builder.setProgress(0, 0, true)
                builder.setContentText(getString(R.string.download_parsing))
                notifier.notificationManager.notify(notificationId, builder.build())

                // Parsing runs on the IO scope, so this method returns without waiting for the
                // result.
                scope.launch {
                    ParseUrlCoroutine(parseHelper, this@BatchDownloadService, url)
                }
            }else{
                // An item without postUrl is skipped by recursing to the next entry; returning
                // here leaves m_isDownloading to be set by that nested call.
                startNextDownload()
                return
            }
   
            // onStartCommand checks this flag, so newly queued items only start the chain when
            // nothing is running.
            m_isDownloading = true
       }else{
           // 队列已空，标记为false
           m_isDownloading = false
        }
    }


    
    override fun onCreate() {
        super.onCreate()
    }
    
    override fun onDestroy() {
        super.onDestroy()
        // Cancelling scope stops the parsing and saving coroutines still in flight.
        scope.cancel()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            stopForeground(true)
        }
    }
    
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        var topCurrent = intent?.action
        var topUrl = intent?.getStringExtra("url")
        // dataMap is only a flag; the items themselves are read from the static pendingDataMap.
        var topData = intent?.getBooleanExtra("dataMap", false) == true
        if (topCurrent == "RETRY" && topUrl != null && topUrl.isNotEmpty()) {
            // 从失败队列找到原item并重下
            val item = failedQueue[topUrl]
            // A URL no longer in failedQueue, such as one already retried, is ignored.
            if (item != null) {
                pendingQueue[topUrl] = item // 将失败队列重新加入等待队列
                failedQueue.remove(topUrl)
                if (!m_isDownloading)
                    startNextDownload()
            }
        }
        if (topData) {
                // 合并 HashMap
            pendingDataMap?.let {
                if (it.isNotEmpty()) {
                    // putAll adds new URLs at the end, while a URL already pending keeps its
                    // position and takes the new item. The static map is then cleared so a later
                    // intent does not merge the same items again.
                    pendingQueue.putAll(pendingDataMap!!)
                    pendingDataMap?.clear()
                    if (!m_isDownloading)
                        startNextDownload()
                }
            }
        }
        // On API 26 and above, every start command creates the channel and posts the foreground
        // notification under the same fixed id, so it is replaced rather than duplicated.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notifier.createChannel()
            val builder = notifier.createBuilder()
            builder.setContentText(notifier.context.getString(R.string.batch_downloading))
            val rawNotification = builder.build()
            startForeground(100001, rawNotification)


        }



        return super.onStartCommand(intent, flags, startId)
    }

}
