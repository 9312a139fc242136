package util

import downloader.tk.model.TKParseBean
import downloader.tk.model.VideoBean
import downloader.tk.model.VideoItem
import downloader.tk.model.video_.Awe

/**
 * The parsers' answers as the app's VideoBean: the tikwm and RapidAPI parse answer (TKParseBean),
 * the aweme item (Awe) of the feed and tokapi, and the list item (VideoItem) of the pagers. The
 * origin url has the form SnapDouyinParser gives it; the flags follow it too (a post with images
 * is an image post, else a video).
 */
fun mapToVideoBean(bean: TKParseBean): VideoBean {
    val d = bean.data
    val isImage = !d.images.isNullOrEmpty()
    return VideoBean(
        "https://m.tiktok.com/v/" + d.id, d.id, d.play, d.hdplay, d.cover, d.title,
        d.author.unique_id, d.author.nickname, d.author.avatar,
        d.music_info.title, d.music_info.author, d.music_info.play, d.music_info.cover,
        !isImage, false, false, isImage, d.images
    ).apply {
        create_time = System.currentTimeMillis()
        playCount = d.play_count
        sd_video_size = d.size
        hd_video_size = d.hd_size ?: 0
    }
}

fun mapItemToVideoBean(item: VideoItem): VideoBean {
    val isImage = !item.images.isNullOrEmpty()
    return VideoBean(
        "https://m.tiktok.com/v/" + item.video_id, item.video_id, item.play, item.play, item.cover, item.title,
        item.author.unique_id, item.author.nickname, item.author.avatar,
        item.music_info.title, item.music_info.author, item.music_info.play, item.music_info.cover,
        !isImage, false, false, isImage, item.images
    ).apply {
        create_time = System.currentTimeMillis()
        playCount = item.play_count
        sd_video_size = item.size ?: 0
    }
}

/** Null for an item without an id. */
fun mapToVideoBean(awe: Awe): VideoBean? {
    val id = awe.aweme_id ?: return null
    val images = awe.image_post_info?.images?.map { it.display_image.url_list.first() }
    val isImage = !images.isNullOrEmpty()
    val sd = awe.video?.play_addr
    val hd = awe.video?.bit_rate?.firstOrNull()?.play_addr
    return VideoBean(
        "https://m.tiktok.com/v/$id", id, sd?.url_list?.firstOrNull(), hd?.url_list?.firstOrNull(),
        awe.video?.cover?.url_list?.firstOrNull(), awe.desc,
        awe.author?.unique_id, awe.author?.nickname, awe.author?.avatar_thumb?.url_list?.firstOrNull(),
        awe.music?.title, awe.music?.author, awe.music?.play_url?.url_list?.firstOrNull(),
        awe.music?.cover_thumb?.url_list?.firstOrNull(),
        !isImage, false, false, isImage, images
    ).apply {
        create_time = System.currentTimeMillis()
        playCount = awe.statistics?.play_count ?: 0
        sd_video_size = sd?.data_size ?: 0
        hd_video_size = hd?.data_size ?: 0
    }
}
