package updates

/** Runs one update of stored data; the block gathers the tasks that run once the update is done. */
interface DataUpdater {
    suspend fun update(block: CollectTasksBlock)
}
