package app.convert

/**
 * Reads a value of the given type; handed in by the caller.
 */
interface ValueSource {
    /**
     * T is fixed by the class token passed in.
     */
    fun <T> read(type: Class<T>): T
}
