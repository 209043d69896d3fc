/*
 * Extends EventEmitter3 with one method that registers an EventEmitter2 listener.
 */
package com.bitmovin.player.core.events;

public interface ListenerRegistry extends EventEmitter3
{
	void addListener(EventEmitter2 onUpdate);
}
