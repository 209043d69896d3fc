/*
 * Lists a customer's payment gateways in a RecyclerView, showing sale type, gateway name, brand,
 * masked last four digits, creation date and mandate status for each row. Rows animate once, when
 * they first appear. Each row's link-type id is compared with AppConstants.sortKeyPrice to decide
 * whether it shows its linked section and arrow. The same comparison decides whether a tap passes
 * the gateway and link ids to a PaymentGatewayListener's unlinkPaymentGateway.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppConstants;
import app.util.DateTimeUtils;

import com.zentadex.model.paymentgateway.PaymentGatewayModel;
import com.zentadex.motivationgym.R;

import java.util.List;

@SuppressWarnings("ALL")
public class PaymentGatewayAdapter extends RecyclerView.Adapter<PaymentGatewayAdapter.PaymentGatewayViewHolder> {

    /**
     * Highest position animated so far. Starting at -1 lets position 0 animate. It never
     * decreases, so scrolling back up or rebinding plays no animation again.
     */
    private int lastAnimatedPosition = -1;
    private Context context;
    /**
     * Public and kept by reference. getItemCount and binding read it directly, so it must be
     * non-null.
     */
    public List<PaymentGatewayModel> paymentGateways;
    private PaymentGatewayListener listener;

    public PaymentGatewayAdapter(Context context, List<PaymentGatewayModel> paymentGateways,PaymentGatewayListener listener) {
        this.context = context;
        this.paymentGateways = paymentGateways;
        this.listener = listener;
    }

    /**
     * Holds the child views of payment_gateway_item_view, looked up once per inflated row.
     */
    public class PaymentGatewayViewHolder extends RecyclerView.ViewHolder {
        TextView paymentGatewayName, brand, accountNumber,
                cardName,createdOn,status,linked;

        RelativeLayout linkedLayout;
        ImageView arrowImage;

        public PaymentGatewayViewHolder(View v) {
            super(v);
            paymentGatewayName = v.findViewById(R.id.paymentGatewayTV);
            brand = v.findViewById(R.id.brandTv);
            accountNumber = v.findViewById(R.id.accountNumberTv);
            createdOn = v.findViewById(R.id.createdOnTV);
            status = v.findViewById(R.id.statusTV);
            cardName = v.findViewById(R.id.cardNameTv);
            linked = v.findViewById(R.id.linkedTv);
            linkedLayout = v.findViewById(R.id.linkedLayout);
            arrowImage = v.findViewById(R.id.arrowImg);
        }
    }





    /**
     * Link-type ids are compared with AppConstants.sortKeyPrice. Rows whose type equals it are
     * neither clickable for unlink nor show the linked section.
     */
    private void onGatewayClicked(PaymentGatewayModel pgModel, View view) {
        if (pgModel.getCustomerPaymentGatewayLinkTypeID() != AppConstants.sortKeyPrice) {
            // The adapter only reports the ids. It does not remove or change the row itself.
            listener.unlinkPaymentGateway(pgModel.getCustomerPaymentGatewayID(),pgModel.getCustomerPaymentGatewayLinkID());

        }
    }

    @Override
    public void onBindViewHolder(@NonNull PaymentGatewayViewHolder holder, int position) {

        PaymentGatewayModel pgModel = paymentGateways.get(position);

        holder.cardName.setText(pgModel.getSaleTypeName());
        holder.paymentGatewayName.setText(pgModel.getPaymentGatewayName());
        holder.brand.setText(pgModel.getBrand());
        // Shows four asterisks followed by the last four digits. A null value appears as the text
        // null after the mask, because string concatenation renders null that way.
        holder.accountNumber.setText( "****"+pgModel.getLast4());
        holder.createdOn.setText(DateTimeUtils.formatDateWithAppPattern(pgModel.getCreatedOn()));
        holder.status.setText(pgModel.getMandateStatusName());
        animateItem(holder.itemView, position);

        // Both branches set visibility on every bind because holders are reused. The linked text
        // is updated only when the section is shown.
        if(pgModel.getCustomerPaymentGatewayLinkTypeID() != AppConstants.sortKeyPrice) {
            holder.arrowImage.setVisibility(View.VISIBLE);
            holder.linkedLayout.setVisibility(View.VISIBLE);
            holder.linked.setText(pgModel.getLinked());
        }else{
            holder.arrowImage.setVisibility(View.GONE);
            holder.linkedLayout.setVisibility(View.GONE);
        }



        holder.itemView.setOnClickListener(view -> onGatewayClicked(pgModel, view));
    }

    @NonNull
    @Override
    public PaymentGatewayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.payment_gateway_item_view, parent, false);
        return new PaymentGatewayViewHolder(view);
    }
    /**
     * Example: on a first downward pass, positions 0, 1 and 2 each animate and raise the mark to
     * 2. Rebinding position 1 later does nothing.
     */
    private void animateItem(View view, int position) {
        if (position > lastAnimatedPosition) {

            Animation animation =
                    AnimationUtils.loadAnimation(
                            context,
                            R.anim.item_animation_fall_down
                    );

            view.startAnimation(animation);

            lastAnimatedPosition = position;
        }
    }

    @Override
    public int getItemCount() {
        return paymentGateways.size();
    }

    public interface PaymentGatewayListener {
        /**
         * Receives the customer gateway id first and the link id second.
         */
        void unlinkPaymentGateway( int customerPaymentGatewayId,int linkId);
    }
}
