package com.payment.paymentsdk

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ProgressBar
import android.widget.Toast
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelLazy
import com.payment.paymentsdk.integrationmodels.PaymentSDKQueryConfiguration
import com.payment.paymentsdk.integrationmodels.PaymentSdkError
import com.payment.paymentsdk.integrationmodels.PaymentSdkRegion
import com.payment.paymentsdk.sharedclasses.interfaces.CallbackQueryInterface
import com.payment.paymentsdk.sharedclasses.model.response.ErrorResponseBody
import com.payment.paymentsdk.sharedclasses.model.response.TransactionResponseBody
import config.qrConfigurationInstance
import datasource.QueryRemoteDataSource
import extensions.showError
import factory.QueryViewModelFactory
import keys.SdkKeys
import repository.QueryRepository
import viewmodel.QueryViewModel
import views.setVisible
import java.util.Locale

/**
 * @suppress
 */
class QuerySdkActivity : AppCompatActivity() {
    private lateinit var progressBar: ProgressBar

    /** Get configuration data from intent. */
    private val queryConfig by lazy {
        // Nullable cast: a missing extra yields null here, and the non-null assertion in onCreate
        // then throws.
        intent.getParcelableExtra("configData") as PaymentSDKQueryConfiguration?
    }

    /** ViewModel to handle payment async calls. */
    private val viewModel: QueryViewModel by ViewModelLazy(
        viewModelClass = QueryViewModel::class,
        storeProducer = { viewModelStore },
        factoryProducer = {
            QueryViewModelFactory(QueryRepository(QueryRemoteDataSource(SdkKeys.apiClient)))
        },
        extrasProducer = { defaultViewModelCreationExtras }
    )

    /**
     * Initialize the view model events listeners and bind them with the UI and views.
     */
    private fun observeViewModel() {
        /** Listen to loading and update progress bar accordingly. */
        viewModel.loadingState().observe(this) { isLoading ->
            setVisible(progressBar, isLoading)
        }

        /** Listen to query transaction result and return success result callback. */
        viewModel.transactionResult().observe(this) { result: TransactionResponseBody ->
            mCallback?.onResult(result)
            // The activity closes after delivering any terminal result, so only one callback is
            // sent per launch.
            finish()
        }

        /**  Listen to an error occurred and return error result callback. */
        viewModel.errorResponse().observe(this) { error: ErrorResponseBody? ->
            error?.let {
                // A code that is not numeric is passed on as null instead of failing the parse.
                mCallback?.onError(PaymentSdkError(error.code.toIntOrNull(), error.msg))
                finish()
            }
        }

        /** Listen to an exception occurred and show general error to the user. */
        viewModel.genericError().observe(this) { isException ->
            if (isException) {
                Toast.makeText(
                    this,
                    getString(R.string.payment_sdk_error_generic),
                    Toast.LENGTH_SHORT
                ).show()
                finish()
            }
        }

        /** Listen to an error occurred and show network error to the user. */
        viewModel.networkError().observe(this) { isException ->
            if (isException) {
                Toast.makeText(
                    this,
                    getString(R.string.payment_sdk_error_network),
                    Toast.LENGTH_SHORT
                ).show()
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_query_sdk)

        // A missing callback only shows an error; the query below still runs and its result is
        // then dropped by the null-safe calls.
        if (mCallback == null) {
            val message = getString(R.string.payment_sdk_error_missing_payment_callback)
            showError(this, message)
        }

        /** Assign global values. */
        assignGlobalValues(queryConfig!!)
        progressBar = findViewById<ProgressBar>(R.id.progressBar)!!

        observeViewModel()

        queryConfig?.let { viewModel.queryTransaction(it.transactionReference, it.profileID) }
    }

    private fun assignGlobalValues(configuration: PaymentSDKQueryConfiguration) {
        /** Assign the security key values. */
        SdkKeys.serverKey =
            configuration.serverKey!!
        // The client key is forced to exactly 32 characters: longer keys are cut, shorter ones
        // padded with '#'.
        SdkKeys.clientKey =
            transformClientKeyTo(configuration.clientKey!!, 32)

        /** Assign the region value. */
        assignSelectedRegion(configuration)
    }

    private fun assignSelectedRegion(configuration: PaymentSDKQueryConfiguration) {
        // Matching is case-insensitive; any code outside the six listed falls back to GLOBAL.
        qrConfigurationInstance.paymentSdkRegion = when (
            configuration.merchantCountryCode
                .uppercase(Locale.ROOT)
        ) {
            "EG" -> PaymentSdkRegion.EGYPT
            "SA" -> PaymentSdkRegion.KSA
            "AE" -> PaymentSdkRegion.UAE
            "OM" -> PaymentSdkRegion.OMAN
            "JO" -> PaymentSdkRegion.JORDAN
            "IQ" -> PaymentSdkRegion.IRAQ
            else -> PaymentSdkRegion.GLOBAL
        }
    }

    /**
     * Function transform client key to the correct format.
     * @param key input client key.
     * @param size result size.
     */
    private fun transformClientKeyTo(key: String, size: Int): String {
        var clientKey = key
        // Example with size 32: a 40-character key keeps its first 32 characters; a 30-character
        // key gets "##" appended.
        if (key.length > size) {
            clientKey = key.substring(0, size)
        } else if (key.length < size) {
            clientKey = append(key, '#', size - key.length)
        }
        return clientKey
    }

    /**
     * Appending a character with a specific length to a string.
     */
    private fun append(str: String, ch: Char, length: Int): String {
        var str = str
        // A length of zero or less leaves the string unchanged.
        for (i in 0 until length) {
            str += ch
        }
        return str
    }

    @Keep
    companion object {
        @JvmStatic
        internal var mCallback: CallbackQueryInterface? = null

        @JvmStatic
        @SuppressLint("KotlinNullnessAnnotation")
        fun queryTransaction(
            context: Activity,
            ptQueryConfigurations: PaymentSDKQueryConfiguration,
            callback: CallbackQueryInterface
        ) {
            // The callback must be stored before the activity starts, as onCreate checks it.
            mCallback = callback
            val intent = Intent(context, QuerySdkActivity::class.java)
            // This key must match the one read by queryConfig.
            intent.putExtra("configData", ptQueryConfigurations)
            context.startActivity(intent)
        }
    }
}
