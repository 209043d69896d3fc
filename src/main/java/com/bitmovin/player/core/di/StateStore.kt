package com.bitmovin.player.core.di

import com.bitmovin.player.core.registry.StateAlreadyRegisteredException
import com.bitmovin.player.core.registry.StateNotFoundException
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write
import kotlin.reflect.KClass

/**
 * Default thread-safe state registry.
 */
class StateStore : ComponentRegistry {
    /**
     * A fair lock grants waiting threads in arrival order.
     */
    private val lock = ReentrantReadWriteLock(true)
    private val states = mutableMapOf<StoreRegistration, State<*>>()

    /**
     * Resolve a required state by class and optional ID.
     */
    override fun <T : State<*>> resolve(stateClass: KClass<T>, storeId: String?): T =
        lock.read {
            // Throws rather than returning null, so callers can rely on the state existing.
            states.findState(stateClass, storeId) ?: throw StateNotFoundException(stateClass, storeId)
        }

    /**
     * Resolve an optional state by class and optional ID.
     */
    override fun <T : State<*>> resolveOptional(stateClass: KClass<T>, storeId: String?): T? =
        lock.read {
            states.findState(stateClass, storeId)
        }

    /**
     * Apply an action by routing it to the matching state.
     */
    override fun dispatch(action: Action) {
        // Actions of other subclasses are ignored here but their children are still dispatched.
        when (action) {
            is SetAction -> applyPlayerAction(this, action)
            is PlaybackAction -> applyPlaybackAction(this, action)
            is SourceAction -> applySourceAction(this, action)
        }
        // Dispatching happens outside the lock, so a reducer may call back into the store.
        action.children.forEach(::dispatch)
    }

    /**
     * Register a new state.
     */
    override fun addState(state: State<*>) =
        lock.write {
            // The key uses the runtime class, so a subclass instance is not found when resolving
            // by its parent class.
            val registration = StoreRegistration(
                stateClass = state::class,
                storeId = state.id,
            )
            // Duplicates fail instead of replacing, so an existing state is never silently
            // overwritten.
            if (states.containsKey(registration)) {
                throw StateAlreadyRegisteredException(state, state.id)
            }
            states[registration] = state
        }

    /**
     * Remove a registered state, if present.
     */
    override fun removeState(stateClass: KClass<out State<*>>, storeId: String?) {
        lock.write {
            // The read lock is reentrant inside the write lock; removing an absent state does
            // nothing.
            resolveOptional(stateClass, storeId) ?: return@write
            states.remove(StoreRegistration(stateClass, storeId))
        }
    }
}
