/*
 * Shows payment gateway entries in a RecyclerView, one row per PaymentGatewayDetailModel. Each row
 * shows the customer's name, email, relationship type and two payment-permission values. A row
 * gets a fall-down animation the first time its position is bound while scrolling forward.
 * selectedPosition records the highest position animated so far, so scrolling back or rebinding
 * does not replay the animation.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zentadex.model.paymentgateway.PaymentGatewayDetailModel;
import com.zentadex.motivationgym.R;

import java.util.List;

public class PaymentGatewayAdapter2 extends RecyclerView.Adapter<PaymentGatewayAdapter2.PaymentGatewayViewHolder> {

    public List<PaymentGatewayDetailModel> gatewayDetails;
    private Context context;
    /**
     * The context is kept for loading the animation, and the list is stored as given, not copied.
     */
    public PaymentGatewayAdapter2(Context context , List<PaymentGatewayDetailModel> gatewayDetails) {

        this.context = context;
        this.gatewayDetails = gatewayDetails;

    }

    /**
     * Holds the highest position animated so far, not a selection. It starts at -1, so position 0
     * is the first to animate.
     */
    private int selectedPosition = -1;
    private void startItemAnimation(View viewToAnimate, int position) {
        // For example, binding 0, 1 and 2 animates each and leaves 2. Scrolling back to 1 then
        // does not animate, but 3 does.
        if (position > selectedPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.item_animation_fall_down);
            viewToAnimate.startAnimation(animation);
            selectedPosition = position;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull PaymentGatewayViewHolder holder, int position) {

        // position indexes straight into gatewayDetails, which must match the size reported by
        // getItemCount.
        PaymentGatewayDetailModel currentCategory = gatewayDetails.get(position);

        holder.nameText.setText(currentCategory.getCustomerName());
        holder.emailText.setText(currentCategory.getEmail());
        holder.relationshipText.setText(currentCategory.getCustomerRelationshipTypeName());
        holder.membershipPaymentsText.setText(currentCategory.getAllowMembershipPayment());
        holder.retailPaymentsText.setText(currentCategory.getAllowRetailPayment());
        // Called last, so the row animates with its texts already set.
        startItemAnimation(holder.itemView, position);
    }

    @NonNull
    @Override
    public PaymentGatewayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.payment_gateway_detail_item_view, parent, false);
        return new PaymentGatewayViewHolder(view);

    }


    @Override
    public int getItemCount() {
        return gatewayDetails.size();
    }



    public class PaymentGatewayViewHolder extends RecyclerView.ViewHolder{

        TextView nameText,emailText,relationshipText,membershipPaymentsText,retailPaymentsText;


        public PaymentGatewayViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.nameTv);
            emailText = itemView.findViewById(R.id.emailTv);
            relationshipText = itemView.findViewById(R.id.relationshipTv);
            membershipPaymentsText = itemView.findViewById(R.id.membershipPaymentsTv);
            retailPaymentsText = itemView.findViewById(R.id.retailPaymentsTv);



        }
    }


}
