/*
 * Abstract binding for the email login layout, holding two Buttons, three EditText fields each
 * with a TextInputLayout field, a password RelativeLayout, an image, a title and the root
 * FrameLayout, with a LoginEmailActivity as its bound variable. The constructor only assigns the
 * twelve views to public final fields, and every concrete subclass must supply setActivity.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.zentadex.activity.LoginEmailActivity;

public abstract class LoginEmailBinding extends ViewDataBinding {

    // Dynamic variable header
    protected LoginEmailActivity activity;

    // Layout dependencies
    public final Button primaryButton;
    public final Button buttonLogin;
    public final EditText email;
    public final TextInputLayout emailTIL;
    public final RelativeLayout passwordLayout;
    /**
     * passwordInput and password are two distinct EditText fields, each with its own
     * TextInputLayout, so code that reads the password must pick the one the layout actually
     * shows.
     */
    public final EditText passwordInput;
    public final TextInputLayout passwordInputLayout;
    public final AppCompatImageView imgLogin;
    public final TextView titleText;
    public final FrameLayout mainLayout;
    public final EditText password;
    public final TextInputLayout passwordTIL;

    /**
     * The three EditText and three TextInputLayout parameters share types, so a subclass that
     * orders them wrongly compiles but binds the wrong fields.
     */
    protected LoginEmailBinding(Object binder, View root, int version,
                                Button primaryButton,
                                Button buttonLogin,
                                EditText email,
                                TextInputLayout emailTIL,
                                RelativeLayout passwordLayout,
                                EditText passwordInput,
                                TextInputLayout passwordInputLayout,
                                AppCompatImageView imgLogin,
                                TextView titleText,
                                FrameLayout mainLayout,
                                EditText password,
                                TextInputLayout passwordTIL) {
        super(binder, root, version);
        this.primaryButton = primaryButton;
        this.buttonLogin = buttonLogin;
        this.email = email;
        this.emailTIL = emailTIL;
        this.passwordLayout = passwordLayout;
        this.passwordInput = passwordInput;
        this.passwordInputLayout = passwordInputLayout;
        this.imgLogin = imgLogin;
        this.titleText = titleText;
        this.mainLayout = mainLayout;
        this.password = password;
        this.passwordTIL = passwordTIL;
    }

    /**
     * The only setter this class declares for the bound activity.
     */
    public abstract void setActivity(LoginEmailActivity activity);
}
