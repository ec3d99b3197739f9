/*
 * Runs one of several small bodies chosen by the kind field, with the captured target and the call
 * argument cast to the types that body needs. Kind 0 records a read into the current scope's read
 * set, and kinds 1 to 8 only unpack their values and forward them to Room helpers. Kinds 9 and 10
 * turn collection elements and map entries into text, and kind 11 looks up, loads and caches a
 * typeface. Kind 12 forwards a read to a composition, and any other kind shuts down a runner whose
 * effect job has ended.
 */
package app.dispatch

import android.graphics.Typeface
import androidx.room.AmbiguousColumnResolver
import androidx.room.CoroutinesRoom
import androidx.room.DatabaseConfiguration
import androidx.room.RoomConnectionManager
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.support.AutoClosingRoomOpenHelper
import collection.ValueTokenMap
import font.CachedTypeface
import font.FontCacheKey
import font.FontLoader
import runtime.ObservedComposition
import runtime.RecomposeRunner
import runtime.RunnerState
import sqlite.Connection
import sqlite.Statement
import sqlitesupport.SupportDatabase
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException

// Holder for several small function bodies. Each instance records which body
// it stands for (kind) and the captured receiver (target); invoke() switches
// on the kind and runs the matching body.
class LambdaDispatcher(
    val kind: Int,
    val target: Any?,
) : (Any?) -> Any? {

    /**
     * A target or arg of the wrong type for the kind fails with a ClassCastException before the
     * body runs. Bodies with no result return Unit.
     */
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                val observer = target as ReadObserver
                // The lock is held so that the current scope, token and read set are read and
                // updated as one step.
                synchronized(observer.lock) {
                    // Both !! checks throw a NullPointerException if a read arrives while no scope
                    // is active.
                    val scopeMap = observer.currentScopeMap!!
                    val scope = scopeMap.currentScope!!
                    val token = scopeMap.currentToken
                    var reads = scopeMap.currentReads
                    // the read set of the current scope is created on first use
                    if (reads == null) {
                        reads = ValueTokenMap()
                        scopeMap.currentReads = reads
                        // The new set is stored both as the current reads and under the scope, so
                        // later reads in this scope reuse it.
                        scopeMap.scopeReads.set(scope, reads)
                    }
                    scopeMap.recordRead(arg, token, scope, reads)
                }
                Unit
            }
            1 -> {
                AmbiguousColumnResolver.c(target as kotlin.jvm.internal.t_2, arg as List<*>)
            }
            2 -> {
                CoroutinesRoom.Companion.a(target as Callable<*>, arg as Connection)
            }
            3 -> {
                RoomConnectionManager.a(target as RoomConnectionManager, arg as SupportDatabase)
            }
            4 -> {
                RoomDatabase.c(target as RoomDatabase, arg as DatabaseConfiguration)
            }
            5 -> {
                RoomDatabase.a(target as Function0<*>, arg as Connection)
            }
            6 -> {
                RoomSQLiteQuery.b(target as RoomSQLiteQuery, arg as Statement)
            }
            7 -> {
                AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.j(target as Locale, arg as SupportDatabase)
            }
            8 -> {
                // Unlike the other forwarding kinds, the captured value is passed second and the
                // argument first.
                val sql = target as String
                AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.Q(arg as SupportDatabase, sql)
            }
            9 -> {
                // A collection that holds itself prints "(this Collection)" for that element, so
                // building its text does not recurse without end.
                if (arg === target) "(this Collection)" else arg.toString()
            }
            10 -> {
                val entry = arg as Map.Entry<*, *>
                val map = target
                val key = entry.key
                val value = entry.value
                // For a map m holding the entry "a" to m, this yields "a=(this Map)".
                buildString {
                    append(if (key === map) "(this Map)" else key.toString())
                    append('=')
                    append(if (value === map) "(this Map)" else value.toString())
                }
            }
            11 -> {
                val cacheKey = arg as FontCacheKey
                val result: CachedTypeface
                val key = FontCacheKey(
                    cacheKey.font, cacheKey.weight,
                    cacheKey.style,
                    cacheKey.extra,
                )
                val loader = target as FontLoader
                val cache = loader.requestCache
                // A cacheable hit returns straight out of invoke. A hit that is not cacheable is
                // dropped so the font is loaded again.
                synchronized(cache.lock) {
                    val existingValue = cache.results.get(key)
                    if (existingValue != null) {
                        if (existingValue.cacheable) {
                            return existingValue.value
                        }
                        cache.results.remove(key)
                    }
                }
                // The load runs outside the lock, so a slow load does not block other lookups. Two
                // threads may load the same key at once.
                try {
                    val typeface: Typeface = loader.platformLoader.delegate
                        .loadTypeface(cacheKey.font, cacheKey.weight)
                    result = CachedTypeface(typeface)
                } catch (e: Exception) {
                    // Every load failure surfaces as an IllegalStateException with the original
                    // exception as its cause.
                    throw IllegalStateException("Could not load font", e)
                }
                synchronized(cache.lock) {
                    // Only the first stored result is kept, but each caller still returns the
                    // typeface it loaded itself.
                    if (cache.results.get(key) == null) {
                        cache.results.put(key, result)
                    }
                }
                result.value
            }
            12 -> {
                (target as ObservedComposition).recordRead(arg)
                Unit
            }
            else -> {
                // the effect job has ended: shut down at once, or start shutting
                // down and finish once the running job has completed
                val `this` = this.target as RecomposeRunner
                val cause = arg as Throwable?
                val cancellation = CancellationException("Recomposer effect job completed").apply {
                    initCause(cause)
                }
                // Each state change applies only while the state is still null.
                synchronized(`this`.lock) {
                    val continuation = `this`.effectJob
                    if (continuation == null) {
                        `this`.closeCause = cancellation
                        `this`.state.compareAndSet(null, RunnerState.ShutDown)
                    } else {
                        `this`.state.compareAndSet(null, RunnerState.ShuttingDown)
                        // The running job is cancelled, and the shutdown finishes in its
                        // completion callback.
                        continuation.cancel(cancellation)
                        `this`.workContinuation = null
                        continuation.onCompletion { _ ->
                            synchronized(`this`.lock) {
                                // On completion the original cause is stored rather than the
                                // wrapping cancellation.
                                `this`.closeCause = cause
                                `this`.state.compareAndSet(null, RunnerState.ShutDown)
                            }
                        }
                    }
                }
                Unit
            }
        }
    }
}
