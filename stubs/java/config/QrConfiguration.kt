// Stand-in for a part of the PayTabs payment SDK that its QuerySdkActivity sample uses (no registry here serves the SDK).
package config

import com.payment.paymentsdk.integrationmodels.PaymentSdkRegion

/** The region whose PayTabs endpoint the transaction query goes to. */
class QrConfiguration {
    var paymentSdkRegion: PaymentSdkRegion = PaymentSdkRegion.GLOBAL
}

val qrConfigurationInstance = QrConfiguration()
