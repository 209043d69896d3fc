/*
 * Declares the typed view references for a class-filter screen layout, plus the activity slot that
 * concrete subclasses fill in. The constructor forwards the binding component, root view and
 * observed-field count to ViewDataBinding. It then stores each of the twenty-two views it is given
 * in a final field, so callers read views straight from the binding instead of looking them up.
 * setActivity is left to subclasses, which keep the value in mActivity.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.zentadex.activity.ClassFilterActivity;

public abstract class ClassFilterBinding extends ViewDataBinding {

	/**
	 * Parameters arrive in the order subclasses pass them, and each is assigned as given, so a
	 * null view stays null in its field.
	 */
	protected ClassFilterBinding(Object bindingComponent, View rootView, int localFieldCount,
			AppBarLayout appBar, AppCompatButton buttonApply, CardView cardFilter,
			RelativeLayout layoutHeader, TextView textHeader, RelativeLayout layoutSort,
			TextView textSort, RelativeLayout layoutCategory, TextView textCategory,
			RelativeLayout layoutPrice, TextView textPrice, AppCompatImageView imageBack,
			AppCompatImageView imageSortIcon, AppCompatImageView imageCategoryIcon,
			AppCompatImageView imageCloseIcon, AppCompatImageView imageClear,
			AppCompatImageView imageArrow, LinearLayout layoutContent, CardView cardList,
			RelativeLayout layoutFooter, TextView textFooter, Toolbar toolbar) {
		// The parent must be constructed first; it takes the root view and the number of
		// observable fields to track.
		super(bindingComponent, rootView, localFieldCount);
		this.appBar = appBar;
		this.buttonApply = buttonApply;
		this.cardFilter = cardFilter;
		this.layoutHeader = layoutHeader;
		this.textHeader = textHeader;
		this.layoutSort = layoutSort;
		this.textSort = textSort;
		this.layoutCategory = layoutCategory;
		this.textCategory = textCategory;
		this.layoutPrice = layoutPrice;
		this.textPrice = textPrice;
		this.imageBack = imageBack;
		this.imageSortIcon = imageSortIcon;
		this.imageCategoryIcon = imageCategoryIcon;
		this.imageCloseIcon = imageCloseIcon;
		this.imageClear = imageClear;
		this.imageArrow = imageArrow;
		this.layoutContent = layoutContent;
		this.cardList = cardList;
		this.layoutFooter = layoutFooter;
		this.textFooter = textFooter;
		this.toolbar = toolbar;
	}

	/**
	 * Subclasses decide whether storing the activity also schedules a rebind.
	 */
	public abstract void setActivity(ClassFilterActivity activity);

	/**
	 * Holds the activity given to setActivity; it is null until then.
	 */
	protected ClassFilterActivity mActivity;

	/**
	 * Each view field is final and set once in the constructor, so it always points at the view
	 * passed at construction.
	 */
	public final AppBarLayout appBar;

	public final AppCompatButton buttonApply;

	public final CardView cardFilter;

	public final RelativeLayout layoutHeader;

	public final TextView textHeader;

	public final RelativeLayout layoutSort;

	public final TextView textSort;

	public final RelativeLayout layoutCategory;

	public final TextView textCategory;

	public final RelativeLayout layoutPrice;

	public final TextView textPrice;

	public final AppCompatImageView imageBack;

	public final AppCompatImageView imageSortIcon;

	public final AppCompatImageView imageCategoryIcon;

	public final AppCompatImageView imageCloseIcon;

	public final AppCompatImageView imageClear;

	public final AppCompatImageView imageArrow;

	public final LinearLayout layoutContent;

	public final CardView cardList;

	public final RelativeLayout layoutFooter;

	public final TextView textFooter;

	public final Toolbar toolbar;
}
