/*
 * Binding handle for a dialog with a name input, photo selection images, a done button and layout
 * containers. It declares one bindable variable typed as PlaylistItem from the app's viewmodel2
 * package. The subclass supplies the views through the constructor and implements setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.viewmodel2.PlaylistItem;

public abstract class ProfileDialogBinding extends ViewDataBinding {
  /**
   * Protected and unassigned in this class. Until setViewModel runs on the subclass it holds null.
   */
  protected PlaylistItem viewModel;

  public final RelativeLayout btnCrossRl;

  public final AppCompatButton done;

  public final CardView imgBackground;

  /**
   * The only text input in the dialog, a plain android EditText.
   */
  public final EditText nameInputEditText;

  public final AppCompatImageView question;

  /**
   * Three AppCompatImageView fields: question, selectPhoto and selectedPhoto. Separate widgets
   * share this type, so argument order matters.
   */
  public final AppCompatImageView selectPhoto;

  public final AppCompatImageView selectedPhoto;

  public final LinearLayout setFavouriteList;

  public final CardView showSpecialistPhoto;

  public final RelativeLayout showSpecialistPhotoLayout;

  public final RelativeLayout showSpeciallistPhotoText;

  public final TextView text;

  public final TextView uploadProfileImageTitle2;

  /**
   * Stores the thirteen views without checks. Same-typed pairs such as the two CardViews and the
   * RelativeLayouts can be swapped without a compile error.
   */
  protected ProfileDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout btnCrossRl, AppCompatButton done, CardView imgBackground,
      EditText nameInputEditText, AppCompatImageView question, AppCompatImageView selectPhoto,
      AppCompatImageView selectedPhoto, LinearLayout setFavouriteList,
      CardView showSpecialistPhoto, RelativeLayout showSpecialistPhotoLayout,
      RelativeLayout showSpeciallistPhotoText, TextView text, TextView uploadProfileImageTitle2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCrossRl = btnCrossRl;
    this.done = done;
    this.imgBackground = imgBackground;
    this.nameInputEditText = nameInputEditText;
    this.question = question;
    this.selectPhoto = selectPhoto;
    this.selectedPhoto = selectedPhoto;
    this.setFavouriteList = setFavouriteList;
    this.showSpecialistPhoto = showSpecialistPhoto;
    this.showSpecialistPhotoLayout = showSpecialistPhotoLayout;
    this.showSpeciallistPhotoText = showSpeciallistPhotoText;
    this.text = text;
    this.uploadProfileImageTitle2 = uploadProfileImageTitle2;
  }

  /**
   * Abstract. Storage and any refresh of bound views belong to the implementation.
   */
  public abstract void setViewModel(PlaylistItem viewModel);
}
