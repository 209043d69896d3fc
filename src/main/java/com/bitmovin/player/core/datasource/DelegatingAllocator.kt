/*
 * Forwards every Allocator call to the allocator property, so the real allocator can be set or
 * swapped after this object has been handed out.
 */
package com.bitmovin.player.core.datasource

import com.google.android.exoplayer2.upstream.Allocation
import com.google.android.exoplayer2.upstream.Allocator

internal class DelegatingAllocator : Allocator {
    /**
     * Must be assigned before any other member is called, because reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var allocator: Allocator

    override fun allocate(): Allocation {
        return allocator.allocate()
    }

    override fun release(allocationNode: Allocator.AllocationNode) {
        allocator.release(allocationNode)
    }

    override fun trim() {
        allocator.trim()
    }

    override fun release(allocation: Allocation) {
        allocator.release(allocation)
    }

    override fun getIndividualAllocationLength(): Int {
        return allocator.individualAllocationLength
    }

    override fun getTotalBytesAllocated(): Int = allocator.totalBytesAllocated
}
