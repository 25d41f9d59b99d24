package layoutparams

/**
 * One side's margin for g_2.Z0: side 0 top, 1 bottom, 2 start, 3 end. A null px leaves that side
 * as it is.
 */
class SpacingValue(val side: Int, val px: Int?)
