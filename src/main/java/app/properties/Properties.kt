/*
 * Wraps a string-keyed mutable map, by default a ConcurrentHashMap, offering only insertion plus
 * equality, hashing and printing based on the map's contents.
 */
package app.properties

import java.util.concurrent.ConcurrentHashMap

class Properties @JvmOverloads constructor(
    private val data: MutableMap<String, Any> = ConcurrentHashMap()
) {

    fun <T : Any?> put(key: String, o: T) {
        // A null o fails the cast to Any and throws, so nulls never reach the map.
        data[key] = o as Any
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Properties) {
            return false
        }

        return this.data == other.data
    }

    override fun hashCode(): Int {
        return data.hashCode()
    }

    override fun toString(): String {
        return "Properties(data=" + this.data + ")"
    }
}
