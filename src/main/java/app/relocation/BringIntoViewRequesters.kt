package app.relocation

/** Holds all registered [BringIntoViewRequesterNode]s. */
class BringIntoViewRequesters {
    val requesters = k0.e_2(arrayOfNulls<BringIntoViewRequesterNode>(16))

    /** Brings [rect] into view through each registered node in turn. */
    suspend fun bringIntoView(rect: a1.c_2?) {
        val nodes = requesters.d
        val size = requesters.f
        // Every node receives the same rect, including null, one after another in list order.
        for (i in 0 until size) {
            n.d0.e(nodes[i] as BringIntoViewRequesterNode) { rect }
        }
    }
}
