/*
 * Starts a Play Billing purchase for the SKU details held by a RemoveAdsManager and hides the
 * given button when the consent manager's active flag is false. launchPurchaseFlow picks the
 * personalized-offer flag from the network country, then the device locale, then true. It shows a
 * toast when it cannot launch.
 */
package app.billing

import app.inappreview.TextPanel
import app.inappreview.TextPanel as MenuButton
import com.android.billingclient.api.BillingFlowParams
import consent.ConsentManager
import consent.CountryCodes
import android.app.Activity
import android.content.Context
import android.telephony.TelephonyManager
import android.widget.Toast
import java.util.Locale

class PurchaseLauncher(val activity: Activity, button: TextPanel, val billingState: ConsentManager) {
	val button: MenuButton = button
	/**
	 * The manager gets a MenuCallback wrapping this launcher and the consent manager's handler.
	 */
	@JvmField val purchaseFlow: RemoveAdsManager = run {
		val menuCallback = MenuCallback(this)
		val handler = billingState.handler
		RemoveAdsManager(activity, handler, menuCallback)
	}

	init {
		// The flag is checked only at construction, so the button is never shown again from here.
		if (!billingState.active.get()) {
			button.setVisible(false)
		}
	}

	fun launchPurchaseFlow() {
		// Stays null when there are no SKU details or no billing client, and that triggers the
		// toast.
		var response: Int? = null
		val flow = purchaseFlow
		val skuDetails = flow.skuState.skuDetails
		if (skuDetails != null) {
			val flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails)
			val consentCountries = CountryCodes.codes
			val purchaseActivity = flow.activity
			// Network country first, device locale as fallback
			var countryCode = try {
				val telephonyManager = purchaseActivity.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
				val phoneType = telephonyManager.phoneType
				val b = when (phoneType) {
					// These phone types skip the network lookup and fall through to the locale, as
					// do exceptions.
					TelephonyManager.PHONE_TYPE_NONE, TelephonyManager.PHONE_TYPE_CDMA -> null
					else -> CountryCodes.isConsentCountry(telephonyManager.networkCountryIso)
				}
				b
			} catch (e: Throwable) {
				e.printStackTrace()
				null
			}
			if (countryCode == null) {
				countryCode = try {
					val b = CountryCodes.isConsentCountry(Locale.getDefault().country)
					b
				} catch (e: Throwable) {
					e.printStackTrace()
					null
				}
				// When both lookups give null, the offer is marked personalized.
				if (countryCode == null) {
					countryCode = true
				}
			}
			flowParams.setIsOfferPersonalized(countryCode)
			response = flow.billingClient?.launchBillingFlow(purchaseActivity, flowParams.build())?.responseCode
		}
		if (response == null) {
			try {
				Toast.makeText(activity, "Google Play connection not ready yet. Please try again.", Toast.LENGTH_SHORT).show()
			} catch (e: Throwable) {
				e.printStackTrace()
			}
		}
	}

}
