/*
 * Walks a trie of 32-slot arrays in both directions, keeping one array per level in path with the
 * root buffer at path[0]. next and previous move p, then alignPath rebuilds the lower levels of
 * path through shiftPath.
 */
package app.immutable

import A.a_2

import java.util.NoSuchElementException

class PersistentTrieIterator<E>(
    buffer: Array<Any?>,
    index: Int,
    size: Int,
    levels: Int
) : a_2<E>(index, size) {

    var levels: Int = levels
    var path: Array<Any?> = arrayOfNulls(levels)  // Initialize with the correct size

    var done = index == size

    init {
        path[0] = buffer
        // When index equals size, path is built for index - 1, so previous can return that element
        // by only clearing done.
        shiftPath(index = index - if (done) 1 else 0, level = 1)
    }

    fun currentElement(): E {
        // p and 31 picks the slot in the leaf array: p = 37 gives slot 5.
        return (path[levels - 1] as Array<Any?>)[p and 31] as E
    }

    fun shiftPath(index: Int, level: Int) {
        var shift = (levels - level) * 5
        for (i in level until levels) {
            val obj = path[i - 1]
            val newObj = (obj as Array<Any?>)[B5.c_2.u(index, shift)]
            path[i] = newObj
            shift -= 5
        }
    }

    fun alignPath(bit: Int) {
        var tempShift = 0

        @Suppress("ControlFlowWithEmptyBody")
        while (B5.c_2.u(p, tempShift) == bit) {
            tempShift += 5
        }

        // With levels 3 and tempShift 5, only path[2] is rebuilt; tempShift 0 leaves path
        // unchanged.
        if (tempShift > 0) {
            val level = levels - 1 - tempShift / 5
            shiftPath(p, level + 1)
        }
    }

    override fun next(): E {
        if (!hasNext()) throw NoSuchElementException()

        val element = currentElement()
        p++

        if (p == q) {
            done = true
        } else {
            alignPath(0)
        }

        return element
    }

    override fun previous(): E {
        if (!hasPrevious()) throw NoSuchElementException()

        p--

        if (done) {
            done = false
        } else {
            alignPath(31)
        }
        return currentElement()
    }
}
