/*
 * Gives the time-slice editor references to the slider, frame-count, preview, tab, order and
 * confirm views under one LinearLayout root. The constructor performs every lookup itself from the
 * root it receives. inflate only builds the tree and casts its root, and getRoot returns that root
 * for the caller to attach.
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
import androidx.viewbinding.ViewBinding;

import com.valterix.cam3.R;
import com.xw.repo.BubbleSeekBar;

/**
 * Views of the time-slice editor (activity_timeslice): the range slider with its labels, the frame
 * count controls, the preview strip, the four style tabs, the order row and the generate button.
 */
public final class TimeSliceBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView startIndexText;
    public final TextView endIndexText;
    public final RelativeLayout sliderLayout;
    public final ImageView sliderImage;
    /**
     * Plain Views bound to sliderStart and sliderEnd.
     */
    public final View leftHandle;
    public final View rightHandle;
    public final TextView startDateText;
    public final TextView endDateText;
    /**
     * Bound to ivDec, despite the field name.
     */
    public final ImageView toolbarButton;
    /**
     * A third-party slider bound to the id seeker.
     */
    public final BubbleSeekBar countSeekBar;
    /**
     * Bound to ivAdd.
     */
    public final ImageView stepButton;
    /**
     * An EditText bound to tvCount.
     */
    public final EditText countText;
    public final LinearLayout optionsPanel;
    /**
     * Bound to tvChanged; optionsPanel above is bound to layoutPanel.
     */
    public final TextView actionButton;
    /**
     * Bound to rvAll.
     */
    public final RecyclerView previewList;
    /**
     * The four tabs map in order to layoutStyle0 through layoutStyle3.
     */
    public final RelativeLayout firstTab;
    public final RelativeLayout secondTab;
    public final RelativeLayout thirdTab;
    public final RelativeLayout fourthTab;
    /**
     * The four indicators map in order to ivStyle0 through ivStyle3.
     */
    public final ImageView firstIndicator;
    public final ImageView secondIndicator;
    public final ImageView thirdIndicator;
    public final ImageView fourthIndicator;
    /**
     * modeLayout and modeText are bound to layoutOrder and tvOrder.
     */
    public final RelativeLayout modeLayout;
    public final TextView modeText;
    /**
     * Bound to tvDone.
     */
    public final TextView confirmButton;

    /**
     * Each lookup needs the matching id somewhere under root. A missing id leaves its field null
     * rather than throwing.
     */
    public TimeSliceBinding(@NonNull LinearLayout root) {
        rootView = root;
        startIndexText = root.findViewById(R.id.tvLeftCount);
        endIndexText = root.findViewById(R.id.tvRightCount);
        sliderLayout = root.findViewById(R.id.layoutSlider);
        sliderImage = root.findViewById(R.id.ivSlider);
        leftHandle = root.findViewById(R.id.sliderStart);
        rightHandle = root.findViewById(R.id.sliderEnd);
        startDateText = root.findViewById(R.id.tvLeftTime);
        endDateText = root.findViewById(R.id.tvRightTime);
        toolbarButton = root.findViewById(R.id.ivDec);
        countSeekBar = root.findViewById(R.id.seeker);
        stepButton = root.findViewById(R.id.ivAdd);
        countText = root.findViewById(R.id.tvCount);
        optionsPanel = root.findViewById(R.id.layoutPanel);
        actionButton = root.findViewById(R.id.tvChanged);
        previewList = root.findViewById(R.id.rvAll);
        firstTab = root.findViewById(R.id.layoutStyle0);
        secondTab = root.findViewById(R.id.layoutStyle1);
        thirdTab = root.findViewById(R.id.layoutStyle2);
        fourthTab = root.findViewById(R.id.layoutStyle3);
        firstIndicator = root.findViewById(R.id.ivStyle0);
        secondIndicator = root.findViewById(R.id.ivStyle1);
        thirdIndicator = root.findViewById(R.id.ivStyle2);
        fourthIndicator = root.findViewById(R.id.ivStyle3);
        modeLayout = root.findViewById(R.id.layoutOrder);
        modeText = root.findViewById(R.id.tvOrder);
        confirmButton = root.findViewById(R.id.tvDone);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TimeSliceBinding inflate(@NonNull LayoutInflater inflater) {
        // The cast requires activity_timeslice's top element to be a LinearLayout; otherwise
        // inflate throws ClassCastException.
        return new TimeSliceBinding((LinearLayout) inflater.inflate(R.layout.activity_timeslice, null, false));
    }
}
