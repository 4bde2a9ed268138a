package app.convert

// Reads the value as the reified type T
inline fun <reified T> ValueSource.fetchAs(): T =
    this.read(T::class.java)
