package app.network

/** retrofit2.Response under another name, as the app reads it (see uy.t0_2). */
typealias ApiResponse2 = uy.t0_2<*>
