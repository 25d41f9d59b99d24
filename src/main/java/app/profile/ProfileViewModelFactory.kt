package app.profile

/** Creates a new [ProfileViewModel]. */
val profileViewModelFactory: () -> ProfileViewModel = { ProfileViewModel() }
