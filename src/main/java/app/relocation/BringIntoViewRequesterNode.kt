package app.relocation

import u0.o_2

/** Adds itself to [holder] on attach and removes itself again on detach. */
class BringIntoViewRequesterNode : o_2() {
    var holder: BringIntoViewRequesters? = null

    override fun p0(): Boolean = false

    override fun s0() {
        val current = holder
        // Removed first so the node is listed only once.
        current?.requesters?.j(this)
        current?.requesters?.b(this)
        holder = current
    }

    /**
     * holder is not cleared on detach, so a later s0 adds the node back to the same holder.
     */
    override fun t0() {
        holder?.requesters?.j(this)
    }
}
