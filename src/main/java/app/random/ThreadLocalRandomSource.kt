/*
 * Supplies a PlatformRandom whose random is the calling thread's ThreadLocalRandom, looked up on
 * each read.
 */
package app.random

import randoms.PlatformRandom
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

public class ThreadLocalRandomSource : PlatformRandom() {
    override val random: Random
        get() = ThreadLocalRandom.current()
}
