package reader

import androidx.lifecycle.ViewModelProvider
import com.bellador.reader.ui.activity.ReaderActivity
import readerevents.OpenBookEvent as BookLoadedEvent
import app.reader.events.EventHolder
import app.viewmodel.ViewModelFactory
import org.greenrobot.eventbus.EventBus

/**
 * Lazy initializer lambda for [ReaderActivity].
 *
 * - 0 -- posts a [BookLoadedEvent] with the current book.
 * - any other value -- creates the [ReaderViewModel] via [ViewModelProvider] with [ViewModelFactory].
 */
class ReaderLazyLambda(
    private val activity: ReaderActivity,
    private val value: Int,
) : () -> Any {
    /**
     * 0 posts a BookLoadedEvent built from the view model's current fields and returns the result
     * of EventBus.getDefault().post. Any other value returns the activity's ReaderViewModel from ViewModelProvider,
     * the same instance on every call for this owner.
     */
    override fun invoke(): Any {
        return when (value) {
            0 -> {
                EventBus.getDefault().post(
                    EventHolder(
                        BookLoadedEvent(
                            activity, activity.viewModel.localBookInfo,
                            activity.viewModel.lastMessage,
                            activity.viewModel.isSynced,
                        ),
                    ),
                )
            }

            else -> {
                ViewModelProvider(activity, ViewModelFactory(ReaderViewModelFactory))[ReaderViewModel::class.java]
            }
        }
    }
}
