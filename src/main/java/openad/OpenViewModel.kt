package openad

import cardad.CardAdViewModel

/** The open ad screen's view model: the card ad's item. */
class OpenViewModel : CardAdViewModel()
