/*
 * Settings panel view that inflates view_camera_settings into itself and attaches a click listener
 * to each of its four options and to the panel itself. Each listener receives this view and an
 * integer code, and the work done for a click lives in those listener classes. Options 1 to 3 and
 * the divider lines are kept as fields so callers can reach them; option 4 is only wired.
 */
package com.valterix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.camera.ActionClickListener;
import app.camera.MultiActionClickListener;
import app.camera.ViewClickHandler;

import com.valterix.cam3.R;

import app.gallery.ui.EnvActionClickListener;
import app.gallery.ui.MainActionClickListener;

public class CameraSettingsDialogView
        extends RelativeLayout {

    public static final int DEFAULT_STYLE = 0;

    public final RelativeLayout rootLayout;

    public final View topLine;
    public final TextView option1;
    public final View line1;
    public final View line2;
    public final TextView option2;
    public final View line3;
    public final TextView option3;
    public CameraSettingsListener listener;

    public CameraSettingsDialogView(Context context, AttributeSet attrs) {
        super(context, attrs, DEFAULT_STYLE);
        // inflate() with a non-null root attaches the layout to that root and returns the root, so
        // rootLayout is this view itself.
        rootLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.view_camera_settings, this);
        topLine = rootLayout.findViewById(R.id.top_line);
        line1 = rootLayout.findViewById(R.id.line1);
        line2 = rootLayout.findViewById(R.id.line2);
        line3 = rootLayout.findViewById(R.id.line3);
        TextView option4 = rootLayout.findViewById(R.id.option_4);
        option4.setOnClickListener(new MultiActionClickListener(this, 2));
        option1 = rootLayout.findViewById(R.id.option_1);
        option1.setOnClickListener(new ActionClickListener(this, 4));
        option2 = rootLayout.findViewById(R.id.option_2);
        option2.setOnClickListener(new ViewClickHandler(this, 3));
        option3 = rootLayout.findViewById(R.id.option_3);
        option3.setOnClickListener(new MainActionClickListener(this, 2));
        // Taps that no option view handles fall through to this listener on the panel.
        rootLayout.setOnClickListener(new EnvActionClickListener(this, 3));
    }

    /**
     * The interface declares no methods, so listener carries no callbacks of its own.
     */
    public interface CameraSettingsListener {
    }
}
