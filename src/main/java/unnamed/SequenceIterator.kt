package unnamed

import java.util.NoSuchElementException

/**
 * Iterator over a generated sequence (mode 0) or over an index-bounded part of another sequence (mode 1).
 */
class SequenceIterator : Iterator<Any?> {

    private val mode: Int
    private val source: Sequence<*>

    // Mode 0: the element computed ahead; mode 1: the iterator of the underlying sequence.
    private var nextElement: Any? = null

    // Mode 0: -2 before the first element, -1 when the next one is still to compute, 0 when exhausted, 1 when ready.
    // Mode 1: the index reached in the underlying sequence.
    private var position = 0

    /**
     * Mode 1 keeps the underlying iterator in nextElement; position starts at index 0.
     */
    constructor(source: SubSequence<*>) {
        mode = 1
        this.source = source
        nextElement = source.sequence.iterator()
    }

    constructor(source: GeneratorSequence<*>) {
        mode = 0
        this.source = source
        position = -2
    }

    override fun hasNext(): Boolean {
        when (mode) {
            0 -> {
                if (position < 0)
                    computeNext()
                return position == 1
            }

            else -> {
                skipItems()
                // Items before startIndex are consumed first; endIndex is exclusive.
                return position < (source as SubSequence<*>).endIndex && (nextElement as Iterator<*>).hasNext()
            }
        }
    }

    override fun next(): Any? {
        when (mode) {
            0 -> {
                if (position < 0)
                    computeNext()
                if (position == 0) throw NoSuchElementException()
                val element = nextElement
                // Marks the element taken, so the next call derives the following value from it.
                position = -1
                return element
            }

            else -> {
                skipItems()
                if (position >= (source as SubSequence<*>).endIndex) throw NoSuchElementException()
                position++
                return (nextElement as Iterator<*>).next()
            }
        }
    }

    private fun computeNext() {
        @Suppress("UNCHECKED_CAST")
        val generator = source as GeneratorSequence<Any>
        nextElement = if (position == -2) {
            generator.getInitialValue()
        } else {
            generator.getNextValue(nextElement!!)
        }
        // A null from the generator ends the sequence, so null can never be yielded as an element.
        position = if (nextElement == null) {
            0 // Set state to exhausted when nextElement is null
        } else {
            1 // Set state to ready when nextElement has a value
        }
    }

    private fun skipItems() {
        val subSequence = source as SubSequence<*>
        val iterator = nextElement as Iterator<*>

        // Stops early if the underlying sequence runs out before startIndex; hasNext then reports
        // false.
        while (position < subSequence.startIndex && iterator.hasNext()) {
            iterator.next()
            ++position
        }
    }
}
