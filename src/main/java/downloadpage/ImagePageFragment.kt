package downloadpage

/** The downloads tab's image page (P_TYPE 3). */
class ImagePageFragment : KindPageFragment(3)
