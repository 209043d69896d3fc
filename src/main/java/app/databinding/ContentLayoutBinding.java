/*
 * Holds typed references to a layout's LinearLayout container and its title TextView, which the
 * constructor sets once after initialising ViewDataBinding with the root view and the
 * observed-field count.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ContentLayoutBinding extends ViewDataBinding {

	protected ContentLayoutBinding(Object bindingComponent, View rootView, int localFieldCount,
			LinearLayout container, TextView title) {
		super(bindingComponent, rootView, localFieldCount);
		this.container = container;
		this.title = title;
	}

	public final LinearLayout container;

	public final TextView title;
}
