/*
 * Adds 2 risk points, attributed to the given RootCheck, when the app's install source is missing
 * from that RootCheck's options. Because it implements a suspend function type, an instance can be
 * passed directly to a coroutine builder as the block, and invoke delegates to run.
 */
package app.emulator

import android.content.Context
import app.analytics.AnalyticsUtils
import app.callbacks3.RiskScore
import com.bellador.app.R
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class InstallSourceCheck(
    private val context: Context,
    private val allowList: RootCheck,
    private val score: RiskScore
) : suspend (CoroutineScope) -> Unit {
    /** The form RootCheck runs blocking, as a coroutine block. */
    constructor(context: Context, allowList: RootCheck, score: RiskScore, continuation: Continuation<*>?) : this(context, allowList, score)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val installSource = AnalyticsUtils.fetchInstallSource(context)
        // options must be a List at runtime, or the cast throws ClassCastException. Membership
        // uses equals on each element.
        if (!(allowList.options as List<*>).contains(installSource)) {
            score.add(
                allowList,
                2,
                context.getString(R.string.unauthorized_install_source, installSource)
            )
        }
    }
}
