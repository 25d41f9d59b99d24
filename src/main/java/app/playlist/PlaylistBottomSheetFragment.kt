/*
 * Shows a bottom sheet with the current book's name, its chapter list and a close button.
 * onCreateView inflates the layout and wraps the three views in a PointItemBinding, and
 * onViewCreated then fills them in, so onCreateView must run first. The chapters come from the
 * AudioPlayerViewModel's queue. The book name, book id and playing index come from
 * AudioBookManager.state. The view model lives in the activity's store, so the fragment reads the
 * same player state as the activity.
 */
package app.playlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.RecyclerView
import app.audio_book.sync.AudioPlayerViewModel
import app.audio_book.sync.ViewModelOwnerLambda
import app.audiobook3.AudioBookManager
import app.runtime.ActionLambda
import app.databinding2.PointItemBinding
import app.player.ui.ClickDispatcher
import com.bellador.app.R
import com.bellador.app.ui.custom_view.bellador.common.HelveticaTextView
import com.bumptech.glide.e_2

class PlaylistBottomSheetFragment : Fragment() {
    
    companion object {
        @JvmField
        val DEFAULT_INDEX = 0
    }
    
    /**
     * Set only in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bi: PointItemBinding
    
    /**
     * Created on first use and kept for the life of the fragment instance, so a recreated view
     * gets the same adapter back.
     */
    private val adapter by lazy(PlaylistAdapterFactory)
    
    /**
     * Scoped to requireActivity().viewModelStore, so every user of that store gets one shared
     * instance, and it outlives this fragment.
     */
    val viewModel by createViewModelLazy(
                            AudioPlayerViewModel::class,
                            { requireActivity().viewModelStore },
                            ViewModelOwnerLambda(this, 1),
        FragmentViewModelFactoryProvider(this))
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_audio_drive_mode_playlist_bottom_sheet, container, false)
        // Holds the ID currently being looked up, so the exception below names the first view that
        // was not found.
        var missingId = R.id.bookNameText
        val bookNameText = e_2.A(R.id.bookNameText, view) as HelveticaTextView?
        if (bookNameText != null) {
            missingId = R.id.chaptersPlaylistRV
            val chaptersPlaylistRV = e_2.A(R.id.chaptersPlaylistRV, view) as RecyclerView?
            if (chaptersPlaylistRV != null) {
                missingId = R.id.close
                val close = e_2.A(R.id.close, view) as AppCompatImageView?
                if (close != null) {
                    bi = PointItemBinding(view as ConstraintLayout, bookNameText, chaptersPlaylistRV, close, 1)
                    
                    return bi.root
                }
            }
        }
        // For example, if the first two lookups succeed and the close lookup yields null,
        // missingId is R.id.close and the message names that resource.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bi.apply {
            (thirdView as AppCompatImageView).setOnClickListener(
                ClickDispatcher(
                    this@PlaylistBottomSheetFragment,
                    20
                )
            )
            
            (firstView as HelveticaTextView).text = AudioBookManager.state.bookName
            
            (secondView as RecyclerView).also { rv ->
                val playlistAdapter = adapter
                val queue = viewModel.queue
                // When the queue is null, the adapter keeps whatever chapters it already held.
                if (queue != null) {
                    adapter.setChapters(AudioBookManager.state.bookId, queue)
                }
                val position = AudioBookManager.state.currentChapterRunningIndex
                // Scrolls only for indexes above 2; for indexes 0 to 2 the list keeps its current
                // scroll position.
                if (position > 2) {
                    rv.scrollToPosition(position)
                }
                
                // The old row is notified before playingPosition changes, so both rows rebind. For
                // example, moving from 3 to 7 redraws row 3 and then row 7.
                adapter.apply {
                    notifyItemChanged(playingPosition)
                    playingPosition = position
                    notifyItemChanged(position)
                }
                
                playlistAdapter.onCancelClick = ActionLambda(this@PlaylistBottomSheetFragment, 4)
                
                // The adapter is attached only after its data, playing row and cancel handler are
                // set.
                rv.adapter = playlistAdapter
            }
        }
    }
}
