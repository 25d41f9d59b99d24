package format

import achievement.AchievementType
import app.genericpage.BookDetailsFragmentFactory

/** The type as the achievements endpoints name it (BOOKS -> "books"). */
fun AchievementType.toShortSnakeCase(): String = BookDetailsFragmentFactory.achievementTypeCode(this)
