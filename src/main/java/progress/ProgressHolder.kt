package progress

/** Something that shows a progress fraction an animator drives (see AnimatorUpdateDispatcher case 5). */
interface ProgressHolder {
    fun setProgress(progress: Float)
}
