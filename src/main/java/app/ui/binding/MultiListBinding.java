/*
 * Wraps one layout resource in a typed holder for its LinearLayout root and 18 required
 * descendants: two ImageViews, a plain View, seven panels, four RecyclerViews and four TextViews.
 * inflate builds the tree and hands the root to bind. bind resolves each descendant by ID in a
 * fixed order and throws a NullPointerException naming the first ID it cannot find. Two more IDs
 * are checked for presence only, so binding needs 20 descendants in all.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import viewbinding.ViewFinder;

/**
 * View binding for a layout holding images, panels, four lists and labels.
 */
public final class MultiListBinding implements ViewBinding {
	@NonNull
	public final LinearLayout rootLayout;

	@NonNull
	public final ImageView firstImage;

	/**
	 * Declared as plain View, so the layout may use any view class at this ID, and callers get
	 * only View methods through this field.
	 */
	@NonNull
	public final View divider;

	@NonNull
	public final ImageView secondImage;

	@NonNull
	public final RelativeLayout firstPanel;

	@NonNull
	public final LinearLayout secondPanel;

	@NonNull
	public final RelativeLayout thirdPanel;

	@NonNull
	public final LinearLayout fourthPanel;

	@NonNull
	public final RelativeLayout fifthPanel;

	@NonNull
	public final RelativeLayout sixthPanel;

	@NonNull
	public final LinearLayout seventhPanel;

	/**
	 * Four separate RecyclerViews, each with its own ID; bind requires all four, so a layout
	 * lacking any one of them fails to bind.
	 */
	@NonNull
	public final RecyclerView firstList;

	@NonNull
	public final RecyclerView secondList;

	@NonNull
	public final RecyclerView thirdList;

	@NonNull
	public final RecyclerView fourthList;

	@NonNull
	public final TextView firstText;

	@NonNull
	public final TextView secondText;

	@NonNull
	public final TextView thirdText;

	@NonNull
	public final TextView fourthText;

	/**
	 * Assigns each argument unchecked. The 19 parameters follow the field order, and bind's call
	 * must keep that order because many adjacent parameters share a type.
	 */
	public MultiListBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView firstImage,
			@NonNull View divider, @NonNull ImageView secondImage, @NonNull RelativeLayout firstPanel,
			@NonNull LinearLayout secondPanel, @NonNull RelativeLayout thirdPanel,
			@NonNull LinearLayout fourthPanel, @NonNull RelativeLayout fifthPanel,
			@NonNull RelativeLayout sixthPanel, @NonNull LinearLayout seventhPanel,
			@NonNull RecyclerView firstList, @NonNull RecyclerView secondList,
			@NonNull RecyclerView thirdList, @NonNull RecyclerView fourthList,
			@NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText,
			@NonNull TextView fourthText) {
		this.rootLayout = rootLayout;
		this.firstImage = firstImage;
		this.divider = divider;
		this.secondImage = secondImage;
		this.firstPanel = firstPanel;
		this.secondPanel = secondPanel;
		this.thirdPanel = thirdPanel;
		this.fourthPanel = fourthPanel;
		this.fifthPanel = fifthPanel;
		this.sixthPanel = sixthPanel;
		this.seventhPanel = seventhPanel;
		this.firstList = firstList;
		this.secondList = secondList;
		this.thirdList = thirdList;
		this.fourthList = fourthList;
		this.firstText = firstText;
		this.secondText = secondText;
		this.thirdText = thirdText;
		this.fourthText = fourthText;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootLayout;
	}

	@NonNull
	public static MultiListBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates detached from any parent; the caller attaches getRoot() wherever the content is
		// shown.
		View root = inflater.inflate(2131558517, null, false);
		return bind(root);
	}

	@NonNull
	private static MultiListBinding bind(@NonNull View rootView) {
		// The first three lookups use consecutive IDs. Each result is null-checked before the next
		// lookup, so only the first missing view is named.
		int viewId = 2131362153;
		ImageView firstImage = ViewFinder.findChildViewById(viewId, rootView);
		if (firstImage == null) {
			throw missingId(2131362153, rootView);
		}
		viewId = 2131362154;
		View divider = ViewFinder.findChildViewById(viewId, rootView);
		if (divider == null) {
			throw missingId(2131362154, rootView);
		}
		viewId = 2131362155;
		ImageView secondImage = ViewFinder.findChildViewById(viewId, rootView);
		if (secondImage == null) {
			throw missingId(2131362155, rootView);
		}
		// Required by the layout but not kept as a field
		viewId = 2131362167;
		// Only absence matters for this ID. The found view is not stored, yet a layout without it
		// still fails to bind.
		if (ViewFinder.findChildViewById(viewId, rootView) == null) {
			throw missingId(2131362167, rootView);
		}
		viewId = 2131362210;
		RelativeLayout firstPanel = ViewFinder.findChildViewById(viewId, rootView);
		if (firstPanel == null) {
			throw missingId(2131362210, rootView);
		}
		viewId = 2131362214;
		LinearLayout secondPanel = ViewFinder.findChildViewById(viewId, rootView);
		if (secondPanel == null) {
			throw missingId(2131362214, rootView);
		}
		viewId = 2131362218;
		RelativeLayout thirdPanel = ViewFinder.findChildViewById(viewId, rootView);
		if (thirdPanel == null) {
			throw missingId(2131362218, rootView);
		}
		viewId = 2131362225;
		LinearLayout fourthPanel = ViewFinder.findChildViewById(viewId, rootView);
		if (fourthPanel == null) {
			throw missingId(2131362225, rootView);
		}
		// Panels are fetched in the written order, not ID order: fifthPanel's ID is higher than
		// those of sixthPanel and seventhPanel. That order decides which missing ID is reported
		// first.
		viewId = 2131362260;
		RelativeLayout fifthPanel = ViewFinder.findChildViewById(viewId, rootView);
		if (fifthPanel == null) {
			throw missingId(2131362260, rootView);
		}
		viewId = 2131362241;
		RelativeLayout sixthPanel = ViewFinder.findChildViewById(viewId, rootView);
		if (sixthPanel == null) {
			throw missingId(2131362241, rootView);
		}
		viewId = 2131362254;
		LinearLayout seventhPanel = ViewFinder.findChildViewById(viewId, rootView);
		if (seventhPanel == null) {
			throw missingId(2131362254, rootView);
		}
		viewId = 2131362413;
		RecyclerView firstList = ViewFinder.findChildViewById(viewId, rootView);
		if (firstList == null) {
			throw missingId(2131362413, rootView);
		}
		viewId = 2131362415;
		RecyclerView secondList = ViewFinder.findChildViewById(viewId, rootView);
		if (secondList == null) {
			throw missingId(2131362415, rootView);
		}
		viewId = 2131362416;
		RecyclerView thirdList = ViewFinder.findChildViewById(viewId, rootView);
		if (thirdList == null) {
			throw missingId(2131362416, rootView);
		}
		viewId = 2131362419;
		RecyclerView fourthList = ViewFinder.findChildViewById(viewId, rootView);
		if (fourthList == null) {
			throw missingId(2131362419, rootView);
		}
		viewId = 2131362588;
		TextView firstText = ViewFinder.findChildViewById(viewId, rootView);
		if (firstText == null) {
			throw missingId(2131362588, rootView);
		}
		viewId = 2131362597;
		TextView secondText = ViewFinder.findChildViewById(viewId, rootView);
		if (secondText == null) {
			throw missingId(2131362597, rootView);
		}
		viewId = 2131362608;
		TextView thirdText = ViewFinder.findChildViewById(viewId, rootView);
		if (thirdText == null) {
			throw missingId(2131362608, rootView);
		}
		// Required by the layout but not kept as a field
		viewId = 2131362620;
		// This check sits between thirdText and fourthText, so if both this view and fourthText
		// are missing, this ID is the one reported.
		if (ViewFinder.findChildViewById(viewId, rootView) == null) {
			throw missingId(2131362620, rootView);
		}
		viewId = 2131362653;
		TextView fourthText = ViewFinder.findChildViewById(viewId, rootView);
		if (fourthText == null) {
			throw missingId(2131362653, rootView);
		}
		// Casting rootView to LinearLayout throws ClassCastException for any other root type; this
		// happens only after all 20 lookups succeed.
		return new MultiListBinding(
				(LinearLayout) rootView, firstImage, divider, secondImage, firstPanel, secondPanel,
				thirdPanel, fourthPanel, fifthPanel, sixthPanel, seventhPanel, firstList, secondList,
				thirdList, fourthList, firstText, secondText, thirdText, fourthText);
	}

	@NonNull
	private static NullPointerException missingId(int resId, @NonNull View rootView) {
		String resourceName = rootView.getResources().getResourceName(resId);
		return new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
