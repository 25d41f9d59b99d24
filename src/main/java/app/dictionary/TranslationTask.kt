/*
 * Runs one of two background jobs on an AsyncTask, picked by mode and fixed at construction. In
 * translate mode, doInBackground sends the text to a web translation endpoint and returns the raw
 * response body. onPostExecute then parses the nested JSON array and reports either the joined
 * translation with the detected language's display name, or an error, to a
 * TranslationResultHandler. In the other mode, stagePhotos passes through the web URIs in the
 * Bundle's "media" array and uploads every other entry through the Graph API, waiting on a latch
 * until all entries are done. onPhotosStaged then rewrites "media" and points the WebDialogView at
 * the rebuilt dialog URL. The fields sl, payload, text and callback each hold a different type per
 * mode and are cast where used.
 */
package app.dictionary

import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import app.reader.settings2.TranslationLanguage
import com.facebook.AccessToken
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.GraphRequestAsyncTask as PendingRequest
import com.facebook.internal.ServerProtocol
import com.facebook.internal.Utility
import app.util5.AppUtils
import app.web.PhotoStageCallback
import app.web.WebDialogView
import com.facebook.FacebookException
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.UnsupportedEncodingException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CountDownLatch
import org.json.JSONArray
import org.json.JSONException
import translation.TranslationResultHandler

/**
 * Mode [TASK_TRANSLATE] translates a text; any other mode stages the photos of a web dialog.
 */
class TranslationTask : AsyncTask<Any?, Any?, Any?> {
    companion object
    {
        // This is the only value mode is compared against; the second constructor sets 1, which
        // sends both phases into their else branches.
        const val TASK_TRANSLATE = 0
    }

    /**
     * Both doInBackground and onPostExecute branch on this, so both phases take the same path.
     */
    val mode: Int
    /**
     * In translate mode this is the source language, always "auto" here; in staging mode it is the
     * dialog action appended after /dialog/ in the URL.
     */
    val sl: String
    /**
     * Holds the target language String or the dialog parameter Bundle, and is cast per mode, so a
     * mismatch throws ClassCastException.
     */
    val payload: Any?
    var text: Any?
    val callback: Any?

    constructor(targetLanguage: String, sourceText: String, handler: TranslationResultHandler) : super() {
        mode = TASK_TRANSLATE
        sl = "auto"
        payload = targetLanguage
        text = sourceText
        callback = handler
        // Starts the task at once with no params, so constructing the object is enough to request
        // a translation.
        execute()
    }
    /**
     * Unlike the translate constructor, this one does not call execute(), so starting the task is
     * left to the caller.
     */
    constructor(webDialog: WebDialogView, action: String, parameters: Bundle) : super() {
        mode = 1
        callback = webDialog
        sl = action
        payload = parameters
        // This empty error array means onPhotosStaged finds nothing to report unless stagePhotos
        // replaces it.
        text = arrayOfNulls<Exception>(0)
    }

    fun stagePhotos(vararg params: Void?): Array<String?>? {
        // This check is repeated inside the try so that any throwable from it reaches
        // CrashShieldHandler.handleThrowable.
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return null
        }
        try {
            if (CrashShieldHandler.isObjectCrashing(this)) {
                return null
            }
            // Without a media array the result is null, and onPhotosStaged reports that as a
            // staging failure.
            val mediaUris =
                (payload as Bundle).getStringArray("media") ?: return null
            val stagedUris = arrayOfNulls<String>(mediaUris.size)
            // Replaces the constructor's empty array with one error slot per media entry;
            // onPhotosStaged shows the first non-null one.
            text = arrayOfNulls<Exception>(mediaUris.size)
            // Web URIs count this down right away; for uploads the latch is handed to
            // PhotoStageCallback.
            val countDownLatch = CountDownLatch(mediaUris.size)
            val pendingRequests = ConcurrentLinkedQueue<PendingRequest>()
            val session = AccessToken.getCurrentAccessToken()
            return try {
                val lastIndex = mediaUris.size - 1
                // This visits indices 0 to lastIndex once each; three URIs give lastIndex 2 and
                // indices 0, 1 and 2. An empty array skips the loop, and the zero latch lets await
                // return an empty array at once.
                if (lastIndex >= 0) {
                    var i = 0

                    do {
                        val index = i++
                        if (this.isCancelled) {
                            val iterator: Iterator<*> = pendingRequests.iterator()

                            while (iterator.hasNext()) {
                                val request = iterator.next() as PendingRequest
                                request.cancel(true)
                            }

                            return null
                        }

                        val uri = Uri.parse(mediaUris[index])
                        // Web URIs need no upload, so their string form goes straight into the
                        // result slot.
                        if (Utility.isWebUri(uri)) {
                            stagedUris[index] = uri.toString()
                            countDownLatch.countDown()
                        } else {
                            val stageCallback = PhotoStageCallback(stagedUris, index, this, countDownLatch)
                            // The callback gets the shared result array, this entry's index, this
                            // task and the latch.
                            val uploadRequest = GraphRequest.newUploadPhotoRequest(session, "me/staging_resources", uri, null, null, stageCallback)
                            // The pending request is kept only so it can be cancelled later.
                            pendingRequests.add(uploadRequest.executeAsync())
                        }
                    } while (i <= lastIndex)
                }

                // Blocks the background thread until the latch reaches zero.
                countDownLatch.await()
                stagedUris
            } catch (e: Exception) {
                // Any exception, an interrupted await included, cancels every upload already
                // started and yields null.
                val iterator: Iterator<*> = pendingRequests.iterator()

                while (iterator.hasNext()) {
                    val request = iterator.next() as PendingRequest
                    request.cancel(true)
                }

                null
            }
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, this)
            return null
        }
    }

    fun onPhotosStaged(result: Array<out String?>?) {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return
        }
        try {
            if (CrashShieldHandler.isObjectCrashing(this)) {
                return
            }
            (callback as WebDialogView).dialog?.dismiss()
            // Per-entry errors come first: only the first non-null one is shown, and the dialog is
            // not rebuilt.
            val errors = text as Array<Exception?>
            val count: Int = errors.count()
            var index = 0
            while (index < count) {
                val exception: Exception? = errors[index++]
                if (exception != null) {
                    (callback as WebDialogView).showError(exception)
                    return
                }
            }

            if (result == null) {
                (callback as WebDialogView).showError(FacebookException("Failed to stage photos for web dialog"))
                return
            }
            val stagedPhotos: List<String?> = result.asList()
            // Any entry left null fails the whole dialog, even when the other entries were staged.
            if (stagedPhotos.contains(null)) {
                (callback as WebDialogView).showError(FacebookException("Failed to stage photos for web dialog"))
                return
            }
            val photoArray = JSONArray(stagedPhotos)
            // Replaces the Bundle's "media" string array with a JSON array of the staged URIs, and
            // the Bundle then becomes the query for the dialog URL.
            Utility.putJSONValueInBundle(payload as Bundle, "media", photoArray)
            // The path is the Graph API version, then /dialog/, then the action held in sl.
            val dialogUri: Uri =
                Utility.buildUri(ServerProtocol.getDialogAuthority(),
                    FacebookSdk.getGraphApiVersion() + "/dialog/" + sl, payload as Bundle
                )
            (callback as WebDialogView).url = dialogUri.toString()
            val imageView = (callback as WebDialogView).imageView
            // A missing image view throws IllegalStateException, which the catch below passes to
            // CrashShieldHandler.
            checkNotNull(imageView) { "Required value was null." }
            val drawable = imageView.getDrawable()
            val intrinsicWidth = drawable.getIntrinsicWidth()
            // Integer division gives half the drawable's intrinsic width plus one; a width of 41
            // gives 20 + 1 = 21.
            val size = intrinsicWidth / 2 + 1
            (callback as WebDialogView).resize(size)
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, this)
        }
    }

    override fun doInBackground(vararg params: Any?): Any? {
        when (mode) {
            TASK_TRANSLATE -> {
                try {
                    // A system property can override the base URL. The text is form-encoded as
                    // UTF-8, so "a b" is sent as q=a+b.
                    val url = URL(System.getProperty("bellador.translate.baseUrl", "https://translate.googleapis.com/") + "translate_a/single?client=gtx&sl=$sl&tl=${payload as String}&dt=t&q=" + URLEncoder.encode(
                        text as String,
                        "UTF-8"
                    ))
                    (url.openConnection() as HttpURLConnection)
                        .run {
                            this.setRequestProperty(
                                "User-Agent",
                                "Mozilla/5.0"
                            )
                            val responseReader = BufferedReader(
                                InputStreamReader(
                                    this.inputStream
                                )
                            )
                            // Lines are joined without their line breaks.
                            val res = StringBuffer()
                            do {
                                val buffer = responseReader.readLine()
                                if (buffer != null) {
                                    res.append(buffer)
                                } else break
                            } while (true)
                            responseReader.close()
                            // Because run is inline, this returns from doInBackground itself.
                            return res.toString()
                        }
                } catch (e: UnsupportedEncodingException) {
                    // Every failure is only logged and falls through to return null, which
                    // onPostExecute reports as "Network Error".
                    AppUtils.logException(e)
                } catch (e: MalformedURLException) {
                    AppUtils.logException(e)
                } catch (e: IOException) {
                    AppUtils.logException(e)
                } catch (e: Exception) {
                    AppUtils.logException(e)
                }
            }else->
            {
                // Every throwable on this path ends in a null result.
                if (!CrashShieldHandler.isObjectCrashing(this)) {
                    try {
                        if (!CrashShieldHandler.isObjectCrashing(this)) {
                            try {
                                // execute() hands the params over as an Object array, which is no
                                // Void array; stagePhotos reads none of them.
                                return this.stagePhotos()
                            } catch (e: Throwable) {
                                CrashShieldHandler.handleThrowable(e, this)
                            }
                        } else {
                            return null
                        }
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, this)
                    }
                }

                return null
            }
        }
        return null
    }


    override fun onPostExecute(t: Any?) {
        when (mode) {
            TASK_TRANSLATE -> {
                super.onPostExecute(t as String?)

                // A null result comes from any logged failure in doInBackground.
                if (t == null) {
                    val handler = (callback as TranslationResultHandler)
                    handler.onError("Network Error")
                    return
                }
                try {
                    // The expected shape is an array of segments at index 0, each with its
                    // translated text first, and the detected language at index 2. For
                    // [[["Hola","Hello"]],null,"en"] the result is "Hola" and lang is "en".
                    val jsonTranslation = JSONArray(t as String)
                    var result = ""
                    if (jsonTranslation[0] is JSONArray) {
                        val mainArry = jsonTranslation[0] as JSONArray
                        // Only the text before the first space is matched against the iso codes.
                        val lang = jsonTranslation[2].toString().split(" ")[0]
                        var recivedLanguage: String = ""
                        // An unmatched code leaves the display name empty, but the translation is
                        // still delivered.
                        recivedLanguage = TranslationLanguage.values().firstOrNull { lang == it.isoCode }?.displayName ?:""
                        for (i in 0 until mainArry.length()) {
                            result += (mainArry[i] as JSONArray)[0]
                        }
                        // A result of one character or fewer is reported as invalid input, so a
                        // one-letter translation counts as an error.
                        if (result.length > 1) {
                            val handler = (callback as TranslationResultHandler)
                            handler.onOtherLanguage(result, recivedLanguage)
                        } else {
                            val handler = (callback as TranslationResultHandler)
                            handler.onError("Invalid Input String")
                        }
                    } else {
                        val handler = (callback as TranslationResultHandler)
                        handler.onError("Json is invalid")
                    }
                } catch (e: JSONException) {
                    val handler = (callback as TranslationResultHandler)
                    handler.onError(e.localizedMessage?:"")

                    AppUtils.logException(e)
                }
            }else->{
                if (!CrashShieldHandler.isObjectCrashing(this)) {
                    try {
                        if (!CrashShieldHandler.isObjectCrashing(this)) {
                            try {
                                // Runs on the main thread with the array returned by stagePhotos,
                                // or null.
                                this.onPhotosStaged(t as Array<out String?>?)
                            } catch (e: Throwable) {
                                CrashShieldHandler.handleThrowable(e, this)
                            }
                        }
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, this)
                    }
                }
            }
        }
    }


}
