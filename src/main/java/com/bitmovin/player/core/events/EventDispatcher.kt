/*
 * Keeps two subscription tables, one for public events keyed by event class and split into
 * internal and external listener lists, and one for private events, each guarded by its own fair
 * read-write lock. Registration wraps an action in a subscription and rebuilds that class's lists
 * under the write lock. Removal filters the action out of one class, or out of every class that
 * holds it. dispatch gathers matching public listeners under the read lock, applying the lasting
 * filters plus pending one-time filters, then runs each listener outside the lock and reposts any
 * failure to the main handler.
 */
package com.bitmovin.player.core.events

import android.os.Handler
import com.bitmovin.player.api.event.Event
import java.util.HashMap
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write
import kotlin.reflect.KClass

/**
 * Encapsulates event subscriptions and their dispatching. Public events are observed through
 * [ListenableEventEmitter], kept apart as internal and external subscriptions, while private events
 * are observed through [PrivateEventSubscriber].
 */
internal abstract class EventDispatcher<T : Event, I : PrivateEvent>(
    private val mainHandler: Handler?,
) : ListenableEventEmitter<T>, PrivateEventSubscriber<I> {
    /**
     * Fair mode grants the lock roughly in arrival order; public and private tables use separate
     * locks so work on one never waits on the other.
     */
    private val eventLock = ReentrantReadWriteLock(true)
    private val playerLock = ReentrantReadWriteLock(true)
    /**
     * Each public event class maps to one holder whose internal and external lists are replaced
     * with new lists on every add or remove, never changed in place.
     */
    private val eventSubscriptions = HashMap<KClass<out Event>, SubscriptionHolder<out Event>>()
    private val playerSubscriptions = HashMap<KClass<out PrivateEvent>, MutableList<PrivateSubscription<out PrivateEvent>>>()
    private val eventFilters = mutableListOf<(KClass<out Event>) -> Boolean>()
    /**
     * Filters added here apply to the next dispatch only, which takes and clears them.
     */
    private val oneTimeEventFilters = mutableListOf<(KClass<out Event>) -> Boolean>()

    /**
     * Appends to the external list when external is true, otherwise to the internal list, keeping
     * the other list as it was; a class with no holder yet starts from two empty lists.
     */
    private fun <E : T> addEventListener(eventClass: KClass<E>, subscription: Subscription<E>, external: Boolean) {
        eventLock.write {
            val holder = eventSubscriptions.findHolder(eventClass)
            eventSubscriptions[eventClass] = if (external) {
                SubscriptionHolder(holder?.internal ?: emptyList(), (holder?.external ?: emptyList()) + subscription)
            } else {
                SubscriptionHolder((holder?.internal ?: emptyList()) + subscription, holder?.external ?: emptyList())
            }
        }
    }

    /**
     * Drops every entry whose action equals the given one from both lists, so a listener added
     * twice goes in one call; the class keeps an emptied holder rather than losing its key.
     */
    private fun <E : T> removeEventListener(eventClass: KClass<E>, subscription: Subscription<E>) {
        eventLock.write {
            // This return leaves the whole method, and the write block still releases the lock on
            // the way out.
            val holder = eventSubscriptions.findHolder(eventClass) ?: return
            eventSubscriptions[eventClass] = SubscriptionHolder(
                holder.internal.filter { it.action != subscription.action },
                holder.external.filter { it.action != subscription.action },
            )
        }
    }

    /**
     * Same filtering as removeEventListener, applied to every class whose holder findEntries
     * reports as containing this action.
     */
    private fun <E : T> removeFromEventListeners(subscription: Subscription<E>) = eventLock.write {
        eventSubscriptions.findEntries(subscription.action).forEach { (eventClass, holder) ->
            eventSubscriptions[eventClass] = SubscriptionHolder(
                holder.internal.filter { it.action != subscription.action },
                holder.external.filter { it.action != subscription.action },
            )
        }
    }

    /**
     * Appends to this class's private list, starting from whatever getPrivateSubscriptions returns
     * for it.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <E : I> addPlayerListener(eventClass: KClass<E>, subscription: PrivateSubscription<E>) = playerLock.write {
        // since [playerSubscriptions] private the actions are guaranteed to have the right types
        playerSubscriptions[eventClass] = (playerSubscriptions.getPrivateSubscriptions(
            eventClass,
        ) + subscription) as MutableList<PrivateSubscription<out PrivateEvent>>
    }

    /**
     * Replaces the list of every private event class that holds the action with a copy that lacks
     * it.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <E : I> removeFromPlayerListeners(subscription: PrivateSubscription<E>) = playerLock.write {
        val matches = playerSubscriptions.findPrivateEntries(subscription.action)
        // since [playerSubscriptions] private the actions are guaranteed to have the right types
        matches.forEach { (eventClass, subscriptions) ->
            playerSubscriptions[eventClass] =
                subscriptions.filter { it.action != subscription.action } as MutableList<PrivateSubscription<out PrivateEvent>>
        }
    }

    /**
     * Removes the action from all public event classes at once, whichever list it sits in.
     */
    override fun <E : T> off(action: (E) -> Unit) =
        removeFromEventListeners(Subscription(action))

    override fun <E : I> subscribeIf(action: (E) -> Unit) =
        removeFromPlayerListeners(PrivateSubscription(action))

    override fun addSubscriptionFilter(predicate: (KClass<out Event>) -> Boolean) {
        eventLock.write { eventFilters.add(predicate) }
    }

    override fun removeSubscriptionFilter(predicate: (KClass<out Event>) -> Boolean) {
        eventLock.write { eventFilters.remove(predicate) }
    }

    override fun addOneTimeSubscriptionFilter(filter: (KClass<out Event>) -> Boolean) {
        eventLock.write { oneTimeEventFilters.add(filter) }
    }

    protected fun <E : T> dispatch(event: E) {
        // One-time filters are taken and cleared before reading, so each one applies to exactly
        // one dispatch, even one that finds no listeners.
        val oneTimeFilters = eventLock.write { oneTimeEventFilters.toList().also { oneTimeEventFilters.clear() } }
        // The read lock is released before any listener runs, so listeners can change
        // subscriptions and the one-shot removal below can take the write lock; a held read lock
        // cannot be upgraded and would block it.
        eventLock.read {
            eventSubscriptions.getSubscriptionsFor(event, eventFilters + oneTimeFilters)
        }.takeIf { it.isNotEmpty() }?.forEach {
            // Set again before each listener, so each one sees the time it was called.
            event.timestamp = System.currentTimeMillis()
            runCatching {
                @Suppress("UNCHECKED_CAST")
                (it as Subscription<E>).action.invoke(event)
                // A one-shot subscription from next is removed only after its action returns
                // normally.
                if (it.removeAfterExecution) {
                    removeEventListener(event.getClassKey(), it)
                }
            }.onFailure { throwable ->
                mainHandler?.post { // rethrow the throwable on the main thread
                    throw throwable.cause ?: throwable
                }
            }
        }
    }

    override fun <E : T> off(eventClass: KClass<E>, action: (E) -> Unit) =
        removeEventListener(eventClass, Subscription(action))

    /**
     * addSubscription files the listener as external and on files it as internal; both stay until
     * off removes them.
     */
    override fun <E : T> addSubscription(eventClass: KClass<E>, action: (E) -> Unit) =
        addEventListener(eventClass, Subscription(action), true)

    override fun <E : T> on(eventClass: KClass<E>, action: (E) -> Unit) =
        addEventListener(eventClass, Subscription(action), false)

    /**
     * Registers an internal listener that dispatch removes after its first call that returns
     * normally.
     */
    fun <E : T> next(eventClass: KClass<E>, action: (E) -> Unit) =
        addEventListener(eventClass, Subscription(action, removeAfterExecution = true), false)

    override fun <E : I> subscribeTo(eventClass: KClass<E>, action: (E) -> Unit) =
        addPlayerListener(eventClass, PrivateSubscription(action))
}
