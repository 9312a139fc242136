package downloader.tk.model.video_

// 视频 原始的VIDEO
data class VideoOriginalBean(
    var aweme_list: List<Awe>?,
    var status_code: Int?
)
