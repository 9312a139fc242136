package androidx.databinding;

/** The mapper that DataBindingUtil loads: the app's layouts and the ad libraries' layouts. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.DataBinderMapperImpl());
        addMapper(new com.melrenia.ads_library.DataBinderMapperImpl());
        addMapper(new com.melrenia.rtb.DataBinderMapperImpl());
        addMapper(new com.lib.def_ad_lib.DataBinderMapperImpl());
    }
}
