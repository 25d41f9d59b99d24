package ui.click

import app.network.ApiFactory
import app.startup.AppInitializer

import com.bellador.app.MainApplication

import startup.FirstOpenHandler

import utils.enqueueLogRequest

/**
 * A Runnable posted with a delay. Kind 1 (posted by FirstOpenCheck 4 s after start) sends this
 * device's first-open call through the retry list and hands each outcome to FirstOpenHandler.
 */
class DelayedAction(private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 1) {
            val ctx = MainApplication.appContext!!
            ApiFactory.getDefaultApi(ctx)
                .processFirstOpen(AppInitializer.deviceIdToLong(ctx).toString())
                .enqueueLogRequest(10, "first_open", FirstOpenHandler)
        }
    }
}
