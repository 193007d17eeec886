/*
 * A set of standalone helpers: coroutine suspension and continuation reuse, HKDF key derivation,
 * block doubling, duration formatting, primitive boxing and array checks. They share no state.
 * delay uses getDelayOrDefault to pick the vo that schedules its resume. Both delay and
 * awaitClose2 wrap the intercepted continuation in ae(1, ...) and call u() before registering the
 * resume and t() after it.
 */
package unnamed

import java.security.GeneralSecurityException
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume

/**
 * Rethrows any failure of block, attaching the earlier completion error as suppressed so neither
 * error is lost.
 */
public suspend fun invokeWithSuspendCatch(
    collector: p81,
    block: suspend (p81, Throwable?) -> Unit,
    completion: Throwable?,
) {
  try {
    block(collector, completion)
  } catch (e: Throwable) {
    // The identity check matters because addSuppressed throws IllegalArgumentException when an
    // exception is added to itself.
    if (completion != null && completion !== e) {
      e.addSuppressed(completion)
    }
    throw e
  }
}

public fun logFine(block: r71, logger: y71, message: String) {
  // %-22s left-aligns the message and pads it to 22 characters, so the block.a values line up in a
  // column.
  b81.j.fine("${logger.b} ${String.format("%-22s", message)}: ${block.a}")
}

public suspend fun iq0.awaitClose2(completion: () -> Unit) {
  // Fails with IllegalStateException unless the context element under c9.f is this very receiver.
  check(coroutineContext[c9.f] === this) { "awaitClose() can only be invoked from the producer context" }
  try {
    suspendCoroutineUninterceptedOrReturn<Unit> { uCont ->
      val cont = ae(1, uCont.intercepted())
      cont.u()
      // resumes the suspended caller once the channel is closed
      (this@awaitClose2 as hq0).f { cont.resume(Unit) }
      cont.t()
    }
  } finally {
    // Runs in finally, so completion also runs when the wait is cancelled.
    completion()
  }
}

public fun discardBoxedInt(block: Int) {
  java.lang.Integer(block)
}

@Throws(GeneralSecurityException::class)
public fun hkdf(input: ByteArray, salt: ByteArray, algorithm: String, info: ByteArray, size: Int): ByteArray {
  val mac = ut.c.a(algorithm) as Mac
  // The counter is one byte, so at most 255 blocks fit. With a 32-byte MAC the limit is 8160
  // bytes.
  if (size > mac.macLength * 255) {
    throw GeneralSecurityException("size too large")
  }
  if (salt.isEmpty()) {
    // An empty salt becomes macLength zero bytes, because SecretKeySpec rejects an empty key.
    mac.init(SecretKeySpec(ByteArray(mac.macLength), algorithm))
  } else {
    mac.init(SecretKeySpec(salt, algorithm))
  }
  val prk = mac.doFinal(input)
  val result = ByteArray(size)
  mac.init(SecretKeySpec(prk, algorithm))
  var block = ByteArray(0)
  var counter = 1
  var pos = 0
  while (true) {
    mac.update(block)
    mac.update(info)
    mac.update(counter.toByte())
    block = mac.doFinal()
    if (block.size + pos >= size) {
      break
    }
    System.arraycopy(block, 0, result, pos, block.size)
    pos += block.size
    counter++
  }
  System.arraycopy(block, 0, result, pos, size - pos)
  return result
}

/**
 * Multiplies a 16-byte block by x in GF(2^128) in big-endian order. It shifts every byte left,
 * carries in the next byte's top bit, and reduces with 0x87.
 */
public fun gfDouble(value: ByteArray): ByteArray {
  if (value.size != 16) {
    throw IllegalArgumentException("value must be a block.")
  }
  val result = ByteArray(16)
  for (i in 0 until 16) {
    result[i] = (value[i].toInt() shl 1 and 0xfe).toByte()
    if (i < 15) {
      // The and 1 mask removes the sign extension of a negative byte, leaving just its top bit.
      result[i] = ((value[i + 1].toInt() shr 7 and 1) or result[i].toInt()).toByte()
    }
  }
  // A negative value[0] shifts to -1, and masking gives 0x87. A non-negative one gives 0, so no
  // reduction occurs.
  result[15] = ((value[0].toInt() shr 7 and 0x87) xor result[15].toInt()).toByte()
  return result
}

public suspend fun delay(timeMillis: Long) {
  // Zero or negative delays return without suspending.
  if (timeMillis <= 0L) {
    return
  }
  suspendCoroutineUninterceptedOrReturn<Unit> { uCont ->
    val cont = ae(1, uCont.intercepted())
    cont.u()
    // Long.MAX_VALUE means waiting forever, so nothing is scheduled
    if (timeMillis < Long.MAX_VALUE) {
      getDelayOrDefault(cont.e).p(timeMillis, cont)
    }
    cont.t()
  }
}

/**
 * Rounds half away from zero into microseconds, milliseconds or seconds, then right-aligns the
 * text to width 6. Example: 999_499 ns gives 999 µs, while 999_500 ns falls to the ms branch and
 * gives 1 ms. -1500 ns gives -2 µs.
 */
public fun formatDuration(ns: Long): String {
  val text = when {
    ns <= -999_500_000L -> "${(ns - 500_000_000) / 1_000_000_000} s "
    ns <= -999_500L -> "${(ns - 500_000) / 1_000_000} ms"
    ns <= 0L -> "${(ns - 500) / 1000} \u00b5s"
    ns < 999_500L -> "${(ns + 500) / 1000} \u00b5s"
    ns < 999_500_000L -> "${(ns + 500_000) / 1_000_000} ms"
    else -> "${(ns + 500_000_000) / 1_000_000_000} s "
  }
  return String.format("%6s", text)
}

public fun getDelayOrDefault(startTime: CoroutineContext): vo {
  val element = startTime[c9.d]
  // Falls back to rn.a when the context has no element under c9.d or that element is not a vo.
  return element as? vo ?: rn.a
}

public fun toBoxedClass(type: o90): Class<*> {
  var c: Class<*> = (type as yf).a()
  // Non-primitive classes are returned unchanged. Primitive ones map to their wrapper, so int
  // becomes java.lang.Integer.
  if (!c.isPrimitive) {
    return c
  }
  when (c.name) {
    "double" -> c = java.lang.Double::class.java
    "int" -> c = java.lang.Integer::class.java
    "byte" -> c = java.lang.Byte::class.java
    "char" -> c = java.lang.Character::class.java
    "long" -> c = java.lang.Long::class.java
    "void" -> c = java.lang.Void::class.java
    "boolean" -> c = java.lang.Boolean::class.java
    "float" -> c = java.lang.Float::class.java
    "short" -> c = java.lang.Short::class.java
    else -> {}
  }
  return c
}

public fun reusableCancellableContinuation(delegate: Continuation<*>): ae {
  // A delegate that is not an fq always gets a fresh ae(1, delegate).
  if (delegate !is fq) {
    return ae(1, delegate)
  }
  var reused: ae? = null
  claim@ while (true) {
    val updater = fq.h
    val state = updater.get(delegate)
    val claimedMarker = cl1.b
    // An empty field is marked with cl1.b and no continuation is reused, so the code ends at ae(2,
    // delegate).
    if (state == null) {
      updater.set(delegate, claimedMarker)
      break
    }
    // A stored ae is taken by swapping in the marker. The inner loop retries only while the field
    // still holds that same ae; otherwise the outer loop reads it again.
    if (state is ae) {
      do {
        if (updater.compareAndSet(delegate, state, claimedMarker)) {
          reused = state
          break@claim
        }
      } while (updater.get(delegate) === state)
      continue
    }
    // A marker or Throwable sends the loop round again. Any other value throws
    // IllegalStateException.
    if (state !== claimedMarker && state !is Throwable) {
      throw IllegalStateException("Inconsistent state $state")
    }
  }
  if (reused != null) {
    val stateUpdater = ae.g
    val contState = stateUpdater.get(reused)
    var result: ae? = null
    // A reused continuation whose state is a dh with non-null d gets q() and is not handed out, so
    // a new ae(2, delegate) is returned.
    if (contState is dh && contState.d != null) {
      reused.q()
    } else {
      // reset the reused continuation before handing it out again
      ae.f.set(reused, 536870911)
      stateUpdater.set(reused, d1.a)
      result = reused
    }
    if (result != null) {
      return result
    }
  }
  return ae(2, delegate)
}

public fun clearRange(array: Array<Any?>, fromIndex: Int, toIndex: Int) {
  // Nulls the half-open range fromIndex until toIndex. It does nothing when fromIndex >= toIndex.
  for (index in fromIndex until toIndex) {
    array[index] = null
  }
}

public fun segmentIndex(source: w01, pos: Int): Int {
  // Binary search for pos + 1 among the first e.size entries of f. Example: with f = [3, 7, 10],
  // pos 6 finds index 1, and pos 4 ends with low 1.
  val key = pos + 1
  val directory = source.f
  var low = 0
  var high = source.e.size - 1
  while (low <= high) {
    val mid = (low + high) ushr 1
    val value = directory[mid]
    if (value < key) {
      low = mid + 1
    } else if (value > key) {
      high = mid - 1
    } else {
      return mid
    }
  }
  // not found: the encoded insertion point is decoded again
  val index = -low - 1
  // -low - 1 is always negative, so inv() turns it back into low, the first entry greater than the
  // key.
  return if (index < 0) index.inv() else index
}

public fun unsignedToDouble(value: Long): Double {
  // Reads the Long's bits as an unsigned 64-bit value. The top 53 bits are scaled by 2048 and the
  // low 11 bits are added, so -1L gives about 1.8446744073709552E19.
  return (value ushr 11).toDouble() * 2048 + (value and 0x7ffL)
}

public fun checkElementsNotNull(count: Int, array: Array<Any?>) {
  // Only the first count slots are checked, and the error names the first null index.
  for (index in 0 until count) {
    if (array[index] == null) {
      throw NullPointerException("at index $index")
    }
  }
}
