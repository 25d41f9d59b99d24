/*
 * Runs one of many tasks on a single source object, chosen by mode, when invoked with no
 * arguments. Some modes build and return a value, such as a fragment-scoped ViewModel, a database
 * helper, a registered data-store file or a packed number. The rest call runAction for its side
 * effect and return Unit, and computeInt serves modes 15 and 16. Mode and source are fixed at
 * construction, and each branch casts source to the type it expects, so a mismatched pair fails
 * with a cast exception when invoked.
 */
package app.runtime

import android.content.Intent
import android.database.sqlite.SQLiteOpenHelper
import android.os.Build
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.widget.NumberPicker
import androidx.compose.ui.viewinterop.ViewFactoryHolder
import androidx.lifecycle.ViewModelProvider
import addquote.AddQuoteViewModel
import addquote.QuoteViewModelInitializer
import app.model.audiobook.AudioBookItem
import app.audiobook.library.AudioBookLibraryFragment
import app.audiobook.library.AudioBookLibraryViewModel
import app.audiobook.library.LibraryFactoryLambda
import app.audiobook3.AudioBookManager
import app.auth.state.NavigateHome
import app.auth.state.SetLoading
import app.book.navigation.AppNavigator
import app.book.navigation.NavigationTracker
import app.bookdetails.BookDetailsViewModel as BookViewModel
import app.bookpage.BookViewModelInitializer
import app.books.BooksViewModel
import app.books.ViewModelInitializer
import app.books.WriterBooksFragment
import app.category.BooksViewModel as CategoryViewModel
import app.category.CategoryViewModelInitializer
import app.category.SingleCategoryFragment
import app.component.ComponentHelper
import app.database.cursor.CursorDatabaseHelper
import app.database.cursor.DatabaseConfig
import app.databinding2.SimilarBooksBinding as DatePickerBinding
import app.dialog.WheelCalendarDialog
import app.drivemode.DriveModeSelectionFragment
import app.viewmodel.ViewModelFactory as BookViewModelFactory
import app.viewmodel.ViewModelFactory
import app.input.InputHolder
import pelsafen.ObjectWrapper
import unnamed.ErrorLogger
import app.model.chapter.ChapterDetail
import app.navhost.NavigationFinder
import app.navigation.NavControllerSnapshot
import app.navigation.NavigationController
import app.registration.CreatingAccountFirstStepFragment
import app.registration.SecondStepFragment
import filestore.FileStore
import app.tree.LayoutNode
import app.tree.Limits
import app.tree.SlotContext
import app.tree.ViewState
import app.util4.AppUtils
import app.window.WindowKey
import com.bellador.app.R
import com.bellador.app.model.api.response.book.BookResponseUtils
import com.bellador.app.repo.network.workTask.DownloadWorker
import com.bellador.app.ui.activities.auth.LoginActivity
import com.bellador.app.ui.activities.cusom_webview.WebViewActivity
import com.bellador.app.ui.custom_view.bellador.common.HelveticaTextView
import com.bellador.app.ui.custom_view.headers.RegistrationEditTextView
import com.bellador.app.ui.fragments.add.quote.AddQuotePostFragment
import com.bellador.app.ui.fragments.auth.presentation.forgot_password.ForgotPasswordFragment
import com.bellador.app.ui.fragments.auth.presentation.signup.create_account.CreateAccountFragment
import com.bellador.app.ui.fragments.book.BookFragment
import com.bellador.app.ui.fragments.book_details.presentation.custom_views.BookDetailsInfoView
import kotlinx.coroutines.launch
import java.io.File
import java.math.BigInteger
import java.util.Calendar
import kotlin.jvm.internal.Lambda

class DeferredProvider(@JvmField val source: Any?, @JvmField val mode: Int) : Lambda<Any?>(0), () -> Any? {

    /**
     * Mode 15 returns the current Calendar year (field 1 is YEAR) minus the dialog's theme value,
     * so a theme of 18 gives the year eighteen years back. Mode 16 reaches the else branch, which
     * reads the context of a RegistrationEditTextView and returns the result of g_2.t called with
     * 85.0F.
     */
    fun computeInt(): Int {
        when (mode) {
            15 -> {
                return Calendar.getInstance().get(1) - (source as WheelCalendarDialog).theme
            }
            else -> {
                val context = (source as RegistrationEditTextView).context
                return com.bumptech.glide.g_2.t(85.0F, context)
            }
        }
    }

    /**
     * Branches that return Unit after runAction exist only for their side effect, and runAction
     * switches on the same mode again.
     */
    override fun invoke(): Any? {
        when (mode) {
            0 -> {
                runAction()
                return Unit
            }
            1 -> {
                runAction()
                return Unit
            }
            2 -> {
                runAction()
                return Unit
            }
            3 -> {
                runAction()
                return Unit
            }
            4 -> {
                runAction()
                return Unit
            }
            5 -> {
                runAction()
                return Unit
            }
            6 -> {
                // A new connection is created for the holder's view on every call, with fullEditor
                // set to false.
                val view = (source as InputHolder).view
                return BaseInputConnection(view, false)
            }
            7 -> {
                runAction()
                return Unit
            }
            8 -> {
                // The path is checked and added under one lock, so two concurrent callers cannot
                // both register the same absolute path. A path that is already present throws
                // IllegalStateException; otherwise the path is recorded and the file is returned.
                val file = (source as FileStore).produceFile.invoke()
                val path = file.absolutePath
                synchronized(FileStore.ACTIVE_FILES_LOCK) {
                    val activeFiles = FileStore.ACTIVE_FILES
                    activeFiles.contains(path).takeIf { it }?.also {
                        throw IllegalStateException("There are multiple DataStores active for the same file: $file. You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).")
                    }
                    activeFiles.add(path)
                }
                return file
            }
            9 -> {
                val controller = source as NavigationController
                return NavControllerSnapshot(controller.graph, controller.backStack)
            }
            10 -> {
                val config = source as DatabaseConfig
                // The no-backup directory is used only on API 23 (M) and above, and only when the
                // name is non-null and useNoBackupDirectory is set. Otherwise the name is passed
                // through unchanged, including null.
                val helper: SQLiteOpenHelper = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && config.name != null && config.useNoBackupDirectory) {
                    val file = File(config.context.noBackupFilesDir, config.name!!)
                    CursorDatabaseHelper(config.context, file.absolutePath, ObjectWrapper(null, 14), config.callback, config.allowDataLoss)
                } else {
                    CursorDatabaseHelper(config.context, config.name, ObjectWrapper(null, 14), config.callback, config.allowDataLoss)
                }
                // Write-ahead logging follows the config flag and is applied to whichever helper
                // was built.
                helper.setWriteAheadLoggingEnabled(config.writeAheadLogging)
                return helper
            }
            11 -> {
                val key = source as WindowKey
                // Packs three parts as ((high shl 32) or middle) shl 32 or low. For example,
                // high=1, middle=2 and low=3 give 18446744073709551616 + 8589934592 + 3 =
                // 18446744082299486211.
                return BigInteger.valueOf(key.high).shiftLeft(32)
                    .or(BigInteger.valueOf(key.middle)).shiftLeft(32)
                        .or(BigInteger.valueOf(key.low))
            }
            12 -> return NavigationTracker((source as DownloadWorker).context)
            13 -> {
                runAction()
                return Unit
            }
            14 -> {
                runAction()
                return Unit
            }
            15 -> return computeInt()
            16 -> return computeInt()
            17 -> {
                // ViewModelProvider returns the instance this fragment already holds if one
                // exists, so repeated calls share one view model, and the factory runs only on
                // first creation. Modes 21, 26, 28 and the else branch use the same lookup with
                // their own fragment, factory and class.
                val numb = source as AddQuotePostFragment
                val factory = QuoteViewModelInitializer
                return ViewModelProvider(numb, ViewModelFactory(factory)).get(AddQuoteViewModel::class.java)
            }
            18 -> {
                runAction()
                return Unit
            }
            19 -> {
                runAction()
                return Unit
            }
            20 -> {
                val binding = (source as DriveModeSelectionFragment).binding
                val date = binding.secondText as HelveticaTextView
                val mainPage = binding.thirdText as HelveticaTextView
                // Maps the binding's secondText view to 0 and its thirdText view to 2.
                return mapOf(date to 0, mainPage to 2)
            }
            21 -> return (source as AudioBookLibraryFragment).run {
                ViewModelProvider(this, ViewModelFactory(LibraryFactoryLambda.VIEW_MODEL_FACTORY)).get(AudioBookLibraryViewModel::class.java)
            }
            22 -> {
                runAction()
                return Unit
            }
            23 -> {
                runAction()
                return Unit
            }
            24 -> {
                runAction()
                return Unit
            }
            25 -> {
                runAction()
                return Unit
            }
            26 -> {
                val fragment = source as BookFragment
                val initializer = BookViewModelInitializer
                return ViewModelProvider(fragment, BookViewModelFactory(initializer)).get(BookViewModel::class.java)
            }
            27 -> {
                runAction()
                return Unit
            }
            28 -> {
                val fragment = source as WriterBooksFragment
                val initializer = ViewModelInitializer
                return ViewModelProvider(fragment, ViewModelFactory(initializer)).get(BooksViewModel::class.java)
            }
            else -> {
                // Any mode not matched above, including values over 28 or negative ones, expects a
                // SingleCategoryFragment.
                val fragment = source as SingleCategoryFragment
                val initializer = CategoryViewModelInitializer
                return ViewModelProvider(fragment, ViewModelFactory(initializer)).get(CategoryViewModel::class.java)
            }
        }
    }

    /**
     * Holds the side effects for the Unit-returning modes of invoke. Mode 27 has no case of its
     * own and falls to the else branch, which fires the BookDetailsInfoView author-name listener
     * if one is set.
     */
    fun runAction() {
        when (mode) {
            0 -> {
                val vm = source as StateObserver
                // Each entry passes every pending value to its callback in list order and then
                // clears the list, so a value is delivered once per drain. Entries with no pending
                // values are skipped.
                val values = vm.pendingCallbacks
                val size = values.size
                if (size > 0) {
                    val array = values.items
                    for (i in 0 until size) {
                        val entry = array[i] as CallbackEntry
                        val pending = entry.pendingValues
                        if (pending.isNotEmpty()) {
                            pending.forEach { entry.callback.invoke(it) }
                            pending.clear()
                        }
                    }
                }
            }
            1 -> {
                val node = source as LayoutNode
                val children = node.children()
                val size = children.size
                if (size > 0) {
                    val array = children.items
                    for (i in 0 until size) {
                        val child = array[i] as LayoutNode
                        // Before the flush, each child saves its depth, is given Int.MAX_VALUE as
                        // a marker and has its dirty flag cleared. After the flush, a changed
                        // depth shows the child was moved, and a marker that is still in place
                        // shows it was not placed again.
                        child.previousDepth = child.currentDepth
                        child.currentDepth = Int.MAX_VALUE
                        child.flags.dirty = false
                    }
                }
                node.owner.coordinator().flush()
                // The child list is read again because the flush can change it.
                val flushedChildren = node.children()
                val flushedSize = flushedChildren.size
                if (flushedSize > 0) {
                    val array = flushedChildren.items
                    for (i in 0 until flushedSize) {
                        val child = array[i] as LayoutNode
                        // The node is marked dirty and notified once for each changed child, so
                        // this can run several times in one pass. A child still at Int.MAX_VALUE
                        // is reset, and every child's pending flag then takes whatever dirty value
                        // the flush left.
                        if (child.previousDepth != child.currentDepth) {
                            node.markDirty()
                            node.notifyChange()
                            if (child.currentDepth == Int.MAX_VALUE) child.resetState()
                        }
                        child.flags.pending = child.flags.dirty
                    }
                }
            }
            // Releases the parent when one exists; a null parent makes this a no-op.
            2 -> (source as SlotContext).parent?.release()
            3 -> (source as (Any?) -> Any?).invoke(SlotContext.EMPTY)
            4 -> {
                ComponentHelper.assertReady(source)
                val limit = Limits.defaultValue
                throw NullPointerException()
            }
            5 -> {
                BookResponseUtils.checkNullable((source as ViewState).value)
                throw NullPointerException()
            }
            7 -> {
                val holder = source as ViewFactoryHolder<View>
                val view = holder.typedView
                // The update block runs only once the holder has a typed view; before that, the
                // call does nothing.
                if (view != null) {
                    holder.updateBlock.invoke(view)
                }
            }
            13 -> {
                // Builds a plain-text send intent that carries the activity's url and shows it
                // through a chooser.
                val intent = Intent("android.intent.action.SEND").apply {
                    type = "text/plain"
                    putExtra("android.intent.extra.SUBJECT", "")
                }
                val activity = source as WebViewActivity
                intent.putExtra("android.intent.extra.TEXT", activity.url)
                activity.startActivity(Intent.createChooser(intent, ""))
            }
            14 -> {
                val binding = source as DatePickerBinding
                // The month comes from includeThree and the year from rootLayout. Calendar months
                // start at 0, so a month value of 1 means February, and the day picker's maximum
                // becomes 29 in a leap year and 28 otherwise.
                val selectedMonth = (binding.includeThree as NumberPicker).value
                val selectedYear = (binding.rootLayout as NumberPicker).value
                val calendar = Calendar.getInstance()
                // Start from the first day so a shorter month does not roll over into the next one.
                calendar.set(5, 1)
                calendar.set(1, selectedYear)
                calendar.set(2, selectedMonth)
                (binding.includeTwo as NumberPicker).maxValue = calendar.getActualMaximum(5)
            }
            18 -> {
                AppNavigator.openWriterPage(AppUtils.asFragmentActivity(null), (source as AudioBookItem).entity.authorId)
            }
            19 -> {
                val item = source as ChapterDetail
                // The index is widened to Long for the launched task. When AudioBookManager has no
                // scope, nothing is launched.
                val index = item.index.toLong()
                val extension = item.extension
                val scope = AudioBookManager.scope
                if (scope != null) {
                    scope.launch(block = app.audiobook3.CacheFileDeleter(extension, index, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                }
            }
            22 -> {
                val fragment = source as ForgotPasswordFragment
                com.bumptech.glide.e_2.D(fragment).navigateUp()
            }
            23 -> CreateAccountFragment.goBack(source as CreateAccountFragment)
            24 -> {
                val fragment = source as CreatingAccountFirstStepFragment
                val stepIndex = fragment.stepViewModel.page
                val events = fragment.stepViewModel.mutableState
                // The navigation event is emitted before loading is switched off.
                events.tryEmit(NavigateHome.instance)
                events.tryEmit(SetLoading(false))
            }
            25 -> {
                // Only a LoginActivity host leads anywhere. A failing controller lookup is logged
                // and treated as no controller, so the navigation to the phone-number dialog is
                // skipped instead of the exception propagating.
                val activity = (source as SecondStepFragment).activity as? LoginActivity
                if (activity != null) {
                    val controller = try {
                        NavigationFinder.find(activity)
                    } catch (e: Exception) {
                        ErrorLogger.log(e)
                        null
                    }
                    controller?.navigate(R.id.selectPhoneNumberFragmentDialog, null, null)
                }
            }
            else -> (source as BookDetailsInfoView).onAuthorNameClickedListener?.invoke()
        }
    }
}
