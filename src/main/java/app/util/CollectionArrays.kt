/*
 * Copies a collection's elements into arrays in the manner of Java's Collection.toArray methods.
 * Both functions use size only for the first allocation and then follow the iterator. If more
 * elements appear, the array grows by about half; if fewer appear, the array is trimmed or
 * null-terminated.
 */
package app.util

import java.util.Arrays

object CollectionArrays {

    fun toArray(collection: Collection<*>): Array<Any?> {
        val size = collection.size
        // Every empty collection gets the same shared zero-length array.
        if (size == 0) return EMPTY_ARRAY
        val iterator = collection.iterator()
        if (! iterator.hasNext()) return EMPTY_ARRAY // defend against concurrent modifications

        var result = arrayOfNulls<Any>(size)
        var i = 0
        while (true) {
            result[i++] = iterator.next()
            if (i >= result.size) {
                if (!iterator.hasNext()) break

                // Grows by roughly 1.5x: with i = 4 the new capacity is 13 ushr 1 = 6. If i * 3 +
                // 1 overflows, the result can fall to i or below, so the capacity jumps to
                // Int.MAX_VALUE - 2. Once i has reached that limit, an OutOfMemoryError is thrown
                // instead.
                var newCapacity = (i * 3 + 1) ushr 1
                if (newCapacity <= i) {
                    if (i < Int.MAX_VALUE - 2) {
                        newCapacity = Int.MAX_VALUE - 2
                    } else throw OutOfMemoryError()
                }
                result = Arrays.copyOf(result, newCapacity)
            } else if (!iterator.hasNext()) {
                // The iterator gave fewer elements than size reported, so only the i elements
                // actually read are kept.
                return Arrays.copyOf(result, i) // defend against concurrent modifications
            }
        }
        return result
    }

    fun toArrayInto(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
        val size = collection.size
        if (size == 0) {
            // When the caller's array has room, a null at index 0 marks that no elements were
            // written.
            if (array.isNotEmpty()) array[0] = null
            return array
        }
        val iterator = collection.iterator()
        if (! iterator.hasNext()) { // defend against concurrent modifications
            if (array.isNotEmpty()) array[0] = null
            return array
        }

        @Suppress("UNCHECKED_CAST")
        var result = if (size <= array.size) array else java.lang.reflect.Array.newInstance(array.javaClass.getComponentType(), size) as Array<Any?>
        var i = 0
        while (true) {
            result[i++] = iterator.next()
            if (i >= result.size) {
                if (!iterator.hasNext()) return result

                var newCapacity = (i * 3 + 1) ushr 1
                if (newCapacity <= i) {
                    if (i < Int.MAX_VALUE - 2) {
                        newCapacity = Int.MAX_VALUE - 2
                    } else throw OutOfMemoryError()
                }
                result = Arrays.copyOf(result, newCapacity)
            } else if (!iterator.hasNext()) {
                // defend against concurrent modifications
                if (result === array) {
                    // Only the caller's array can be longer than the data here, so the slot after
                    // the last element is nulled to mark the end.
                    array[i] = null // null-terminate
                    return array
                }
                @Suppress("UNCHECKED_CAST")
                return Arrays.copyOf(result, i) as Array<Any?>
            }
        }
    }

    private val EMPTY_ARRAY = emptyArray<Any?>()
}
