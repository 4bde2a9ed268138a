/*
 * Checks that the generic fetchAs helper on ValueSource takes the wanted class from the declared
 * result type and passes it to read.
 */
package app.convert

import org.junit.Assert.assertEquals
import org.junit.Test

class ValueSourceTest {
    @Test
    fun fetchAsReadsTheRequestedType() {
        val asked = mutableListOf<Class<*>>()
        val source = object : ValueSource {
            override fun <T> read(type: Class<T>): T = type.cast(if (type == String::class.java) "s" else 7).also { asked += type }
        }
        val text: String = source.fetchAs()
        val number: Int = source.fetchAs()
        assertEquals("s" to 7, text to number)
        // With Int as the target, the class passed is the boxed Integer class, and reads are
        // recorded in call order.
        assertEquals(listOf(String::class.java, Integer::class.java), asked)
    }
}
