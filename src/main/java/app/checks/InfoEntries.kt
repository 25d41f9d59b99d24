package app.checks

import app.blocking.Rater
import app.callbacks3.RiskScore
import app.parcel.Identification
import com.bellador.app.MainApplication

/** Runs [rater] against the app context and adds its recorded findings, one a line, under [key]. */
fun MutableList<Identification>.addInfoEntry(rater: Rater, key: String) {
    val score = RiskScore()
    rater.rate(MainApplication.appContext!!, score)
    add(Identification(key, score.printRecord()))
}
