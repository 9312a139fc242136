package options

/** One choice of the language and appearance dialogs: the stored code and the shown label. */
data class LanguageOption(val code: String, val label: String)
