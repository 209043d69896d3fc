/*
 * Holds the views of a card layout with a SwitchCompat, a save AppCompatButton, an EditText, a
 * RecyclerView and three image views, plus a VideosFilterFragment model reference. The protected
 * constructor stores the sixteen views in public final fields. The model is supplied afterwards
 * through setModel, which a concrete subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel2.VideosFilterFragment;

public abstract class SwitchCardBinding extends ViewDataBinding {
    public final SwitchCompat toggleSwitch;
    public final AppCompatButton saveButton;
    public final CardView cardView;
    public final EditText editText;
    public final RecyclerView listRecycler;
    public final AppCompatImageView imageView1;
    public final AppCompatImageView imageView2;
    public final AppCompatImageView imageView3;
    public final LinearLayout containerLayout;
    public final CardView infoCard;
    /**
     * The layout fields mix two types: layout2 is a LinearLayout while layout1, layout3 and
     * layout4 are RelativeLayouts, so the views passed must match those types.
     */
    public final RelativeLayout layout1;
    public final LinearLayout layout2;
    public final RelativeLayout layout3;
    public final RelativeLayout layout4;
    public final TextView textView1;
    public final TextView textView2;
    /**
     * This field is not final and the constructor leaves it null; it stays null until something
     * assigns it, such as a setModel implementation.
     */
    protected VideosFilterFragment mModel;
    protected SwitchCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SwitchCompat toggleSwitch, AppCompatButton saveButton, CardView cardView, EditText editText,
        RecyclerView listRecycler, AppCompatImageView imageView1, AppCompatImageView imageView2,
        AppCompatImageView imageView3, LinearLayout containerLayout, CardView infoCard,
        RelativeLayout layout1, LinearLayout layout2, RelativeLayout layout3, RelativeLayout layout4,
        TextView textView1, TextView textView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toggleSwitch = toggleSwitch;
        this.saveButton = saveButton;
        this.cardView = cardView;
        this.editText = editText;
        this.listRecycler = listRecycler;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.containerLayout = containerLayout;
        this.infoCard = infoCard;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.layout3 = layout3;
        this.layout4 = layout4;
        this.textView1 = textView1;
        this.textView2 = textView2;
    }

    /**
     * Abstract, so storing the model and triggering any rebind is left to the subclass.
     */
    public abstract void setModel(VideosFilterFragment model);

}
