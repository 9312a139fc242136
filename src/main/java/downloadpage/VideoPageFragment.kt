package downloadpage

/** The downloads tab's video page (P_TYPE 1). */
class VideoPageFragment : KindPageFragment(1)
