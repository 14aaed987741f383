/*
 * Runs the driver's account screen: profile photo, name, rating, order count, duty and auto-accept
 * switches, plus buttons that open other screens. onViewCreated sets labels, wires listeners,
 * registers LiveData observers and then requests the profile. Duty and auto-accept state lives in
 * the activity-scoped MainViewModel, shared with the host activity, while profile, logout and
 * callback requests go through the fragment-scoped AccountViewModel. Click handlers only ask a
 * view model to act; the views change later, when the matching LiveData reports LOADING, SUCCESS
 * or ERROR.
 */
package com.galvedex.fooddriver.account

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.context.isNetworkActiveOrToast
import app.context.toLongOrZero
import app.core.ui.base.BaseFragment
import app.di.viewmodel.ViewModelFactory
import app.data.source.util.LanguageManager
import app.repository.EventService
import com.core.ui.custom.AppAlertDialogBuilder
import com.core.utils.GlideHelper
import com.galvedex.fooddriver.R
import com.galvedex.data.models.Status
import com.galvedex.fooddriver.ResourceIds
import com.galvedex.fooddriver.helpers.AppConfig
import com.galvedex.fooddriver.helpers.OrderHelper
import com.galvedex.fooddriver.ui.authentication.login.LoginActivity
import com.galvedex.fooddriver.ui.changeLanguage.ChangeLanguageActivity
import com.galvedex.fooddriver.ui.custom.TextSwitch
import com.galvedex.fooddriver.ui.loginhistory.LoginHistoryActivity
import com.galvedex.fooddriver.ui.main.MainViewModel
import com.galvedex.fooddriver.ui.ordersready.CallbackRequestedDialog
import com.galvedex.fooddriver.ui.pasttrips.PastTripsActivity
import com.galvedex.fooddriver.ui.profile.ProfileActivity
import com.galvedex.fooddriver.ui.transactions.TransactionsActivity
import com.galvedex.fooddriver.ui.webpage.WebPageActivity
import com.makeramen.roundedimageview.RoundedImageView
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AccountFragment : BaseFragment() {

    /**
     * Must be set before either lazy view model below is first read, since both pass it to
     * ViewModelProvider.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Uses the activity as owner, so this is the same MainViewModel instance the host activity and
     * other fragments get with that owner.
     */
    private val mainViewModel: MainViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(MainViewModel::class.java)
    }
    /**
     * Uses this fragment as owner, so its state is kept for this fragment only.
     */
    private val accountViewModel: AccountViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(AccountViewModel::class.java)
    }

    /**
     * Read only by the long-press handler on the title, which flushes its events.
     */
    @Inject
    lateinit var appEventRepository: EventService

    /*****************
     * END INITIALIZE *
     *****************/

    /*****************
     * LIFECYCLE METHODS *
     *****************/

    override fun getLayoutId(): Int {
        return R.layout.fragment_account
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setLabels()
        setListeners()
        // Registered before the first load below, so that request's LOADING and SUCCESS states
        // reach these observers.
        observeViewModels()
        // false marks an initial load rather than a pull-to-refresh; the flag is passed to
        // getProfile unchanged.
        loadAccountData(false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 108 is the request code used when opening ProfileActivity
        if (requestCode == 108 && resultCode == Activity.RESULT_OK) {
            // A null at any step (cached profile, user, image or thumbnail) leaves the current
            // photo as it is.
            accountViewModel.getCachedProfile()?.let {
                it.user?.image?.let { image ->
                    image.thumbnail?.let { resourceURL ->
                        GlideHelper.with(this@AccountFragment)
                            .loadUrl(resourceURL)
                            .placeholder(R.drawable.ic_profile_placeholder)
                            .into(requireView().findViewById<RoundedImageView>(ResourceIds.ivProfile))
                    }
                }
            }
        }
    }

    /*****************
     * HELPER METHODS *
     *****************/

    private fun setLabels() {
        // Text is assigned from string resources at runtime, replacing whatever the layout sets
        // for these views.
        requireView().findViewById<TextView>(ResourceIds.btnPastTrips).text =
            getString(R.string.account_btn_past_trips)
        requireView().findViewById<TextView>(ResourceIds.tvLabelRating).text =
            getString(R.string.account_label_rating)
        requireView().findViewById<TextView>(ResourceIds.tvLabelTotalOrders).text =
            getString(R.string.account_label_total_orders)
        requireView().findViewById<TextView>(ResourceIds.tvLabelDutyStatus).text =
            getString(R.string.account_label_duty_status)
        requireView().findViewById<TextView>(ResourceIds.tvLabelAutoAccept).text =
            getString(R.string.account_label_auto_accept)
    }

    private fun setListeners() {
        // Reloads with isPullToRefresh true; the spinner is cleared by the user-data observer, or
        // at once by loadAccountData when offline.
        requireView().findViewById<SwipeRefreshLayout>(ResourceIds.swipeRefreshLayout)
            .setOnRefreshListener { loadAccountData(true) }

        requireView().findViewById<TextView>(ResourceIds.btnChangeLanguage).setOnClickListener {
            startActivity(
                Intent(
                    requireActivity(),
                    ChangeLanguageActivity::class.java
                )
            )
        }
        requireView().findViewById<TextView>(ResourceIds.btnLogout).setOnClickListener {
            // Logout is refused while a pickup is in progress; checkOngoingDelivery has already
            // shown its notice, so nothing else happens.
            if (!checkOngoingDelivery()) {
                AppAlertDialogBuilder(requireActivity(), lifecycle, 0)
                    .setTitle(R.string.account_label_confirm_logout)
                    .setPositiveButton(R.string.account_btn_logout) { _, _ ->
                        if (requireActivity().isNetworkActiveOrToast()) {
                            accountViewModel.logout()
                        }
                    }
                    .setNegativeButton(R.string.btn_cancel, null)
                    .create()
                    .show()
            }
        }

        requireView().findViewById<TextView>(ResourceIds.tvLabelTitle).setOnLongClickListener {
            // Runs in GlobalScope on the IO dispatcher, so the flush is not tied to this
            // fragment's lifecycle and keeps going after the view is destroyed.
            GlobalScope.launch(Dispatchers.IO) {
                appEventRepository.flushEvents()
            }
            // Returning true consumes the long click.
            true
        }
        requireView().findViewById<TextSwitch>(ResourceIds.onlineSwitch).setOnClickListener {
            if (requireActivity().isNetworkActiveOrToast()) {
                // The requested value is the inverse of the switch's current checked state, so
                // unchecked leads to setOnline(true); the switch itself is set only when
                // onlineLiveData reports SUCCESS.
                val switchValue = !requireView().findViewById<TextSwitch>(ResourceIds.onlineSwitch).isChecked
                mainViewModel.setOnline(switchValue)
            }
        }
        requireView().findViewById<TextSwitch>(ResourceIds.autoAcceptSwitch).setOnClickListener {
            if (requireActivity().isNetworkActiveOrToast()) {
                // Same pattern as the duty switch: request the inverse, then let
                // autoAcceptLiveData set the switch.
                val switchValue =
                    !requireView().findViewById<TextSwitch>(ResourceIds.autoAcceptSwitch).isChecked
                mainViewModel.setAutoAccept(switchValue)
            }
        }

        requireView().findViewById<TextView>(ResourceIds.btnViewProfile).setOnClickListener {
            // Request code 108 is the one onActivityResult checks before reloading the photo.
            startActivityForResult(
                Intent(
                    requireActivity(),
                    ProfileActivity::class.java
                ),
                108
            )
        }
        requireView().findViewById<TextView>(ResourceIds.btnPastTrips).setOnClickListener {
            startActivity(Intent(requireActivity(), PastTripsActivity::class.java))
        }
        requireView().findViewById<TextView>(ResourceIds.btnTransactions).setOnClickListener {
            startActivity(Intent(requireActivity(), TransactionsActivity::class.java))
        }
        requireView().findViewById<TextView>(ResourceIds.btnLoginHistory).setOnClickListener {
            startActivity(Intent(requireActivity(), LoginHistoryActivity::class.java))
        }
        requireView().findViewById<TextView>(ResourceIds.btnContactUs).setOnClickListener {
            if (requireActivity().isNetworkActiveOrToast()) {
                // The outcome arrives through getCallbackData, whose SUCCESS shows the
                // callback-requested dialog.
                accountViewModel.requestCallback()
            }
        }
        requireView().findViewById<TextView>(ResourceIds.btnTermsAndConditions).setOnClickListener {
            if (!AppConfig.instance.isLoggingEnabled()) {
                // The page URL depends on LanguageManager.currentLanguage at the moment of the
                // click.
                WebPageActivity.start(
                    requireActivity(),
                    getString(R.string.account_btn_terms_and_conditions),
                    AppConfig.instance.getTermsUrl(LanguageManager.currentLanguage)
                )
            }
        }
        requireView().findViewById<TextView>(ResourceIds.btnPrivacyPolicy).setOnClickListener {
            if (!AppConfig.instance.isLoggingEnabled()) {
                WebPageActivity.start(
                    requireActivity(),
                    getString(R.string.account_btn_privacy_policy),
                    AppConfig.instance.getPrivacyPolicyUrl(LanguageManager.currentLanguage)
                )
            }
        }
    }

    /**
     * Returns true when the account view model reports a current pickup, after showing a dialog
     * with only an okay button; callers treat true as "do not go on".
     */
    private fun checkOngoingDelivery(): Boolean {
        val hasCurrentPickup = accountViewModel.hasCurrentPickup()
        if (hasCurrentPickup) {
            AppAlertDialogBuilder(requireActivity(), lifecycle, 0)
                .setTitle(R.string.orders_label_delivering_order)
                .setMessage(R.string.account_label_please_deliver_all_orders_before_proceeding)
                .setPositiveButton(R.string.btn_okay, null)
                .create()
                .show()
        }
        return hasCurrentPickup
    }

    /**
     * When offline the toast comes from isNetworkActiveOrToast and the spinner is turned off here,
     * because no request will run to clear it.
     */
    private fun loadAccountData(isPullToRefresh: Boolean) {
        if (requireActivity().isNetworkActiveOrToast()) {
            accountViewModel.getProfile(isPullToRefresh)
        } else {
            requireView().findViewById<SwipeRefreshLayout>(ResourceIds.swipeRefreshLayout).isRefreshing =
                false
        }
    }

    /*****************
     * OBSERVE VIEW MODELS *
     *****************/
    @SuppressLint("SetTextI18n")
    private fun observeViewModels() {
        // Null data on SUCCESS counts as offline; the switch and the duty-status text are always
        // set together from the same value.
        mainViewModel.onlineLiveData.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                when (it.status) {
                    Status.LOADING -> showLoading()
                    Status.SUCCESS -> {
                        hideLoading()
                        val isOnline = it.data ?: false
                        requireView().findViewById<TextSwitch>(ResourceIds.onlineSwitch).isChecked =
                            isOnline
                        requireView().findViewById<TextView>(ResourceIds.tvDutyStatus).setText(
                            if (isOnline) R.string.account_label_online else R.string.account_label_offline
                        )
                    }
                    Status.ERROR -> {
                        hideLoading()
                        showError(it.error)
                    }
                }
            }
        })
        // Null data on SUCCESS leaves auto-accept unchecked.
        mainViewModel.autoAcceptLiveData.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                when (it.status) {
                    Status.LOADING -> showLoading()
                    Status.SUCCESS -> {
                        hideLoading()
                        requireView().findViewById<TextSwitch>(ResourceIds.autoAcceptSwitch).isChecked =
                            it.data ?: false
                    }
                    Status.ERROR -> {
                        hideLoading()
                        showError(it.error)
                    }
                }
            }
        })
        accountViewModel.getLogoutData().observe(viewLifecycleOwner, Observer {
            if (it != null) {
                when (it.status) {
                    Status.LOADING -> showLoading()
                    Status.SUCCESS -> {
                        hideLoading()
                        // The login screen is started, then finishAffinity closes this activity
                        // and those below it in the task, so back cannot return here;
                        // RESULT_CANCELED is set on the activity first.
                        startActivity(Intent(requireActivity(), LoginActivity::class.java))
                        requireActivity().setResult(Activity.RESULT_CANCELED)
                        requireActivity().finishAffinity()
                    }
                    Status.ERROR -> {
                        hideLoading()
                        showError(it.error)
                    }
                }
            }
        })
        accountViewModel.getUserData().observe(viewLifecycleOwner, Observer { resource ->
            if (resource != null) {
                when (resource.status) {
                    // Profile loading shows the swipe spinner instead of the showLoading indicator
                    // the other observers use.
                    Status.LOADING -> {
                        requireView().findViewById<SwipeRefreshLayout>(ResourceIds.swipeRefreshLayout)
                            .isRefreshing = true
                    }
                    Status.SUCCESS -> {
                        requireView().findViewById<SwipeRefreshLayout>(ResourceIds.swipeRefreshLayout)
                            .isRefreshing = false
                        requireView().findViewById<AppCompatTextView>(ResourceIds.tvAppVersion).text =
                            "v1.0.2"
                        // Null data on SUCCESS leaves name, rating, count and photo as they were,
                        // though the spinner is already cleared.
                        resource.data?.let {
                            GlideHelper.with(this@AccountFragment)
                                .loadUrl(it.image?.thumbnail)
                                .placeholder(R.drawable.ic_profile_placeholder)
                                .into(requireView().findViewById<RoundedImageView>(ResourceIds.ivProfile))
                            requireView().findViewById<TextView>(ResourceIds.tvName).text = it.name
                            requireView().findViewById<TextView>(ResourceIds.tvRatings).text =
                                OrderHelper.instance.formatRating(it.rating)
                            requireView().findViewById<TextView>(ResourceIds.tvTotalOrders).text =
                                it.totalOrders.toLongOrZero().toString()
                        }
                    }
                    Status.ERROR -> {
                        requireView().findViewById<SwipeRefreshLayout>(ResourceIds.swipeRefreshLayout)
                            .isRefreshing = false
                        showError(resource.error)
                    }
                }
            }
        })
        // SUCCESS shows CallbackRequestedDialog, built with this fragment's lifecycle.
        accountViewModel.getCallbackData().observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.LOADING -> showLoading()
                Status.SUCCESS -> {
                    hideLoading()
                    CallbackRequestedDialog(requireActivity(), lifecycle, null).show()
                }
                Status.ERROR -> {
                    hideLoading()
                    showError(it.error)
                }
            }
        })
    }
}
