/*
 * Shows purchasable products in a two-column grid and starts a Play billing purchase when one is
 * tapped. onCreateView inflates the binding, shows the activity's progress view and builds an
 * adapter whose click handler looks up the loaded SKU details and launches the billing flow with a
 * hashed account id. onViewCreated then feeds product ids into that adapter, refreshes it when the
 * login user changes, and asks the view models and the billing lifecycle to load their data. The
 * host activity must be a MainActivity, or the casts throw.
 */
package app.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.HeaderRecyclerBinding
import app.dialog.AlertDialogFragment
import app.model.ProductId
import app.ui.list.BannerAdapter
import app.viewmodel.LoginUserViewModel
import app.viewmodel.SessionViewModel
import com.android.billingclient.api.BillingFlowParams
import net.mivalix.R
import net.mivalix.view.ui.MainActivity
import java.math.BigInteger
import java.security.MessageDigest

class BillingFragment : Fragment() {

    /**
     * Both view models are scoped to the activity, so their product and login data are shared with
     * the activity's other fragments.
     */
    private val skuViewModel by activityViewModels<SessionViewModel>()

    private val loginViewModel by activityViewModels<LoginUserViewModel>()

    lateinit var binding : HeaderRecyclerBinding

    var purchaseListener : BannerAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_billing, container, false)
        binding.executePendingBindings()

        binding.activity = activity as MainActivity

        (activity as MainActivity).showProgressView()

        // Kept in a field so onViewCreated can submit lists to this same adapter; it is null until
        // onCreateView runs, hence the safe calls below.
        purchaseListener = object : BannerAdapter() {

            override fun onBannerClick(productId: ProductId) {
                val activity = requireActivity() as MainActivity

                val productId1 = productId.productId

                val billingClientLifecycle = activity.billingClientLifecycle

                // The account id handed to Play billing is the MD5 hex digest of the stored user id
                val mainViewModel = activity.mainViewModel
                val uid = mainViewModel.appHelper.getString(mainViewModel.application, "UID")
                val md = MessageDigest.getInstance("MD5")
                // Signum 1 keeps the digest non-negative, and toString(16) drops leading zeros, so
                // padStart restores all 32 hex characters; a digest starting with byte 0x0a prints
                // "a…" and gets its "0" back.
                val obfuscatedAccountId = BigInteger(1, md.digest(uid.toByteArray())).toString(16).padStart(32, '0')

                val billingClient = billingClientLifecycle.billingClient
                // Null when the details map has not loaded yet or has no entry for this id.
                val skuDetails = billingClientLifecycle.skuDetails.value
?.get(productId1)

                // 100 marks a product without loaded details
                val responseCode = if (skuDetails == null) {
                    100
                } else {
                    val billingResult = billingClient.launchBillingFlow(
                        activity,
                        BillingFlowParams.newBuilder().setSkuDetails(skuDetails).setObfuscatedAccountId(obfuscatedAccountId).build()
                    )
                    billingResult.responseCode
                }

                // Zero is the OK response code, so any billing failure or the 100 marker shows the
                // common error dialog.
                if (responseCode != 0) {
                    AlertDialogFragment.newInstance(activity.getString(R.string.error_common))
                        .show(activity.supportFragmentManager, "")
                }

            }

        }

        binding.list.adapter = purchaseListener

        // Two products per row.
        binding.list.layoutManager = GridLayoutManager(context, 2)
        binding.list.setHasFixedSize(true)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each emitted list replaces the adapter's contents; tying observers to viewLifecycleOwner
        // stops updates once the view is destroyed.
        skuViewModel.productIds.observe(viewLifecycleOwner) {
            purchaseListener?.submitList(it)
        }

        loginViewModel.loginUser.observe(viewLifecycleOwner) {
            // Rebinds every row without changing the list itself.
            purchaseListener?.notifyDataSetChanged()
        }
        loginViewModel.loginUser.observe(viewLifecycleOwner, ObserverDispatcher(this, 1))

        // Loads are requested after the observers are attached, so results that arrive later still
        // reach the adapter.
        skuViewModel.loadInAppSkus()

        loginViewModel.getLoginUserData()

        val billingClientLifecycle = (requireActivity() as MainActivity).billingClientLifecycle

        billingClientLifecycle.querySkuDetails()

    }

    companion object {}
}
