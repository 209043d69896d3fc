/*
 * Holds typed references to the views of a password login layout, plus the activity slot that
 * subclasses fill. The constructor hands the binding component, root view and observed-field count
 * to ViewDataBinding, then stores the eleven given views in final fields so they cannot be swapped
 * later. setActivity stays abstract, and mActivity is where subclasses keep the value.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.zentadex.activity.LoginPasswordActivity;

public abstract class LoginPasswordBinding extends ViewDataBinding {

	/**
	 * Views are assigned exactly as passed, so a subclass must supply them in this parameter
	 * order; note that buttonBack is an AppCompatImageView, not a Button.
	 */
	protected LoginPasswordBinding(Object bindingComponent, View rootView, int localFieldCount,
			CardView cardContainer, AppCompatImageView buttonBack, Button buttonLogin,
			RelativeLayout layoutRoot, AppCompatImageView imageClose, CardView cardSecondary,
			TextView textTitle, FrameLayout frameContainer, EditText editPassword,
			TextInputLayout layoutPasswordInput, ImageView imageLogo) {
		super(bindingComponent, rootView, localFieldCount);
		this.cardContainer = cardContainer;
		this.buttonBack = buttonBack;
		this.buttonLogin = buttonLogin;
		this.layoutRoot = layoutRoot;
		this.imageClose = imageClose;
		this.cardSecondary = cardSecondary;
		this.textTitle = textTitle;
		this.frameContainer = frameContainer;
		this.editPassword = editPassword;
		this.layoutPasswordInput = layoutPasswordInput;
		this.imageLogo = imageLogo;
	}

	public abstract void setActivity(LoginPasswordActivity activity);

	/**
	 * Null until a subclass's setActivity stores an activity.
	 */
	protected LoginPasswordActivity mActivity;

	public final CardView cardContainer;

	public final AppCompatImageView buttonBack;

	public final Button buttonLogin;

	public final RelativeLayout layoutRoot;

	public final AppCompatImageView imageClose;

	public final CardView cardSecondary;

	public final TextView textTitle;

	public final FrameLayout frameContainer;

	public final EditText editPassword;

	public final TextInputLayout layoutPasswordInput;

	public final ImageView imageLogo;
}
