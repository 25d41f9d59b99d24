/*
 * Adapts the shared reporting screen for frustrating-experience reports. It gets its presenter
 * from the bug presenter locator, gives its own close and send accessibility strings and a
 * localized hint and header, and hides the description field. The factory puts an optional bug
 * message into the fragment arguments.
 */
package com.instabug.bug.view.reporting.frustratingexperience

import android.os.Bundle
import android.view.View
import com.instabug.bug.R
import com.instabug.bug.di.BugPresenterLocator
import com.instabug.bug.view.reporting.BaseReportingFragment
import com.instabug.bug.view.reporting.ReportingPresenter

/**
 * Frustrating experience reporting fragment implementation
 */
class FrustratingExperienceFragment() : BaseReportingFragment() {
    override fun createPresenter(): ReportingPresenter{
        return BugPresenterLocator.provideReportingPresenter(this)
    }

    override fun getCloseButtonContentDescription(): Int {
        return R.string.ibg_core_ic_close_frustrating_experience_content_description
    }

    override fun getSendButtonContentDescription(): Int {
        return R.string.ibg_frustrating_experience_send_content_description
    }

    override fun getHint(): String {
        return getLocalizedString(R.string.IBGFrustratingExperienceHint)
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        super.initViews(view, savedInstanceState)
        // This runs after the base initialization, so hiding the description field is the last
        // change made to it for this report type.
        descriptionView.visibility = View.GONE
    }

    override fun getHeader(): String {
        return getLocalizedString(R.string.frustrating_experience_header)
    }

    companion object {
        /**
         * Create instance of FrustratingExperienceFragment.
         * @param bugMessage optional bug message passed to the fragment's arguments
         * @return FrustratingExperienceFragment
         */
        @JvmStatic
        fun create(bugMessage: String?): FrustratingExperienceFragment {
            val frustratingExperienceFragment = FrustratingExperienceFragment()
            // A null message leaves arguments unset rather than attaching an empty Bundle, so
            // readers of "bug_message" must handle missing arguments.
            if (bugMessage != null) {
                val args = Bundle()
                args.putString("bug_message", bugMessage)
                frustratingExperienceFragment.arguments = args
            }
            return frustratingExperienceFragment
        }
    }
}
