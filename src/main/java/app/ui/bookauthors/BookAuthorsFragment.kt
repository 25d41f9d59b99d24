/*
 * Shows a list of authors passed in the fragment arguments: onCreate reads them into authors, and
 * setupViews hands them to the RecyclerView adapter and adds item spacing.
 */
package app.ui.bookauthors

import android.os.Bundle
import app.basefragment.BaseFragment
import app.databinding2.AuthorsBinding
import app.text2.ItemSpacing
import com.bellador.app.R
import com.bellador.app.model.api.response.author.AuthorResponse

class BookAuthorsFragment : BaseFragment() {
    private lateinit var bi: AuthorsBinding
    private lateinit var authors: List<AuthorResponse>

    override val layoutId = R.layout.fragment_book_authors

    override fun setupViews() {
        bi = requireBinding() as AuthorsBinding
        bi.fragment = this
        bi.recyclerView.adapter = BookAuthorsAdapter(authors)
        bi.recyclerView.addItemDecoration(ItemSpacing(8, true, true))
    }

    override val screenName: String? = null

    fun hasToolbar(): Boolean = false

    override fun getMenuRes(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The list is required, because requireArguments throws when there are no arguments, and a
        // missing authorsArg entry gives null, which fails the cast to a non-null List.
        authors = requireArguments().getParcelableArrayList<AuthorResponse>("authorsArg") as List<AuthorResponse>
    }

}
