/*
 * Sends checkout payment, invoice, waitlist, booking and card-sale requests to the backend through
 * ApiClient, and turns each reply into dialogs, toasts, saved cart changes or screen changes.
 * Every request reads branch_code and company_code from AppPreferences, subscribes on the io
 * scheduler and handles the reply on the Android main thread inside an ApiCallback. Several
 * methods return a ResultSubject for the caller to subscribe to, while others act only through the
 * held Context, which many callbacks cast to ActivityCheckoutMain or AppCompatActivity. Only the
 * two payByPaytabs methods show the shared ProgressDialog, though most callbacks dismiss it. One
 * flag, saveCardEnabled, is written by saveMemberInvoice and read by the success paths of
 * saveMemberInvoice and submitWaitList.
 */
package app.remote;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import com.zentadex.activity.ActivityCheckoutMain;
import com.zentadex.activity.ActivityPaymentEnd;
import com.zentadex.activity.MainActivity;
import com.zentadex.model.CartCompletionModel;
import com.zentadex.model.GeneralModel;
import com.zentadex.model.MessageDatum;
import com.zentadex.model.ShoppingCartModel;
import com.zentadex.model.cardModel.AuthenticateCardModel;
import com.zentadex.model.cardModel.CardSaleStatus;
import com.zentadex.model.cardModel.ReleasePayment;
import com.zentadex.model.invoice.SaveMemberInvoiceModel;
import com.zentadex.model.paytabs.PaymentResponse;
import com.zentadex.model.paytabs.PaytabsFundamental;
import com.zentadex.model.paytabs.PaytabsFundamentalResponse;
import com.zentadex.model.paytabs.PaytabsPaymentModel;
import com.zentadex.model.waitlistmodel.WaitListModel;
import com.zentadex.motivationgym.R;

import app.util.AppConstants;
import app.util.AppPreferences;
import app.util.DateTimeUtils;
import app.util.DialogHelper;
import app.util.MembershipManager;

import app.api.ApiCallback;
import app.api.ApiClient;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;

import io.reactivex.rxjava3.schedulers.Schedulers;

import subjects.ResultSubject;

/**
 * A helper class which handles the checkout payment requests
 */
@SuppressLint("CheckResult")
public class CheckoutPaymentHelper
{
	/**
	 * Holds the Activity passed to the constructor. Callbacks cast it to ActivityCheckoutMain or
	 * AppCompatActivity, so those casts need the Activity to be of that type.
	 */
	private Context context;

	/**
	 * Dialog shared by every request this helper sends. It is dismissed on most outcomes, but only
	 * payByPaytabs and payByPaytabsValidated show it.
	 */
	private ProgressDialog progressDialog;

	/**
	 * Set only in the success callback of saveMemberInvoice, and only when the context is an
	 * ActivityCheckoutMain. Until that happens it stays null, so other methods cast the context
	 * directly.
	 */
	ActivityCheckoutMain checkoutActivity;

	/**
	 * Copied from the payment mode's save-card setting by saveMemberInvoice for non-membership
	 * invoices. When it is true, later success paths reopen the payment methods list on the
	 * checkout screen.
	 */
	private boolean saveCardEnabled = false;

	/**
	 * Passed unchanged to the saveMemberInvoice API call. No other method here reads it.
	 */
	private boolean retryEnabled;

	public CheckoutPaymentHelper(Activity context, ProgressDialog progressDialog, boolean retryEnabled)
	{
		this.retryEnabled = retryEnabled;

		this.context = context;

		this.progressDialog = progressDialog;
	}

	/**
	 * Acknowledge-dialog result handler. A confirmed dialog restarts MainActivity in a cleared
	 * task with the cart extras, and a declined one does nothing.
	 */
	private void openMainActivity(Boolean value)
	{
		if (value)
		{
			Intent intent = new Intent(context, MainActivity.class);
			intent.putExtra("isInnerLogin", true);
			intent.putExtra("from", "cart");
			// NEW_TASK with CLEAR_TASK removes the current stack, so the user cannot go back to
			// the checkout screen.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			context.startActivity(intent);
		}
	}

	/**
	 * Precondition: the context must be an ActivityCheckoutMain, because both callbacks cast it
	 * unconditionally and use that activity's own progressDialog instead of the helper's.
	 */
	@SuppressLint("CheckResult")
	public void authenticateCard(AuthenticateCardModel authenticateCardModel)
	{
		Gson serializer = new Gson();
		serializer.toJson(authenticateCardModel);

		// The branch and company codes default to an empty string when they are not stored.
		ApiClient.getInstance()
		         .payWithCard(AppPreferences.getInstance(context).getString("branch_code", ""), AppPreferences.getInstance(context).getString("company_code", ""), authenticateCardModel)
		         .subscribeOn(Schedulers.io())
		         .observeOn(AndroidSchedulers.mainThread())
		         .subscribeWith(new ApiCallback<CartCompletionModel>()
		         {
			         // Sets ready back to true before showing the server message, which lets the
			         // checkout screen accept another attempt.
			         @Override
			         protected void onFailure(String message, int code)
			         {
				         ((ActivityCheckoutMain) context).ready = true;
				         DialogHelper.showOkAlert(context, "Authentication Error", (message));
				         ((ActivityCheckoutMain) context).progressDialog.dismiss();

			         }

			         @Override
			         protected void onSuccess(CartCompletionModel response)
			         {
				         ((ActivityCheckoutMain) context).ready = true;
				         // A positive code means the card step succeeded. The authorization ID is
				         // stored on the activity's model so that the follow-up submit calls can
				         // pass it along.
				         if (response.getMessageCode() > 0)
				         {
					         ((ActivityCheckoutMain) context).authenticateCardModel.setAuthId(response.getResult().getPaymentAuthorizationID());
					         // When the response asks for authentication, the activity confirms
					         // the payment intent and none of the submit calls run yet.
					         if (response.getResult().getStripeAuthPaymentResponseModel().getAuthenticationRequire())
					         {
						         ((ActivityCheckoutMain) context).confirmPaymentIntent(response.getResult());
					         }
					         else
					         {
						         // The AppConstants flags are tested in a fixed order and the
						         // first true one wins. For example, with isBookingLocked false
						         // and both isSignedIn and isCartUpdated true, only
						         // submitRescheduleBooking runs. When every flag is false,
						         // submitInvoice runs. Each branch passes the gateway ID and the
						         // value 2.
						         if (AppConstants.isBookingLocked)
						         {
							         ((ActivityCheckoutMain) context).submitCancelBooking(response.getResult().getCustomerPaymentGatewayId(), 2, response.getResult().getPaymentAuthorizationID());
						         }
						         else if (AppConstants.isSignedIn)
						         {
							         ((ActivityCheckoutMain) context).submitRescheduleBooking(response.getResult().getCustomerPaymentGatewayId(), 2,false,response.getResult().getPaymentAuthorizationID());
						         }
						         else if (AppConstants.isCartUpdated)
						         {
							         ((ActivityCheckoutMain) context).submitBooking(response.getResult().getCustomerPaymentGatewayId(), 2,null);
						         }
						         else if (AppConstants.isWaitlistOpen)
						         {
							         ((ActivityCheckoutMain) context).submitBookingPayment(response.getResult().getCustomerPaymentGatewayId(), 2,false,response.getResult().getPaymentAuthorizationID());
						         }
						         else
						         {
							         ((ActivityCheckoutMain) context).submitInvoice(null, response.getResult().getCustomerPaymentGatewayId(), null, 2, false, false, response.getResult().getPaymentAuthorizationID());
						         }
					         }
					         // Returning here skips the dismiss at the end of the method, so on
					         // success the activity's dialog stays up for the submit call or the
					         // intent confirmation that follows.
					         return;
				         }
				         else if (response.getMessageCode() == -5 || response.getMessageCode() == -118 || response.getMessageCode() == -103)
				         {
					         // Codes -5, -118 and -103 show the raw server text with an empty
					         // title. Other non-positive codes are grouped below under fixed
					         // titles, and any code not listed gets a generic toast.
					         DialogHelper.showOkAlert(context, "", response.getMessageText());
				         }
				         else if (response.getMessageCode() == -166 || response.getMessageCode() == -125)
				         {
					         DialogHelper.showAcknowledgeDialog(context, "Time Error"
							         , (response.getMessageText()));
				         }
				         else if (response.getMessageCode() == -172 || response.getMessageCode() == -260)
				         {
					         DialogHelper.showAcknowledgeDialog(context, "Memberships Error"
							         , (response.getMessageText()));
				         }
				         else if (response.getMessageCode() == -173)
				         {
					         DialogHelper.showAcknowledgeDialog(context, "Payment Error"
							         , (response.getMessageText()));
				         }
				         else
				         {
					         DialogHelper.showToast(context, context.getString(R.string.some_thing_went_wrong));
				         }
				         ((ActivityCheckoutMain) context).progressDialog.dismiss();
			         }
		         });
	}

	/**
	 * Shows the shared dialog and returns a subject right away. The subject later receives either
	 * the PaymentResponse or an error.
	 */
	public ResultSubject<PaymentResponse> payByPaytabs(PaytabsPaymentModel paytabsPaymentModel)
	{
		progressDialog.show();
		ResultSubject<PaymentResponse> subject = ResultSubject.create();
		// Unlike the other requests, missing branch and company codes default to "0" here instead
		// of an empty string.
		ApiClient.getInstance()
		         .payWithPaytabs(AppPreferences.getInstance(context).getString("branch_code", "0"), AppPreferences.getInstance(context).getString("company_code", "0"), paytabsPaymentModel)
		         .subscribeOn(Schedulers.io())
		         .observeOn(AndroidSchedulers.mainThread())
		         .subscribeWith(new ApiCallback<PaymentResponse>()
		         {
			         // The message and HTTP code are dropped, and subscribers get a bare Throwable
			         // with no detail.
			         @Override
			         protected void onFailure(String message, int code)
			         {
				         subject.onError(new Throwable());
				         progressDialog.dismiss();
			         }

			         @Override
			         protected void onSuccess(PaymentResponse response)
			         {

				         // The response is passed on whatever its content is. Checking its status
				         // is left to the subscriber.
				         subject.onNext(response);
				         progressDialog.dismiss();

			         }
		         });
		return subject;
	}

	/**
	 * Works like payByPaytabs but sends the model to payWithPaytabsNoAuth and defaults missing
	 * codes to an empty string.
	 */
	public ResultSubject<PaymentResponse> payByPaytabsValidated(PaytabsPaymentModel paytabsPaymentModel)
	{
		progressDialog.show();
		Gson serializer = new Gson();
		serializer.toJson(paytabsPaymentModel);

		ResultSubject<PaymentResponse> subject = ResultSubject.create();
		ApiClient.getInstance()
		         .payWithPaytabsNoAuth(AppPreferences.getInstance(context).getString("branch_code", ""), AppPreferences.getInstance(context).getString("company_code", ""), paytabsPaymentModel)
		         .subscribeOn(Schedulers.io())
		         .observeOn(AndroidSchedulers.mainThread())
		         .subscribeWith(new ApiCallback<PaymentResponse>()
		         {
			         @Override
			         protected void onFailure(String message, int code)
			         {
				         // The failure details are discarded here too, and only a plain Throwable
				         // reaches the subscriber.
				         subject.onError(new Throwable());
				         progressDialog.dismiss();
			         }

			         @Override
			         protected void onSuccess(PaymentResponse response)
			         {

				         subject.onNext(response);
				         progressDialog.dismiss();

			         }
		         });
		return subject;
	}

	/**
	 * Submits the invoice and returns a subject that receives true on each failure or error path.
	 * On success the subject gets no value, and the flow ends instead by navigating away or by
	 * handing off to payment-intent confirmation.
	 */
	public ResultSubject<Boolean> saveMemberInvoice(SaveMemberInvoiceModel response, boolean isMembership, boolean isBooking)
	{
		ResultSubject<Boolean> subject = ResultSubject.create();
		// Every invoice sent from here is stamped with source type 4 before the request.
		response.setAppSourceTypeID(4);
		// The save-card flag is only refreshed for non-membership invoices. A membership invoice
		// keeps whatever value an earlier call left behind.
		if (!isMembership)
		{
			saveCardEnabled = response.getPaymentMode().getIsSaveCard();
		}
		ApiClient.getInstance()
		         .saveMemberInvoice(AppPreferences.getInstance(context).getString("branch_code", ""), AppPreferences.getInstance(context).getString("company_code", ""), response, retryEnabled)
		         .subscribeOn(Schedulers.io())
		         .observeOn(AndroidSchedulers.mainThread())
		         .subscribeWith(new ApiCallback<Object>()
		         {
			         @Override
			         protected void onFailure(String message, int code)
			         {
				         // An HTTP 401 with a non-empty message opens a dialog whose confirmation
				         // logs the user out. The dialog text depends on whether the message
				         // contains "-23". Every other failure, including a 401 with a null or
				         // empty message, shows the message as a toast.
				         if (code == HttpURLConnection.HTTP_UNAUTHORIZED && message != null && !message.isEmpty())
				         {
					         if (message.contains("-23"))
					         {
						         DialogHelper.showAcknowledgeDialog(context, "", context.getString(R.string.auth_failed)).subscribe(this::onAuthRetryConfirmed);
					         }
					         else
					         {
						         DialogHelper.showAcknowledgeDialog(context, "", context.getString(R.string.session_expired_string)).subscribe(this::onSessionRetryConfirmed);
					         }
				         }
				         else
				         {
					         DialogHelper.showToast(context, message);
				         }
				         // After a failure the subject emits true and the shared dialog is
				         // dismissed, whichever dialog or toast was shown.
				         subject.onNext(true);
				         progressDialog.dismiss();
			         }

			         @Override
			         protected void onSuccess(Object response)
			         {
				         // The checkout activity is captured here so that the intent-confirmation
				         // and payment-method calls below can use it without casting again.
				         if (context instanceof ActivityCheckoutMain)
				         {
					         checkoutActivity = ((ActivityCheckoutMain) context);
				         }
				         if (response != null)
				         {

					         // Only CartCompletionModel replies are examined. Any other non-null
					         // reply type just dismisses the dialog, and the subject gets no
					         // value.
					         if (response instanceof CartCompletionModel)
					         {
						         CartCompletionModel cartCompletionModel = (CartCompletionModel) response;
						         if (cartCompletionModel.getMessageCode() > 0)
						         {
							         if (cartCompletionModel.getResult() != null)
							         {
								         // When authentication is required, the checkout activity
								         // confirms the payment intent, and the method returns
								         // without dismissing the dialog or emitting a value.
								         if (cartCompletionModel.getResult().isAuthenticationRequired())
								         {
									         if (context instanceof ActivityCheckoutMain)
									         {
										         checkoutActivity.confirmPaymentIntent(cartCompletionModel.getResult());
									         }
									         return;
								         }
							         }
							         // Before onboarding is complete, finishPayment prunes the
							         // cart and opens the end screen, and the session counters are
							         // then cleared from preferences. After onboarding, the end
							         // screen opens without the cart pruning and without a message
							         // extra.
							         if (!AppConstants.hasCompletedOnboarding)
							         {
								         finishPayment(progressDialog, isMembership, isBooking);
								         AppPreferences.getInstance(context).remove("global_sessions-remaining");
								         AppPreferences.getInstance(context).remove("global_sessions_consumed");
							         }
							         else
							         {
								         // CLEAR_TASK together with finishing the current activity
								         // leaves ActivityPaymentEnd as the only screen in the
								         // task.
								         Intent intent = new Intent(context, ActivityPaymentEnd.class);
								         intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
								         context.startActivity(intent);
								         progressDialog.dismiss();
								         ((AppCompatActivity) context).finish();
							         }
							         // The success paths return here, which skips the save-card
							         // check at the end of the method.
							         return;
						         }
						         else if (cartCompletionModel.getMessageCode() == -5 || cartCompletionModel.getMessageCode() == -118 || cartCompletionModel.getMessageCode() == -661 || cartCompletionModel.getMessageCode() == -103)
						         {
							         // Codes -5, -118, -661 and -103 show the server text with an
							         // empty title and then dismiss the dialog.
							         subject.onNext(true);
							         DialogHelper.showOkAlert(context, "", cartCompletionModel.getMessageText());
							         progressDialog.dismiss();
						         }
						         else if (cartCompletionModel.getMessageCode() == -166)
						         {
							         subject.onNext(true);
							         // On -166, confirming the dialog marks the cart items named
							         // in the message data as time-slot errors and returns the
							         // user to the cart.
							         DialogHelper.showAcknowledgeDialog(context, "Time Error"
									         , (cartCompletionModel.getMessageText())).subscribe(confirmed -> onTimeSlotErrorConfirmed(cartCompletionModel, confirmed));
							         progressDialog.dismiss();
						         }
						         else if (cartCompletionModel.getMessageCode() == -172)
						         {
							         // Codes -172, -173 and -174 route through showPaymentError,
							         // whose confirmation opens the cart screen without changing
							         // any saved items.
							         subject.onNext(true);
							         progressDialog.dismiss();
							         showPaymentError(cartCompletionModel);
						         }
						         else if (cartCompletionModel.getMessageCode() == -260)
						         {
							         subject.onNext(true);
							         // On -260, confirming the dialog flags the named cart items
							         // as benefit errors. After that, either a stored membership
							         // is terminated or the user is sent back to the cart.
							         DialogHelper.showAcknowledgeDialog(context, "Memberships Error"
									         , (cartCompletionModel.getMessageText())).subscribe(confirmed -> onBenefitErrorConfirmed(cartCompletionModel, confirmed));
							         progressDialog.dismiss();
						         }
						         else if (cartCompletionModel.getMessageCode() == -173 || cartCompletionModel.getMessageCode() == -174)
						         {
							         subject.onNext(true);
							         progressDialog.dismiss();
							         showPaymentError(cartCompletionModel);
						         }
						         else
						         {
							         subject.onNext(true);
							         DialogHelper.showOkAlert(context, "", cartCompletionModel.getMessageText());
							         progressDialog.dismiss();
						         }
					         }
					         else
					         {
						         // This branch only dismisses the dialog and emits nothing.
						         progressDialog.dismiss();
					         }
				         }
				         else
				         {
					         // A null body counts as an error: the subject emits true and a
					         // generic toast is shown.
					         subject.onNext(true);
					         DialogHelper.showToast(context, context.getString(R.string.some_thing_went_wrong));
					         progressDialog.dismiss();
				         }
				         // This check is reached only on the error paths. It reopens the payment
				         // method list on the checkout screen when the last non-membership invoice
				         // asked to save the card.
				         if (saveCardEnabled && context instanceof ActivityCheckoutMain)
				         {
					         checkoutActivity.showPaymentMethods();
				         }
			         }

					// dialog result callbacks
			         private void onAuthRetryConfirmed(Boolean aBoolean)
			         {
				         // Both of these dialog callbacks log out through DateTimeUtils.logout
				         // only when the user confirms. A declined dialog leaves the session as it
				         // is.
				         if (aBoolean)
				         {
					         DateTimeUtils.logout(context, true);
				         }
			         }

			         private void onSessionRetryConfirmed(Boolean aBoolean)
			         {
				         if (aBoolean)
				         {
					         DateTimeUtils.logout(context, true);
				         }
			         }

			         // Runs only when the user confirms the dialog. Each saved cart item's
			         // time-slot flag is recomputed from the message data, then the list is saved
			         // and the cart screen opens in a cleared task.
			         private void onTimeSlotErrorConfirmed(CartCompletionModel cartCompletionModel, Boolean aBoolean)
			         {
				         if (aBoolean)
				         {
					         List<ShoppingCartModel> shoppingCartModelList = AppPreferences.getInstance(context).getCartList();
					         // When the cart is empty the loop is skipped, but an empty list is
					         // still saved and the cart screen still opens.
					         if (shoppingCartModelList.size() > 0)
					         {
						         for (int i = 0; i < shoppingCartModelList.size(); i++)
						         {
							         // The flag is reset on every item, so a time-slot error
							         // marked on an earlier attempt is cleared when the item is
							         // absent from this response.
							         boolean isTimeError = false;
							         for (int j = 0; j < cartCompletionModel.getMessageData().size(); j++)
							         {
								         // Items of type 1 or 2 match when their item ID equals a
								         // message datum's item ID. Any other type never matches.
								         // For example, a type-3 item whose ID 42 appears in the
								         // data keeps the flag false, while a type-2 item with ID
								         // 42 gets it set.
								         if (shoppingCartModelList.get(i)
								                                  .getItemTypeID() == 1 ? shoppingCartModelList.get(i).getItemID() == ((MessageDatum) cartCompletionModel.getMessageData().get(j)).getItemID() : shoppingCartModelList.get(i).getItemTypeID() == 2 && shoppingCartModelList.get(i).getItemID() == ((MessageDatum) cartCompletionModel.getMessageData().get(j)).getItemID())
								         {
									         isTimeError = true;
									         break;
								         }
							         }
							         if (isTimeError)
							         {
								         shoppingCartModelList.get(i).setTimeSlotError(true);
							         }
							         else
							         {
								         shoppingCartModelList.get(i).setTimeSlotError(false);
							         }
						         }
					         }
					         AppPreferences.getInstance(context).saveCartList(shoppingCartModelList);
					         Intent intent = new Intent(context, MainActivity.class);
					         intent.putExtra("isInnerLogin", true);
					         intent.putExtra("from", "cart");
					         intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
					         context.startActivity(intent);
				         }
			         }

			         // Runs only when the user confirms. Here items are matched on item ID alone,
			         // whatever their item type, and the benefit-error flag is set or cleared on
			         // each one.
			         private void onBenefitErrorConfirmed(CartCompletionModel cartCompletionModel, Boolean aBoolean)
			         {
				         if (aBoolean)
				         {
					         List<ShoppingCartModel> shoppingCartModelList = AppPreferences.getInstance(context).getCartList();
					         if (shoppingCartModelList.size() > 0)
					         {
						         for (int i = 0; i < shoppingCartModelList.size(); i++)
						         {
							         boolean isBenefitError = false;
							         for (int j = 0; j < cartCompletionModel.getMessageData().size(); j++)
							         {
								         if (shoppingCartModelList.get(i).getItemID() == ((MessageDatum) cartCompletionModel.getMessageData().get(j)).getItemID())
								         {
									         isBenefitError = true;
									         break;
								         }
							         }
							         if (isBenefitError)
							         {
								         shoppingCartModelList.get(i).setBenefitError(true);
							         }
							         else
							         {
								         shoppingCartModelList.get(i).setBenefitError(false);
							         }
						         }
					         }
					         // A stored membership_id other than 0 hands control to
					         // MembershipManager to terminate that membership, with the ID passed
					         // as a string. The marked cart list is saved only in the else branch,
					         // which then reopens the cart.
					         if (AppPreferences.getInstance(context).getInt("membership_id", 0) != 0)
					         {
						         MembershipManager membershipManager = new MembershipManager(context, true);
						         membershipManager.terminateMembership(String.valueOf(AppPreferences.getInstance(context).getInt("membership_id", 0)));
					         }
					         else
					         {
						         AppPreferences.getInstance(context).saveCartList(shoppingCartModelList);
						         Intent intent = new Intent(context, MainActivity.class);
						         intent.putExtra("isInnerLogin", true);
						         intent.putExtra("from", "cart");
						         intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
						         context.startActivity(intent);
					         }
				         }
			         }
		         });
		return subject;
	}

	/**
	 * Completes a successful payment by opening ActivityPaymentEnd in a cleared task and finishing
	 * the current activity. Before onboarding is complete, it first removes the current branch's
	 * items from the stored cart.
	 */
	private void finishPayment(ProgressDialog progressDialog, boolean isMembership, boolean isBooking)
	{
		try
		{
			// The cart pruning happens only before onboarding is complete. Once onboarding is
			// done, this method only navigates to the end screen.
			if (!AppConstants.hasCompletedOnboarding)
			{
				List<ShoppingCartModel> list;
				if (!isMembership)
				{
					list = AppPreferences.getInstance(context).getCartList();
				}
				else
				{
					list = AppPreferences.getInstance(context).getCartList();
				}

				// Clears the list object returned from preferences. The stored cart is then
				// rebuilt from a fresh read below.
				if (list != null)
				{
					list.clear();
				}
				List<ShoppingCartModel> updateList = new ArrayList<>();
				new ArrayList<>();
				List<ShoppingCartModel> firstList;
				// Membership payments prune the membership cart, and all other payments prune the
				// regular cart.
				if (!isMembership)
				{
					firstList = AppPreferences.getInstance(context).getCartList();
				}
				else
				{
					firstList = AppPreferences.getInstance(context).getMembershipCartList();
				}
				// keep only the items that belong to other branches
				for (ShoppingCartModel tempModel : firstList)
				{
					// Keeps only the items from other branches, using -1 as the default branch_id.
					// For example, with branch_id 7 and stored items at branches 7, 7 and 12, only
					// the branch-12 item is saved back.
					if (tempModel.getBranchID() != AppPreferences.getInstance(context).getInt("branch_id", -1))
					{
						updateList.add(tempModel);
					}
				}
				if (!isMembership)
				{
					AppPreferences.getInstance(context).saveCartList(updateList);
				}
				else
				{
					AppPreferences.getInstance(context).saveMembershipCartList(updateList);
				}
			}
			Intent intent = new Intent(context, ActivityPaymentEnd.class);
			// The confirmation message extra is added only for membership payments made before
			// onboarding is complete. isBooking chooses between the booking text and the order
			// text.
			if (isMembership && !AppConstants.hasCompletedOnboarding)
			{
				// Clears the static pending-cart flag on MainActivity once the membership payment
				// goes through.
				MainActivity.cartAddedPending = false;
				if (isBooking)
				{
					intent.putExtra("message", "Your booking has been confirmed.");
				}
				else
				{
					intent.putExtra("message", "Your Order has been placed successfully");
				}
			}
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			context.startActivity(intent);

			// The dialog is dismissed after the new task starts, and the cast then finishes the
			// current activity.
			progressDialog.dismiss();
			((AppCompatActivity) context).finish();
		}
		catch (Exception e)
		{
			// Any exception, including a failed AppCompatActivity cast, is printed and swallowed.
			// Steps that already ran, such as starting the intent, are not undone.
			e.printStackTrace();
		}

	}

	/**
	 * Shows the server text under a Payment Error title. Confirming it sends the user to the cart
	 * through openMainActivity.
	 */
	private void showPaymentError(CartCompletionModel cartCompletionModel)
	{
		DialogHelper.showAcknowledgeDialog(context, "Payment Error", cartCompletionModel.getMessageText()).subscribe(this::openMainActivity);
	}

	/**
	 * Submits a waitlist entry and returns a subject that receives true only when a GeneralModel
	 * reply has a positive code. It receives false on every failure and error path.
	 */
	public ResultSubject<Boolean> submitWaitList(WaitListModel waitListModel)
	{
		ResultSubject<Boolean> subject = ResultSubject.create();
		ApiClient.getInstance()
		         .submitWaitList(AppPreferences.getInstance(context).getString("branch_code", ""), AppPreferences.getInstance(context).getString("company_code", ""), waitListModel)
		         .subscribeOn(Schedulers.io())
		         .observeOn(AndroidSchedulers.mainThread())
		         .subscribeWith(new ApiCallback<Object>()
		         {
			         @Override
			         protected void onFailure(String message, int code)
			         {
				         // Failure handling depends on the HTTP code. A 401 with a non-empty
				         // message opens the logout dialog, chosen by whether the message contains
				         // "-23". A 401 with an empty message toasts it, and a 401 with a null
				         // message gets the generic text. A 500 shows the server-error string, a
				         // 400 the generic string, and any other code the raw message.
				         if (code == HttpURLConnection.HTTP_UNAUTHORIZED)
				         {
					         if (message != null)
					         {
						         if (!message.isEmpty())
						         {
							         if (message.contains("-23"))
							         {
								         DialogHelper.showAcknowledgeDialog(context, "", context.getString(R.string.auth_failed)).subscribe(this::onAuthRetryConfirmed);
							         }
							         else
							         {
								         DialogHelper.showAcknowledgeDialog(context, "", context.getString(R.string.session_expired_string)).subscribe(this::onSessionRetryConfirmed);
							         }
						         }
						         else
						         {
							         DialogHelper.showToast(context, message);
						         }
					         }
					         else
					         {
						         DialogHelper.showToast(context, context.getString(R.string.some_thing_went_wrong));
					         }
				         }
				         else if (code == HttpURLConnection.HTTP_INTERNAL_ERROR)
				         {
					         DialogHelper.showToast(context, context.getString(R.string.server_error));
				         }
				         else if (code == HttpURLConnection.HTTP_BAD_REQUEST)
				         {
					         DialogHelper.showToast(context, context.getString(R.string.some_thing_went_wrong));
				         }
				         else
				         {
					         DialogHelper.showToast(context, message);
				         }
				         // The subject emits false and the dialog is dismissed after every
				         // failure, whichever message was shown.
				         subject.onNext(false);
				         progressDialog.dismiss();
			         }

			         @Override
			         protected void onSuccess(Object response)
			         {
				         if (response != null)
				         {
					         if (response instanceof GeneralModel)
					         {
						         GeneralModel generalModel = (GeneralModel) response;
						         // The positive path returns before the dismiss below, so the
						         // shared dialog stays up and the save-card check is skipped.
						         if (generalModel.getMessageCode() > 0)
						         {
							         subject.onNext(true);
							         return;
						         }
						         else if (generalModel.getMessageCode() == -5 || generalModel.getMessageCode() == -262 || generalModel.getMessageCode() == -118)
						         {
							         subject.onNext(false);
							         DialogHelper.showOkAlert(context, "", generalModel.getMessageText());
						         }
						         else if (generalModel.getMessageCode() == -103)
						         {
							         subject.onNext(false);
							         DialogHelper.showOkAlert(context, "", context.getString(R.string.stripe_key_not_found));
						         }
						         else
						         {
							         subject.onNext(false);
							         DialogHelper.showOkAlert(context, "", generalModel.getMessageText());
						         }
					         }
				         }
				         else
				         {
					         subject.onNext(false);
					         DialogHelper.showToast(context, context.getString(R.string.some_thing_went_wrong));
				         }
				         progressDialog.dismiss();
				         // The context is cast directly here, since checkoutActivity is only
				         // assigned in saveMemberInvoice.
				         if (saveCardEnabled && context instanceof ActivityCheckoutMain)
				         {
					         ((ActivityCheckoutMain) context).showPaymentMethods();
				         }
			         }
				     // These two dialog callbacks log out only when the user confirms the dialog.
				     private void onAuthRetryConfirmed(Boolean aBoolean)
				     {
					     if (aBoolean)
					     {
						     DateTimeUtils.logout(context, true);
					     }
				     }
				     private void onSessionRetryConfirmed(Boolean aBoolean)
				     {
					     if (aBoolean)
					     {
						     DateTimeUtils.logout(context, true);
					     }
				     }
		         });

		return subject;
	}

	/**
	 * Sends completeCart for the stored member_id, defaulting to 0, with the booking number and
	 * the fixed values 2 and 2. Either outcome only dismisses the shared dialog, and the response
	 * is not examined.
	 */
	@SuppressLint("CheckResult")
	public void updateBookingStatus(String bookingNumber)
	{
		ApiClient.getInstance()
		         .completeCart(AppPreferences.getInstance(context).getString("branch_code", ""), AppPreferences.getInstance(context).getString("company_code", ""), AppPreferences.getInstance(context).getInt("member_id", 0), 2, 2, bookingNumber)
		         .subscribeOn(Schedulers.io())
		         .observeOn(AndroidSchedulers.mainThread())
		         .subscribeWith(new ApiCallback<CartCompletionModel>()
		         {
			         @Override
			         protected void onFailure(String message, int code)
			         {
				         progressDialog.dismiss();
			         }

			         @Override
			         protected void onSuccess(CartCompletionModel response)
			         {
				         progressDialog.dismiss();
			         }
		         });
	}

	/**
	 * Sends the booking number to the payCart endpoint. The reply is ignored, and both outcomes
	 * only dismiss the shared dialog.
	 */
	@SuppressLint("CheckResult")
	public void deleteBooking(String bookingNumber)
	{
		ApiClient.getInstance()
		         .payCart(AppPreferences.getInstance(context).getString("branch_code", ""), AppPreferences.getInstance(context).getString("company_code", ""), bookingNumber)
		         .subscribeOn(Schedulers.io())
		         .observeOn(AndroidSchedulers.mainThread())
		         .subscribeWith(new ApiCallback<CartCompletionModel>()
		         {
			         @Override
			         protected void onFailure(String message, int code)
			         {
				         progressDialog.dismiss();
			         }

			         @Override
			         protected void onSuccess(CartCompletionModel response)
			         {
				         progressDialog.dismiss();
			         }
		         });
	}

	/**
	 * Fetches the gateway settings and returns a subject with the result or an error. The shared
	 * dialog is not touched here.
	 */
	public ResultSubject<PaytabsFundamental> fetchPaytabsFundamental()
	{
		ResultSubject<PaytabsFundamental> subject = ResultSubject.create();
		ApiClient.getInstance()
		         .getPaytabsFundamental(AppPreferences.getInstance(context).getString("branch_code", ""), AppPreferences.getInstance(context).getString("company_code", ""))
		         .subscribeOn(Schedulers.io())
		         .observeOn(AndroidSchedulers.mainThread())
		         .subscribeWith(new ApiCallback<PaytabsFundamentalResponse>()
		         {
			         @Override
			         protected void onFailure(String message, int code)
			         {
				         subject.onError(new Throwable());
			         }

			         @Override
			         protected void onSuccess(PaytabsFundamentalResponse response)
			         {
				         // Only a positive code other than 204 delivers the result. For example,
				         // code 1 emits the result, while codes 204, 0 and -5 all emit an error.
				         if (response.getMessageCode() > 0 && response.getMessageCode() != 204)
				         {
					         subject.onNext(response.getResult());
				         }
				         else
				         {
					         subject.onError(new Throwable());
				         }
			         }
		         });
		return subject;
	}

	/**
	 * Sends the release request and shows the outcome as a toast: the failure message, or the
	 * server text from the reply. No dialog is dismissed and nothing is returned.
	 */
	public void releasePayment(ReleasePayment releasePayment)
	{
		ApiClient.getInstance()
		         .completeReleasePayment(AppPreferences.getInstance(context).getString("branch_code", ""), AppPreferences.getInstance(context).getString("company_code", ""), releasePayment)
		         .subscribeOn(Schedulers.io())
		         .observeOn(AndroidSchedulers.mainThread())
		         .subscribeWith(new ApiCallback<CartCompletionModel>()
		         {
			         @Override
			         protected void onFailure(String message, int code)
			         {
				         // The raw failure message is toasted as it is, whatever the HTTP code.
				         DialogHelper.showToast(context, message);
			         }

			         @Override
			         protected void onSuccess(CartCompletionModel response)
			         {
				         DialogHelper.showToast(context, response.getMessageText());
			         }
		         });
	}

	/**
	 * Reports a card sale status. A positive CartCompletionModel reply completes the payment
	 * through finishPayment, and every other outcome shows a message and dismisses the shared
	 * dialog.
	 */
	public void submitCardSaleStatus(CardSaleStatus cardSaleStatus)
	{
		ApiClient.getInstance()
		         .updateCardSaleStatus(AppPreferences.getInstance(context).getString("branch_code", ""), AppPreferences.getInstance(context).getString("company_code", ""), cardSaleStatus)
		         .subscribeOn(Schedulers.io())
		         .observeOn(AndroidSchedulers.mainThread())
		         .subscribeWith(new ApiCallback<Object>()
		         {
			         @Override
			         protected void onFailure(String message, int code)
			         {
				         // Failure handling follows the same HTTP-code rules as submitWaitList,
				         // except that a 401 with a null message toasts an inline string instead
				         // of the string resource.
				         if (code == HttpURLConnection.HTTP_UNAUTHORIZED)
				         {
					         if (message != null)
					         {
						         if (!message.isEmpty())
						         {
							         if (message.contains("-23"))
							         {
								         DialogHelper.showAcknowledgeDialog(context, "", context.getString(R.string.auth_failed)).subscribe(this::onAuthRetryConfirmed);
							         }
							         else
							         {
								         DialogHelper.showAcknowledgeDialog(context, "", context.getString(R.string.session_expired_string)).subscribe(this::onSessionRetryConfirmed);
							         }
						         }
						         else
						         {
							         DialogHelper.showToast(context, message);
						         }
					         }
					         else
					         {
						         DialogHelper.showToast(context, "Something went wrong.");
					         }
				         }
				         else if (code == HttpURLConnection.HTTP_INTERNAL_ERROR)
				         {
					         DialogHelper.showToast(context, context.getString(R.string.server_error));
				         }
				         else if (code == HttpURLConnection.HTTP_BAD_REQUEST)
				         {
					         DialogHelper.showToast(context, context.getString(R.string.some_thing_went_wrong));
				         }
				         else
				         {
					         DialogHelper.showToast(context, message);
				         }
				         progressDialog.dismiss();
			         }

			         @Override
			         protected void onSuccess(Object response)
			         {
				         // A non-null reply that is not a CartCompletionModel is ignored, and the
				         // shared dialog stays up.
				         if (response != null)
				         {
					         if (response instanceof CartCompletionModel)
					         {
						         CartCompletionModel cartCompletionModel = (CartCompletionModel) response;
						         // Only a positive code finishes the payment, as a non-membership,
						         // non-booking order. Any other code shows the server message and
						         // dismisses the dialog.
						         if (cartCompletionModel.getMessageCode() > 0)
						         {
							         finishPayment(progressDialog, false, false);
						         }
						         else
						         {
							         DialogHelper.showOkAlert(context, "", cartCompletionModel.getMessageText());
							         progressDialog.dismiss();
						         }
					         }
				         }
				         else
				         {
					         DialogHelper.showToast(context, context.getString(R.string.some_thing_went_wrong));
					         progressDialog.dismiss();
				         }
			         }
				     // These two dialog callbacks log out only when the user confirms the dialog.
				     private void onAuthRetryConfirmed(Boolean aBoolean)
				     {
					     if (aBoolean)
					     {
						     DateTimeUtils.logout(context, true);
					     }
				     }
				     private void onSessionRetryConfirmed(Boolean aBoolean)
				     {
					     if (aBoolean)
					     {
						     DateTimeUtils.logout(context, true);
					     }
				     }
		         });
	}
}
