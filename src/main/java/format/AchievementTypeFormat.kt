package format

import achievement.AchievementType

/** The type as the achievements endpoints name it: the enum name in lower case (BOOKS -> "books"). */
fun AchievementType.toShortSnakeCase(): String = name.lowercase()
