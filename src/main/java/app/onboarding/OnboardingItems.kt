package app.onboarding

import com.bellador.app.R
import app.model2.OnboardingModel

/**
 * Built once, on first access, and shared afterwards.
 */
internal val OnboardingItems by lazy {
    // Ids run from 1 to 3 in display order. The first page passes -1 for both resource ids, while
    // the others pass real raw and drawable resources.
    listOf(
        OnboardingModel(
            id = 1,
            title = "28 ألف كتاب بين يديك!",
            caption = "اكتشف متعة القراءة مع أضخم مكتبة إلكترونية عربية متنوعة رحلتك إلى عالم المعرفة تبدأ من هنا!",
            lottieResId = -1,
            imageResId = -1,
            deadText = 10L,
            targetText = "books_count"
        ),
        OnboardingModel(
            id = 2,
            title = "مكتبتك معك دائماً أينما كنت!",
            caption = " واصل قراءتك من أي جهاز مع اشتراك يغطي 3 أجهزة شخصية.",
            lottieResId = R.raw.onboarding_2,
            imageResId = R.drawable.onboarding_2,
            deadText = 7L,
            targetText = "reader_flexibility"
        ),
        OnboardingModel(
            id = 3,
            title = "كل ما تحتاجه لتجربة قراءة لا مثيل لها!",
            caption = "تحكُّم كامل في تجربة القراءة، مع كافة الإعدادات التي تضمن لك تجربة قراءة استثنائية.",
            lottieResId = R.raw.onboarding_3,
            imageResId = R.drawable.onboarding_3,
            deadText = 15L,
            targetText = "reader_screens"
        )
    )
}
