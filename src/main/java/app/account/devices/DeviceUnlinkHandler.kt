/*
 * Dispatches device-screen callbacks to one of three behaviours fixed by kind at construction: a
 * tapped RegisteredDevice on the fragment, an unlink Resource for DevicesViewModel, or a request
 * Resource for SocialLoginViewModel. The fragment constructor always sets kind 0, while the
 * view-model constructor takes kind from the caller. target is cast only when used, so a kind that
 * does not match the stored object throws ClassCastException. invoke casts its argument to
 * RegisteredDevice for kind 0 and to Resource otherwise, then hands results to handleResult.
 */
package app.account.devices

import androidx.lifecycle.ViewModel
import app.callbacks3.ActionLambda
import app.basefragment.BelladorAlertDialog as ActionPopup
import app.basefragment.AlertRequest
import event.OnBack
import event.OnRefresh
import event.OnRetry
import event.OnToggleLoading
import app.persistence.ReaderUtils.replaceFragment
import app.retry.Resource
import app.retry.Success
import app.questionnaire2.CategorySelectionViewModel as SocialLoginViewModel
import com.bellador.app.MainApplication
import com.bellador.app.R
import com.bellador.app.model.api.response.user.RegisteredDevice
import com.bellador.app.model.api.response.user.RegisteredDevicesPerAccount

// Kind 0 handles a device click on the fragment, kind 1 an unlink result on the devices view model,
// other kinds a request result on the social login view model.
internal class DeviceUnlinkHandler : Function1<Any, Unit> {
    private val kind: Int
    private val target: Any
    /**
     * Kind 0 uses it to pick the device-limit popup over the unlink confirmation, kind 1 carries
     * it in OnDeviceUnlinked, and other kinds use it to pick OnRetry over OnRefresh.
     */
    private val fromActivity: Boolean

    constructor(model: ViewModel, fromActivity: Boolean, kind: Int) {
        this.kind = kind
        this.target = model
        this.fromActivity = fromActivity
    }

    constructor(fromActivity: Boolean, host: RegisteredDevicesFragment) {
        this.kind = 0
        this.fromActivity = fromActivity
        this.target = host
    }

    override fun invoke(value: Any) {
        when (kind) {
            0 -> {
                val device = value as RegisteredDevice
                val host = target as RegisteredDevicesFragment
                // With fromActivity set, a tap only shows the device-limit popup whose action
                // opens customer support, and nothing is shown when the fragment has no activity.
                if (fromActivity) {
                    val activity = host.activity
                    if (activity != null) {
                        showAlertPopup(
                            activity,
                            R.id.deviceLimitContainer,
                            R.string.unlink_devices,
                            R.string.device_limit_exceed_message,
                            ShowCustomerSupportAction,
                            null
                        )
                    }
                    return
                }

                // Comparing with true treats a null isCurrentDevice as another device.
                val messageRes = if (device.isCurrentDevice == true) {
                    R.string.check_unlink_current_device_message
                } else {
                    R.string.check_unlink_one_device_message
                }

                val popup = ActionPopup.newInstance(
                    AlertRequest(
                        host.getString(R.string.check_unlink_one_device_title),
                        host.getString(messageRes, device.deviceName),
                        host.getString(R.string.continue_unlink_one_device),
                        host.getString(R.string.dismiss),
                        null
                    )
                )
                popup.onActionCallback = ActionLambda(15, device, host)

                // A detached fragment has no activity, so the confirmation is dropped.
                val activity = host.activity
                if (activity != null) {
                    replaceFragment(activity, R.id.deviceLimitContainer, popup, null)
                }
            }
            else -> handleResult(value as Resource)
        }
    }

    fun handleResult(result: Resource) {
        if (kind == 1) {
            // Kind 1 ignores failed unlink results.
            if (result is Success) {
                val viewModel = target as DevicesViewModel
                viewModel.devices.tryEmit(OnDeviceUnlinked(fromActivity))
                // The refreshed list is emitted after the unlink event, and the body cast throws
                // if the response holds another type.
                viewModel.devices.tryEmit(OnRegisteredListLoaded(result.response.body as RegisteredDevicesPerAccount))
            }
        } else if (result is Success) {
            val viewModel = target as SocialLoginViewModel
            viewModel.events.tryEmit(if (fromActivity) OnRetry() else OnRefresh())
            viewModel.events.tryEmit(OnToggleLoading(false))
            viewModel.selectedCount = 0
        } else {
            val viewModel = target as SocialLoginViewModel
            // The !! throws NullPointerException when the application context is unset.
            val context = MainApplication.appContext!!
            context.getString(R.string.network_error_with_social_login, *emptyArray<Any>())

            // On failure the flow navigates back, and both branches hide loading after their first
            // event.
            viewModel.events.tryEmit(OnBack())
            viewModel.events.tryEmit(OnToggleLoading(false))
        }
    }
}
