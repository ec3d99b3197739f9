/*
 * Provides shared empty arrays, binary searches over the sorted first size elements of an int or
 * long array, and helpers that throw a given exception type with a message.
 */
package app.arrays

import java.util.NoSuchElementException

object ArrayUtils {
    @JvmField
    val EMPTY_INTS = IntArray(0)
    @JvmField
    val EMPTY_LONGS = LongArray(0)
    @JvmField
    val EMPTY_OBJECTS = arrayOfNulls<Any>(0)

    @JvmStatic
    fun binarySearchInts(size: Int, key: Int, array: IntArray): Int {
        var low = 0
        var high = size - 1

        while (low <= high) {
            // The unsigned shift halves the sum correctly even when low + high overflows Int.
            val mid = (low + high) ushr 1
            val midVal = array[mid]

            if (midVal < key) {
                low = mid + 1
            } else if (midVal > key) {
                high = mid - 1
            } else {
                return mid
            }
        }
        // When the key is not found, the result is the bitwise complement of the insertion point,
        // so it is always negative. For example, searching 5 in [1, 3, 7] with size 3 ends with
        // low 2 and returns -3.
        return low.inv()
    }

    @JvmStatic
    fun binarySearchLongs(array: LongArray, size: Int, key: Long): Int {
        var low = 0
        var high = size - 1

        while (low <= high) {
            val mid = (low + high) ushr 1
            val midVal = array[mid]

            if (midVal < key) {
                low = mid + 1
            } else if (midVal > key) {
                high = mid - 1
            } else {
                return mid
            }
        }
        return low.inv()
    }

    @JvmStatic
    fun throwIllegalArgument(message: String) {
        throw IllegalArgumentException(message)
    }

    @JvmStatic
    fun throwIndexOutOfBounds(message: String) {
        throw IndexOutOfBoundsException(message)
    }

    @JvmStatic
    fun throwNoSuchElement(message: String) {
        throw NoSuchElementException(message)
    }
}
