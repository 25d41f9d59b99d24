/*
 * Defines the onboarding pages: three OnboardingModel values, ids 1 to 3, each with two Arabic
 * texts, two resource ids, a Long and a string key.
 */
package app.onboarding

import com.bellador.app.R
import app.model2.OnboardingModel

/**
 * Built on first read and then shared; the first page passes -1 for both resources, the others
 * pass R.raw and R.drawable ids.
 */
internal val OnboardingItems by lazy {
    listOf(
        OnboardingModel(
            1,
            "28 ألف كتاب بين يديك!",
            "اكتشف متعة القراءة مع أضخم مكتبة إلكترونية عربية متنوعة رحلتك إلى عالم المعرفة تبدأ من هنا!",
            -1,
            -1,
            10L,
            "books_count"
        ),
        OnboardingModel(
            2,
            "مكتبتك معك دائماً أينما كنت!",
            " واصل قراءتك من أي جهاز مع اشتراك يغطي 3 أجهزة شخصية.",
            R.raw.onboarding_2,
            R.drawable.onboarding_2,
            7L,
            "reader_flexibility"
        ),
        OnboardingModel(
            3,
            "كل ما تحتاجه لتجربة قراءة لا مثيل لها!",
            "تحكُّم كامل في تجربة القراءة، مع كافة الإعدادات التي تضمن لك تجربة قراءة استثنائية.",
            R.raw.onboarding_3,
            R.drawable.onboarding_3,
            15L,
            "reader_screens"
        )
    )
}
