package downloadpage

/** The downloads tab's mp3 page (P_TYPE 2). */
class Mp3PageFragment : KindPageFragment(2)
