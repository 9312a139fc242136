package app.parser

// Value getter for an ApiEndpoint: field 0 selects baseUrl, any other value maxRetries.
class SiteParserGetterFn(
    private val site: ApiEndpoint,
    private val field: Int,
) : () -> Any {
    /**
     * Returns Any because baseUrl is a String and maxRetries an Int.
     */
    override fun invoke(): Any = when (field) {
        0    -> site.baseUrl
        else -> site.maxRetries
    }
}
