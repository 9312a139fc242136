package downloader.tk.model.video_

/**
 * 视频统计
 *
 * @property play_count 播放数
 */
data class Statistics(val play_count: Long?)
