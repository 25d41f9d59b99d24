package semantics

/** The role a node plays (a button, an image...), as stored under SemanticsKeys.ROLE. */
class RoleValue(@JvmField val value: Any?)

/** What semantics properties are set on. */
interface SemanticsReceiver
