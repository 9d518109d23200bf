/*
 * Shows a list of app entries as rows, each with an icon loaded by Glide and a name, and turns a
 * tap on a row into a view intent for that entry's store listing. onCreateViewHolder inflates one
 * row, and AppViewHolder looks up its two views once. onBindViewHolder then fills those views for
 * a position and sets the tap handler. The list is held by reference, not copied, so later changes
 * to it reach the screen only after the adapter is notified.
 */
package adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lanralix.indianvideostatusdownoader.R;
import com.lanralix.indianvideostatusdownoader.Utils.AppList;

import java.util.List;

/**
 * The "more apps" entries of the home and back screens: each app's icon and name; a tap opens
 * that package's store page.
 */
public class StatusAdapter extends RecyclerView.Adapter<StatusAdapter.AppViewHolder> {
    public Context context;
    /**
     * Read by position on every bind and sized by getItemCount, so it has to be non-null once the
     * adapter is attached.
     */
    public List<AppList.DATum> appList;

    public StatusAdapter(Context context, List<AppList.DATum> appList) {
        this.context = context;
        this.appList = appList;
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching gives the row the parent's layout
        // params, while RecyclerView adds the row itself.
        return new AppViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_all_data, parent, false));
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        final AppList.DATum app = appList.get(position);
        holder.name.setText(app.getName());
        Glide.with(context).load(app.getIcon()).into(holder.icon);
        // The listener is replaced on every bind and captures this position's entry, so a recycled
        // row opens the package it now shows rather than one it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app.getPackageName())));
                } catch (ActivityNotFoundException e) {
                    // No Play Store app installed: fall back to the web page
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + app.getPackageName())));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return appList.size();
    }

    public class AppViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView name;

        public AppViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.imageItem);
            name = itemView.findViewById(R.id.tv_audio_title);
        }
    }
}
