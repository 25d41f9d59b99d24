/*
 * Handles two kinds of asynchronous result, chosen by the constructor used. The
 * AudioBookLibraryFragment form (type 0) takes a Boolean. On success it cancels WorkManager jobs
 * tagged for the book's download and shows the empty view if the adapter holds no items; on
 * failure it shows a short error toast. The ReaderActivity form (type 1) takes a list of scanned
 * barcodes. It opens the first barcode's URL as an email draft or a view intent, or falls back to
 * a zoomed image.
 */
package app.audiobook.library

import android.content.Intent
import android.net.Uri
import android.webkit.URLUtil
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.core2.ConnectionSpecSelector as ImageDetection
import app.databinding2.LibraryListBinding
import app.gesture.RegexPatterns
import com.bellador.app.R
import com.bellador.reader.ui.activity.ReaderActivity
import com.google.mlkit.vision.barcode.common.Barcode
import androidx.work.WorkManager
import unnamed.AppUtils
import logging.AppLogger

/**
 * The private constructor keeps type and extra paired. Type 0 always comes with a
 * LibraryListBinding and type 1 with an ImageDetection, which the casts in invoke rely on.
 */
class ReaderResultHandler private constructor(
    val type: Int,
    val owner: Any,
    val bookId: Long,
    val extra: Any
) : (Any?) -> Unit {

    constructor(activity: ReaderActivity, bookId: Long, imageDetection: ImageDetection) :
        this(1, activity, bookId, imageDetection)

    constructor(fragment: AudioBookLibraryFragment, binding: LibraryListBinding, bookId: Long) :
        this(0, fragment, bookId, binding)

    override fun invoke(value: Any?) {
        when (type) {

            0 -> {
                val success = value as Boolean

                if (success) {
                    val fragment = owner as AudioBookLibraryFragment

                    fragment.context
                        ?.let { WorkManager.getInstance(it) }
                        ?.cancelAllWorkByTag("book_download_$bookId")

                    // The empty view is only ever made visible here, never hidden.
                    if (fragment.adapter.itemCount == 0) {
                        val binding = extra as LibraryListBinding
                        binding.emptyView.visibility = android.view.View.VISIBLE
                    }

                } else {
                    // requireContext throws if the fragment is no longer attached when the failure
                    // arrives.
                    val fragment = owner as Fragment

                    Toast.makeText(
                        fragment.requireContext(),
                        fragment.getString(R.string.something_went_wrong),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val barcodes = value as List<Barcode>

                val activity = owner as ReaderActivity

                // Loading is hidden before any branch runs, so it also ends on the fallback path.
                activity.hideLoading()

                AppUtils.logElapsed(bookId, "ReaderX End qr code")

                // Only the first barcode counts, so a list of three still acts on one. An empty
                // list or a barcode without a url gives null.
                val barcodeValue = barcodes.firstOrNull()?.url?.url

                AppLogger.log("ReaderX clicked barcode size ${barcodes.size} url : $barcodeValue")

                // A null, empty or invalid value falls back to showing the detected image zoomed.
                if (barcodeValue.isNullOrEmpty() || !URLUtil.isValidUrl(barcodeValue)) {
                    val image = extra as ImageDetection
                    activity.showZoomedImage(image)

                } else if (RegexPatterns.email.matcher(barcodeValue).matches()) {
                    // ACTION_SENDTO with a mailto URI asks for an app that composes email to that
                    // address.
                    val intent = Intent(Intent.ACTION_SENDTO)
                    intent.data = Uri.parse("mailto:$barcodeValue")
                    activity.startActivity(intent)

                } else {
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(barcodeValue)
                    )
                    activity.startActivity(intent)
                }
            }
        }
    }
}
