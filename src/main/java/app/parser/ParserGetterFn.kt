package app.parser

// Value getter for RotatingHostSource: field 0 selects loadHosts(), any other value loadDefaults().
class ParserGetterFn(
    private val owner: RotatingHostSource,
    private val field: Int,
) : () -> Any? {
    /**
     * Only 0 is special; every other field value falls to loadDefaults().
     */
    override fun invoke(): Any? = when (field) {
        0    -> owner.loadHosts()
        else -> owner.loadDefaults()
    }
}
