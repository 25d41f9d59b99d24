package app.search

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.callback.FunctionObserver
import app.player.ui.ReaderAdapter
import app.reader.adapter.SearchClickListener
import app.reader.databinding.SearchBindingBase
import app.reader.ui.BaseReaderFragment
import app.ui.util.RegistrationTextWatcher
import app.viewmodel.ViewModelFactory
import com.bellador.app.R

/**
 * The reader's in-book search: every change of the search field searches the open book's
 * chapters (SearchResultLiveData), and a tapped result moves the reader to it.
 */
class SearchFragment : BaseReaderFragment(), SearchClickListener {

    /** Scoped to this screen, so a search in progress ends with it. */
    val searchViewModel: SearchResultLiveData by lazy {
        ViewModelProvider(this, ViewModelFactory(SearchStateFactory))[SearchResultLiveData::class.java]
    }

    override fun getLayoutId(): Int = R.layout.reader_fragment_search

    override fun initViews() {
        val bi = binding as SearchBindingBase
        bi.searchListener = this
        bi.resultRecycler.layoutManager = LinearLayoutManager(context)
        val book = getReaderActivity().getViewModel().resource
        bi.searchBar.addTextChangeListener(RegistrationTextWatcher(this, book))
        searchViewModel.toast.observe(viewLifecycleOwner, FunctionObserver(13, SearchResultHandler(this, 0)))
        searchViewModel.feedback.observe(viewLifecycleOwner, FunctionObserver(13, SearchResultHandler(this, 1)))
        searchViewModel.liveData.observe(viewLifecycleOwner, FunctionObserver(13, SearchResultHandler(this, 2)))
    }

    /** Lists the matching sentences, highlighting [words]; the label shows how many there are. */
    fun showResults(results: ArrayList<out Any?>, words: ArrayList<String>?) {
        val bi = binding as SearchBindingBase
        bi.resultRecycler.adapter = ReaderAdapter(results, getReaderActivity(), words ?: arrayListOf<String>(), this)
        bi.emptyLabel.text = results.size.toString()
        bi.progressBar.visibility = android.view.View.GONE
    }
}
