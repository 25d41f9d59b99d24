package messages

/** A message for the reader's user, such as the status of a chapter load (ChaptersLoadedHandler). */
class ErrorMessage @JvmOverloads constructor(@JvmField var text: String = "")
