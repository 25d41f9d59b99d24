package app.category.state

/** The goal screens' view model under the name the yearly-goal factory gives it. */
typealias EditYearlyGoalViewModel = EditReadingGoalViewModel
