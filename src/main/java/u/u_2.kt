/*
 * Replays the recorded changes on a writer opened from slotHolder, closes that writer, and then
 * passes slotHolder and keyInfo's result for it into slots.
 */
package u

import kotlin.jvm.internal.Lambda

class u_2(
    private val slotHolder: b2_2,
    private val keyInfo: d_2,
    private val changes: ArrayList<Function3<e_2, c2_2, e0_2, Any?>>
) : Lambda<Unit>(3), Function3<e_2, c2_2, e0_2, Unit> {

    override fun invoke(applier: e_2, slots: c2_2, rememberManager: e0_2) {
        // Apply the recorded changes to the held slots before moving them
        val writer = slotHolder.g()
        try {
            for (index in 0 until changes.size) {
                changes[index].invoke(applier, writer, rememberManager)
            }
        } finally {
            writer.e()
        }
        // Because this is a post-increment, the block runs only when m was 0 before the call, and
        // m stays incremented afterwards.
        if (slots.m++ == 0) {
            slots.p.d(slots.m() - slots.f - slots.g)
        }
        slots.r(slotHolder, keyInfo.a(slotHolder))
        slots.j()
    }
}
