/*
 * Owns one three-column grid of GalleryEntity cells together with its title view and empty-state
 * view. The constructor builds bearer-token headers, creates the adapter over this controller's
 * entities list and attaches it; setContentVisible later shows or hides the grid, styles the title
 * to match and picks the empty-state message from the error flags.
 */
package app.gallery.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.model.LazyHeaders;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import app.startup.GContextInitializer;

public final class GalleryGridController {
    public final GalleryEntityAdapter adapter;
    /**
     * The same list object is handed to GalleryEntityAdapter's constructor as its data.
     */
    public final ArrayList entities = new ArrayList();
    public final TextView emptyText;
    public final View emptyView;
    public final ImageView emptyIcon;
    /**
     * Both formatters stay null until the adapter binds its first dated item and creates them.
     */
    public SimpleDateFormat utcParser;
    public SimpleDateFormat localFormatter;
    public final String sourceId;
    /**
     * Read by the adapter on each bind to show or hide check marks.
     */
    public boolean selectMode;
    public final RecyclerView recyclerView;
    public boolean networkError;
    public boolean serverError;
    public final TextView titleView;

    public GalleryGridController(FragmentActivity fragmentActivity, TextView textView, RecyclerView recyclerView, LinearLayout linearLayout, String sourceId, String token) {
        this.recyclerView = recyclerView;
        this.titleView = textView;
        this.sourceId = sourceId;
        this.emptyView = linearLayout;
        this.emptyText = (TextView) linearLayout.findViewById(2131362620);
        this.emptyIcon = (ImageView) linearLayout.findViewById(2131362167);
        LazyHeaders.Builder builder = new LazyHeaders.Builder();
        // Thumbnails with http URIs are requested with this Authorization header.
        builder.addHeader("Authorization", "Bearer " + token);
        LazyHeaders httpClient = builder.build();
        this.adapter = new GalleryEntityAdapter(this, fragmentActivity, this.entities, fragmentActivity, httpClient, token);
        recyclerView.setLayoutManager(new GridLayoutManager((Context) fragmentActivity, 3));
        recyclerView.setAdapter(this.adapter);
        recyclerView.setVisibility(View.VISIBLE);
    }

    public final void setContentVisible(boolean show) {
        RecyclerView recyclerView = this.recyclerView;
        TextView titleView = this.titleView;
        if (show) {
            titleView.setTextColor(GContextInitializer.application.getColor(2131099990));
            titleView.setBackgroundResource(2131231004);
            recyclerView.setVisibility(View.VISIBLE);
            // The empty view appears only when entities is empty; network and server errors share
            // one message and icon, and any other empty case uses a second pair of resources.
            if (!(!this.entities.isEmpty())) {
                if (this.networkError) {
                    this.emptyText.setText(titleView.getContext().getString(2131886228));
                    this.emptyIcon.setImageResource(2131689520);
                } else if (this.serverError) {
                    this.emptyText.setText(titleView.getContext().getString(2131886228));
                    this.emptyIcon.setImageResource(2131689520);
                } else {
                    this.emptyText.setText(titleView.getContext().getString(2131886241));
                    this.emptyIcon.setImageResource(2131689521);
                }
                this.emptyView.setVisibility(View.VISIBLE);
            } else {
                this.emptyView.setVisibility(View.INVISIBLE);
            }
        } else {
            // Hiding changes only the title colour, background and grid; emptyView keeps whatever
            // visibility it had.
            titleView.setTextColor(GContextInitializer.application.getColor(2131099951));
            titleView.setBackground(null);
            recyclerView.setVisibility(View.INVISIBLE);
        }
    }
}
