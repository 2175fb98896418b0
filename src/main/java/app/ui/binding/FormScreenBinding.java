/*
 * Wraps one form layout resource in a typed holder whose root is a RelativeLayout and whose 23
 * other fields point at required descendants: a HiButton, an EditText, five ImageViews, seven
 * panels mixing RelativeLayout and LinearLayout, a RecyclerView, a HiToolbar and seven TextViews.
 * inflate builds the tree and bind resolves each descendant by ID, throwing a NullPointerException
 * that names the first absent ID. One further ID is checked for presence only, so the layout must
 * contain 24 such descendants for binding to succeed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valterix.view.HiButton;
import com.valterix.view.HiToolbar;

import androidx.viewbinding.ViewBinding;
import viewbinding.ViewFinder;

/**
 * View binding for a form layout with an input field, images, panels, a list, a toolbar and labels.
 */
public final class FormScreenBinding implements ViewBinding {
	/**
	 * Root of the inflated tree; bind casts the inflated root to RelativeLayout, so the layout
	 * must use that type at its top.
	 */
	@NonNull
	public final RelativeLayout rootLayout;

	@NonNull
	public final HiButton actionButton;

	@NonNull
	public final EditText inputField;

	@NonNull
	public final ImageView imageOne;

	@NonNull
	public final ImageView imageTwo;

	@NonNull
	public final ImageView imageThree;

	@NonNull
	public final ImageView imageFour;

	@NonNull
	public final ImageView imageFive;

	/**
	 * Panels one and four are declared as RelativeLayout and the rest as LinearLayout. bind asks
	 * for those exact types, so changing a panel's type in the layout means changing the matching
	 * field, parameter and local too.
	 */
	@NonNull
	public final RelativeLayout panelOne;

	@NonNull
	public final LinearLayout panelTwo;

	@NonNull
	public final LinearLayout panelThree;

	@NonNull
	public final RelativeLayout panelFour;

	@NonNull
	public final LinearLayout panelFive;

	@NonNull
	public final LinearLayout panelSix;

	@NonNull
	public final LinearLayout panelSeven;

	@NonNull
	public final RecyclerView itemList;

	@NonNull
	public final HiToolbar toolbar;

	@NonNull
	public final TextView labelOne;

	@NonNull
	public final TextView labelTwo;

	@NonNull
	public final TextView labelThree;

	@NonNull
	public final TextView labelFour;

	@NonNull
	public final TextView labelFive;

	@NonNull
	public final TextView labelSix;

	@NonNull
	public final TextView labelSeven;

	/**
	 * Stores the views as given, without checking them. The null checks live in bind, so code
	 * calling this constructor directly must supply non-null views itself.
	 */
	public FormScreenBinding(@NonNull RelativeLayout rootLayout, @NonNull HiButton actionButton,
			@NonNull EditText inputField, @NonNull ImageView imageOne, @NonNull ImageView imageTwo,
			@NonNull ImageView imageThree, @NonNull ImageView imageFour, @NonNull ImageView imageFive,
			@NonNull RelativeLayout panelOne, @NonNull LinearLayout panelTwo,
			@NonNull LinearLayout panelThree, @NonNull RelativeLayout panelFour,
			@NonNull LinearLayout panelFive, @NonNull LinearLayout panelSix,
			@NonNull LinearLayout panelSeven, @NonNull RecyclerView itemList,
			@NonNull HiToolbar toolbar, @NonNull TextView labelOne, @NonNull TextView labelTwo,
			@NonNull TextView labelThree, @NonNull TextView labelFour, @NonNull TextView labelFive,
			@NonNull TextView labelSix, @NonNull TextView labelSeven) {
		this.rootLayout = rootLayout;
		this.actionButton = actionButton;
		this.inputField = inputField;
		this.imageOne = imageOne;
		this.imageTwo = imageTwo;
		this.imageThree = imageThree;
		this.imageFour = imageFour;
		this.imageFive = imageFive;
		this.panelOne = panelOne;
		this.panelTwo = panelTwo;
		this.panelThree = panelThree;
		this.panelFour = panelFour;
		this.panelFive = panelFive;
		this.panelSix = panelSix;
		this.panelSeven = panelSeven;
		this.itemList = itemList;
		this.toolbar = toolbar;
		this.labelOne = labelOne;
		this.labelTwo = labelTwo;
		this.labelThree = labelThree;
		this.labelFour = labelFour;
		this.labelFive = labelFive;
		this.labelSix = labelSix;
		this.labelSeven = labelSeven;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootLayout;
	}

	@NonNull
	public static FormScreenBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates without a parent and without attaching, then delegates every lookup and check
		// to bind.
		View root = inflater.inflate(2131558441, null, false);
		return bind(root);
	}

	@NonNull
	private static FormScreenBinding bind(@NonNull View rootView) {
		// viewId holds the ID being looked up, and each check passes the same literal to
		// missingId. A changed ID must be edited in both places to keep the lookup and the error
		// message in step.
		int viewId = 2131361909;
		HiButton actionButton = ViewFinder.findChildViewById(viewId, rootView);
		if (actionButton == null) {
			throw missingId(2131361909, rootView);
		}
		viewId = 2131362020;
		EditText inputField = ViewFinder.findChildViewById(viewId, rootView);
		if (inputField == null) {
			throw missingId(2131362020, rootView);
		}
		viewId = 2131362152;
		// imageOne is looked up by the same ID that ButtonListToolbarBinding uses for iconImage;
		// actionButton, itemList and toolbar likewise share IDs with that binding.
		ImageView imageOne = ViewFinder.findChildViewById(viewId, rootView);
		if (imageOne == null) {
			throw missingId(2131362152, rootView);
		}
		viewId = 2131362158;
		ImageView imageTwo = ViewFinder.findChildViewById(viewId, rootView);
		if (imageTwo == null) {
			throw missingId(2131362158, rootView);
		}
		viewId = 2131362162;
		ImageView imageThree = ViewFinder.findChildViewById(viewId, rootView);
		if (imageThree == null) {
			throw missingId(2131362162, rootView);
		}
		viewId = 2131362169;
		ImageView imageFour = ViewFinder.findChildViewById(viewId, rootView);
		if (imageFour == null) {
			throw missingId(2131362169, rootView);
		}
		viewId = 2131362171;
		ImageView imageFive = ViewFinder.findChildViewById(viewId, rootView);
		if (imageFive == null) {
			throw missingId(2131362171, rootView);
		}
		viewId = 2131362220;
		RelativeLayout panelOne = ViewFinder.findChildViewById(viewId, rootView);
		if (panelOne == null) {
			throw missingId(2131362220, rootView);
		}
		viewId = 2131362221;
		LinearLayout panelTwo = ViewFinder.findChildViewById(viewId, rootView);
		if (panelTwo == null) {
			throw missingId(2131362221, rootView);
		}
		viewId = 2131362222;
		LinearLayout panelThree = ViewFinder.findChildViewById(viewId, rootView);
		if (panelThree == null) {
			throw missingId(2131362222, rootView);
		}
		viewId = 2131362228;
		RelativeLayout panelFour = ViewFinder.findChildViewById(viewId, rootView);
		if (panelFour == null) {
			throw missingId(2131362228, rootView);
		}
		viewId = 2131362232;
		LinearLayout panelFive = ViewFinder.findChildViewById(viewId, rootView);
		if (panelFive == null) {
			throw missingId(2131362232, rootView);
		}
		viewId = 2131362233;
		LinearLayout panelSix = ViewFinder.findChildViewById(viewId, rootView);
		if (panelSix == null) {
			throw missingId(2131362233, rootView);
		}
		viewId = 2131362234;
		LinearLayout panelSeven = ViewFinder.findChildViewById(viewId, rootView);
		if (panelSeven == null) {
			throw missingId(2131362234, rootView);
		}
		viewId = 2131362412;
		RecyclerView itemList = ViewFinder.findChildViewById(viewId, rootView);
		if (itemList == null) {
			throw missingId(2131362412, rootView);
		}
		viewId = 2131362573;
		HiToolbar toolbar = ViewFinder.findChildViewById(viewId, rootView);
		if (toolbar == null) {
			throw missingId(2131362573, rootView);
		}
		// Required by the layout but not kept as a field
		viewId = 2131362595;
		// The result is compared to null and then dropped. Since no reference is kept, code that
		// needs this view must look it up again from getRoot().
		if (ViewFinder.findChildViewById(viewId, rootView) == null) {
			throw missingId(2131362595, rootView);
		}
		viewId = 2131362685;
		// Labels are checked in the order written, not by ascending ID; labelOne's ID is higher
		// than those of the next five labels. When several labels are missing, the one reported is
		// the first in this sequence.
		TextView labelOne = ViewFinder.findChildViewById(viewId, rootView);
		if (labelOne == null) {
			throw missingId(2131362685, rootView);
		}
		viewId = 2131362602;
		TextView labelTwo = ViewFinder.findChildViewById(viewId, rootView);
		if (labelTwo == null) {
			throw missingId(2131362602, rootView);
		}
		viewId = 2131362621;
		TextView labelThree = ViewFinder.findChildViewById(viewId, rootView);
		if (labelThree == null) {
			throw missingId(2131362621, rootView);
		}
		viewId = 2131362626;
		TextView labelFour = ViewFinder.findChildViewById(viewId, rootView);
		if (labelFour == null) {
			throw missingId(2131362626, rootView);
		}
		viewId = 2131362646;
		TextView labelFive = ViewFinder.findChildViewById(viewId, rootView);
		if (labelFive == null) {
			throw missingId(2131362646, rootView);
		}
		viewId = 2131362676;
		TextView labelSix = ViewFinder.findChildViewById(viewId, rootView);
		if (labelSix == null) {
			throw missingId(2131362676, rootView);
		}
		viewId = 2131362691;
		TextView labelSeven = ViewFinder.findChildViewById(viewId, rootView);
		if (labelSeven == null) {
			throw missingId(2131362691, rootView);
		}
		// Every check has passed by this point. Casting rootView to RelativeLayout throws
		// ClassCastException if the layout's root is another type. The arguments must follow the
		// constructor's parameter order exactly, because many neighbours share a type and a swap
		// would still compile.
		return new FormScreenBinding(
				(RelativeLayout) rootView, actionButton, inputField, imageOne, imageTwo, imageThree,
				imageFour, imageFive, panelOne, panelTwo, panelThree, panelFour, panelFive, panelSix,
				panelSeven, itemList, toolbar, labelOne, labelTwo, labelThree, labelFour, labelFive,
				labelSix, labelSeven);
	}

	@NonNull
	private static NullPointerException missingId(int resId, @NonNull View rootView) {
		String resourceName = rootView.getResources().getResourceName(resId);
		return new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
