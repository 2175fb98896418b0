/*
 * Binds each GalleryEntity into a grid cell owned by GalleryGridController: it loads the thumbnail
 * with Glide, converts the item's UTC timestamp to local time, fills icon, size and duration by
 * media kind, and shows the check mark only in the controller's select mode. Date formatters and
 * the select flag live on the controller, so every cell bound by this adapter shares them. Each
 * cell's click is handed to GalleryItemClickListener with the item and token.
 */
package app.gallery.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.valterix.entity.GalleryEntity;
import com.valterix.model.DownloadTask;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

import adapter.BaseAdapter;
import app.util.DeviceUtils;
import app.util.RoundedCornersTransformation;
import recycler.ViewHolder;
import me.jessyan.autosize.utils.AutoSizeUtils;

public final class GalleryEntityAdapter extends BaseAdapter<GalleryEntity> {
    public final GalleryGridController controller;
    public final Context context;
    /**
     * Headers sent with HTTP thumbnail requests; the controller builds them with an Authorization
     * bearer value. When null, HTTP thumbnails load without extra headers.
     */
    public final LazyHeaders httpClient;
    public final String token;

    public GalleryEntityAdapter(GalleryGridController galleryGridController, FragmentActivity activity, ArrayList arrayList, FragmentActivity context, LazyHeaders client, String token) {
        super(activity, 2131558536, arrayList);
        this.controller = galleryGridController;
        this.context = context;
        this.httpClient = client;
        this.token = token;
    }

    @Override
    public final void convert(final ViewHolder holder, final GalleryEntity obj) {
        final GalleryEntity item = (GalleryEntity) obj;
        Context context2 = this.context;
        Object source;
        ImageView thumbView = (ImageView) holder.getView(2131362172);
        ImageView itemIcon = (ImageView) holder.getView(2131362200);
        ImageView continuousIconView = (ImageView) holder.getView(2131362184);
        ImageView checkStatusView = (ImageView) holder.getView(2131362190);
        TextView timeView = (TextView) holder.getView(2131362617);
        TextView sizeView = (TextView) holder.getView(2131362668);
        TextView dateView = (TextView) holder.getView(2131362607);
        String thumbUri = item.getThumbUri();
        source = thumbUri;
        int dp2px = AutoSizeUtils.dp2px(context2, 8.0f);
        // Only URIs starting with http are wrapped in a GlideUrl so the headers apply; other
        // sources are passed to Glide as the plain string.
        if (thumbUri.startsWith("http")) {
            LazyHeaders httpClient = this.httpClient;
            if (httpClient != null) {
                source = new GlideUrl(thumbUri, httpClient);
            }
        }
        RequestBuilder<Drawable> request = Glide.with(thumbView).load(source);
        float radius = (float) dp2px;
        // only the top corners are rounded
        request.dontAnimate().transform(new CenterCrop(), new RoundedCornersTransformation(radius, radius, 0.0f, 0.0f)).into(thumbView);
        String date = item.getDate();
        GalleryGridController controller = this.controller;
        String localDate;
        if (!TextUtils.isEmpty(date)) {
            // Keeps the part before the first dot and swaps the T separator for a space, so a
            // value of the form yyyy-MM-ddTHH:mm:ss.fraction becomes yyyy-MM-dd HH:mm:ss, the
            // pattern both formatters use.
            String utcDate = date.split("\\.")[0].replace("T", " ");
            // Both formatters are created together on first use and reused for later cells; the
            // parser reads in GMT, the formatter writes in the device's default zone.
            if (controller.utcParser == null) {
                (controller.utcParser = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).setTimeZone(TimeZone.getTimeZone("GMT+0:00"));
                (controller.localFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).setTimeZone(TimeZone.getDefault());
            }
            // Starts as the current time, so when parsing throws, the cell shows the current local
            // time rather than an empty string.
            Date parsed = new Date();
            try {
                parsed = controller.utcParser.parse(utcDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (parsed != null) {
                localDate = controller.localFormatter.format(parsed);
            } else {
                localDate = "";
            }
        } else {
            localDate = "";
        }
        dateView.setText(localDate);
        // Size and duration are cleared first because a reused holder may still show the previous
        // item's text; only video and non-folder delay items refill them.
        sizeView.setText("");
        timeView.setText("");
        if (item.isPicture()) {
            itemIcon.setImageDrawable(null);
            continuousIconView.setVisibility(View.INVISIBLE);
        } else if (item.isVideo()) {
            itemIcon.setImageResource(2131689529);
            sizeView.setText(DownloadTask.FileSizeUnit.parse(item.getSize()).toString(item.getSize()));
            continuousIconView.setVisibility(View.INVISIBLE);
            // Duration is split with /60 and %60, so 125 gives 2 and 5, each passed through
            // zeroPad with 2 and joined by a colon.
            timeView.setText(DeviceUtils.zeroPad(2, item.getDuration() / 60) + ":" + DeviceUtils.zeroPad(2, item.getDuration() % 60));
        } else if (item.isDelay()) {
            if (item.isFolder()) {
                itemIcon.setImageResource(2131689523);
                continuousIconView.setVisibility(View.INVISIBLE);
                timeView.setText(item.getTimelapse_end_index() + "F");
            } else {
                itemIcon.setImageResource(2131689524);
                sizeView.setText(DownloadTask.FileSizeUnit.parse(item.getSize()).toString(item.getSize()));
                continuousIconView.setVisibility(View.INVISIBLE);
                timeView.setText(DeviceUtils.zeroPad(2, item.getDuration() / 60) + ":" + DeviceUtils.zeroPad(2, item.getDuration() % 60));
            }
        } else {
            itemIcon.setImageDrawable(null);
            continuousIconView.setVisibility(View.INVISIBLE);
        }
        if (item.isSelect()) {
            checkStatusView.setImageResource(2131689527);
        } else {
            checkStatusView.setImageResource(2131689528);
        }
        // The check icon reflects isSelect, but it is visible only while the controller is in
        // select mode.
        if (controller.selectMode) {
            checkStatusView.setVisibility(View.VISIBLE);
        } else {
            checkStatusView.setVisibility(View.INVISIBLE);
        }
        holder.itemView.setOnClickListener(new GalleryItemClickListener(this, item, this.token));
    }
}
