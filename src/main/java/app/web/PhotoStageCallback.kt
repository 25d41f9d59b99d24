package app.web

import app.dictionary.TranslationTask
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import java.util.concurrent.CountDownLatch

/**
 * The answer to one photo's staging upload: its staged URI goes to [stagedUris] at [index], or its
 * error to the task's error slots; either way the latch counts down.
 */
class PhotoStageCallback(
    private val stagedUris: Array<String?>,
    private val index: Int,
    private val task: TranslationTask,
    private val latch: CountDownLatch
) : GraphRequest.Callback {
    override fun onCompleted(response: GraphResponse) {
        try {
            val error = response.error
            if (error != null) {
                @Suppress("UNCHECKED_CAST")
                (task.text as Array<Exception?>)[index] = error.exception
            } else {
                stagedUris[index] = response.getJSONObject()?.optString("uri")
            }
        } finally {
            latch.countDown()
        }
    }
}
