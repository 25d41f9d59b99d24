/*
 * Shows a payment how-to screen. onCreate reads the isCreditHowArg flag, and setupViews binds the
 * layout and applies the font to it. When the flag is set, setupViews switches the screen to a
 * second variant: it collapses the image, hides the subtitle, puts an icon on the title and
 * replaces the texts with fixed Arabic strings written in code. Back press removes the fragment
 * through ReaderUtils and reports it as handled.
 */
package app.help

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.basefragment.BaseFragment
import app.book.navigation.FontHelper
import app.databinding2.HowToZaltevexBinding
import app.databinding2.HowToScreenBinding
import app.persistence.ReaderUtils
import com.bellador.app.R

class HowToZaltevexFragment() : BaseFragment() {
    private lateinit var binding22: HowToZaltevexBinding
    /**
     * Stays false when the argument is absent, which keeps the layout's default texts.
     */
    private var isCreditHow = false
    fun onBackPressed(): Boolean {
        ReaderUtils.removeFragment(this)
        return true
    }

    override val layoutId: Int get() {
        return R.layout.fragment_how_to_zaltevex
    }

    override val screenName: String? get() {
        return null
    }

    override fun getMenuRes(): Int {
        return 0
    }

    override fun setupViews() {
        binding22 = requireBinding() as HowToZaltevexBinding
        (screenBinding as HowToScreenBinding).fragment = this
        FontHelper.applyToViewGroup(screenBinding.root as ViewGroup)
        if (isCreditHow) {
            val lp = screenBinding.zaltevexImage.layoutParams as ViewGroup.LayoutParams
            // A height of 0 collapses the image without removing it from the layout.
            lp.height = 0
            screenBinding.subtitle.visibility = View.GONE
            screenBinding.titleText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.my_zaltevex, 0, 0, 0)
            screenBinding.titleText.text = " كيفية الدفع عن طريق تطبيق ماي فوري "
            screenBinding.subscribeText.text =
                """ بعد استكمال بيانات طلب الدفع (البريد الإلكتروني، رقم الهاتف، الاسم)
اضغط > اشترك الآن
"""
            screenBinding.warningText.text = "الرجاء التأكد من وجود مبلغ إضافي لرسوم خدمة تطبيق \"ماي فوري\""
            screenBinding.stepsText.text =
                " اذهب إلى تطبيق MyZaltevex > اختَر فوري باي Zaltevex Pay > أدخل الرقم المرجعي > ثم أدخل بيانات بطاقة الخصم المباشر الخاصة بك."
        }
    }

    private val screenBinding: HowToZaltevexBinding
        private get() = binding22

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCreditHow = requireArguments().getBoolean("isCreditHowArg")
    }

    companion object {
        const val DEFAULT_SECTION = 0
    }
}
