/*
 * Lists the status videos found in a fixed folder on external storage as a two-column grid, with
 * an optional native ad cell at a random even position. onCreate picks that position, and
 * onCreateView scans the folder and builds the adapter. For each row the adapter decides whether
 * it shows a video or the ad, and the ad appears only while a network connection is active. Each
 * video cell either saves its file into a Downloads subfolder or, once saved, shares it. Tapping a
 * cell opens the offline player, and the whole list is handed over through shared preferences.
 */
package ads;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdLoader;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lanralix.indianvideostatusdownoader.Activity.OfflineVideoPlayerActivity;
import com.lanralix.indianvideostatusdownoader.Activity.SplashScreenActivity;
import com.lanralix.indianvideostatusdownoader.R;
import com.lanralix.indianvideostatusdownoader.Utils.Glob;
import com.lanralix.indianvideostatusdownoader.Utils.Video_List;

import util.AppUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Random;

/**
 * onCreate and onCreateView fill the fields, and the inner adapter and its holders then read them.
 */
public class WpVideoFragment extends Fragment {
    public RecyclerView recyclerView;
    /**
     * The adapter receives this same list object, so clearing or refilling it changes what the
     * adapter shows.
     */
    public ArrayList<Video_List.Datum> videoList;
    public File videoDir;
    public LinearLayoutManager layoutManager;
    public VideoAdapter adapter;
    public View rootView;
    /**
     * Holds both the view type number of the ad cell and the row index where the ad is inserted;
     * it stays -1 until onCreate picks a value.
     */
    public int adViewType;

    public WpVideoFragment() {
        this.videoList = new ArrayList<Video_List.Datum>();
        this.adViewType = -1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // -- Random even position between 4 and 10 for the ad item
        this.adViewType = 3 + new Random().nextInt(8);
        // nextInt(8) gives 0 to 7, so the sum is 3 to 10. For example, 7 is odd and becomes 8,
        // while 6 stays 6, so only 4, 6, 8 or 10 remain.
        if ((this.adViewType & 1) != 0) {
            ++this.adViewType;
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        Log.e("Wp_Video_Fragment", "Wp_Video_Fragment.......onCreateView.  ");
        this.rootView = inflater.inflate(R.layout.fragment_wp_vid_img, container, false);
        this.recyclerView = this.rootView.findViewById(R.id.wp_recyclerview);
        // The folder path is fixed under the external storage root. When the folder is missing or
        // unreadable, listFiles returns null and the list stays empty.
        this.videoDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Whatsapp/Media/.Statuses/");
        // The list is cleared first because the fragment keeps it across view recreation; without
        // this, each rescan would add duplicates.
        this.videoList.clear();
        final File file = this.videoDir;
        final File[] listFiles = file.listFiles();
        Log.e("Wp_Video_Fragment", "file...........    " + file);
        Log.e("Wp_Video_Fragment", "listFiles...........    " + listFiles);
        if (null != listFiles) {
            Log.e("Wp_Video_Fragment", "listFiles...........    " + listFiles);
            int length = listFiles.length;
            // Walks the array from its last entry down to index 0, so entries are added in the
            // reverse of listFiles order.
            while (--length >= 0) {
                Log.e("Wp_Video_Fragment", "for...........   length.......     " + length);
                final String path = listFiles[length].toString();
                final File videoFile = new File(path);
                final long fileSize = videoFile.length();
                videoFile.length();
                // Keeps only files larger than 1024 bytes whose path contains .mp4 anywhere. The
                // title is the file name, which later also names the saved copy.
                if (fileSize > 1024L && videoFile.toString().contains(".mp4")) {
                    final Video_List.Datum datum = new Video_List.Datum();
                    datum.setTitle(videoFile.getName());
                    datum.setVideo(videoFile.getAbsolutePath());
                    this.videoList.add(datum);
                }
                Log.e("Wp_Video_Fragment", "listAllVideo: datumArrayList.toString()...........    " + this.videoList.toString());
                System.out.println(path);
            }
        } else {
            System.out.println("Empty Folder");
        }
        Log.e("Wp_Video_Fragment", "init   : datumArrayList.toString()...........    " + this.videoList.toString());
        // The adapter gets the same list object, so it shows the scan just made.
        this.adapter = new VideoAdapter(this.getActivity(), this.videoList);
        // A GridLayoutManager is a LinearLayoutManager, so it fits the field; a span count of 2
        // gives two columns.
        this.recyclerView.setLayoutManager(this.layoutManager = new GridLayoutManager(this.getContext(), 2));
        this.recyclerView.setAdapter(this.adapter);
        return this.rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        final VideoAdapter adapter = this.adapter;
        if (adapter != null) {
            // The adapter field outlives the view; it is null only if onCreateView never ran.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * View type 0 is a video cell and adViewType is the ad cell. The ad is inserted at its
     * position, so it adds one to the item count.
     */
    public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        // -- Outer fragment, used by the click listeners
        public WpVideoFragment fragment;
        /**
         * This is the fragment's videoList itself, passed in by onCreateView.
         */
        public ArrayList<Video_List.Datum> videos;
        /**
         * The activity passed at construction, used for inflating, system services, Glide,
         * intents, dialogs and toasts.
         */
        public Context context;
        public b5.j_2 adManager;

        public VideoAdapter(FragmentActivity context, ArrayList<Video_List.Datum> videos) {
            Log.e("Wp_Video_Fragment", "WP_Video_Adapter   : filePathStrings............   " + videos.toString());
            this.fragment = WpVideoFragment.this;
            this.videos = videos;
            this.context = context;
        }

        @Override
        public int getItemCount() {
            // Adds one slot for the ad only when getItemViewType reports the ad at its own index,
            // which needs a connection and more videos than that index. For example, adViewType 6
            // with 20 videos gives 21 rows while online and 20 while offline.
            return videos.size() + (getItemViewType(adViewType) == adViewType ? 1 : 0);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int adapterPosition) {
            // Maps a row to an index in videos by skipping the ad row. With adViewType 6 and the
            // ad present, row 7 shows videos[6]; without the ad, rows map one to one.
            final int position = adapterPosition > adViewType && getItemCount() > videos.size() ? adapterPosition - 1 : adapterPosition;
            if (viewHolder instanceof VideoAdapter.VideoViewHolder) {
                final VideoAdapter.VideoViewHolder holder = (VideoAdapter.VideoViewHolder) viewHolder;
                final Video_List.Datum datum = this.videos.get(position);
                final String video = datum.getVideo();
                Log.e("eeeeeeeeeeeeeeeee", "path.............." + video);
                // Glide loads the thumbnail straight from the local video file.
                Glide.with(this.context).load(new File(video)).into(holder.thumbnail);
                holder.titleView.setText(datum.getTitle());
                // The saved copy lives at Downloads/<app name>/Video/<title>. Whether that
                // file exists decides both the icon and whether the button shares or saves.
                final String downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + getString(R.string.app_name) + getString(R.string.video);
                final File file = new File(downloadDir + "/" + datum.getTitle());
                if (file.exists()) {
                    holder.downloadButton.setImageResource(R.drawable.ic_share);
                } else {
                    holder.downloadButton.setImageResource(R.drawable.ic_download);
                }
                // A new listener on each bind captures this row's datum and target file, so a
                // recycled holder never keeps a stale video.
                holder.downloadButton.setOnClickListener(new ShareOrSaveClickListener(this, datum, file));
                // position is the index into videos, one less than the row after the ad.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        // The whole list is serialized to JSON and stored under MyObject with
                        // commit(), which writes synchronously before returning; the intent
                        // carries only the index into that list.
                        final String json = new Gson().toJson(videos);
                        final Intent intent = new Intent(context, OfflineVideoPlayerActivity.class);
                        intent.putExtra("video_position", position);
                        intent.putExtra("boolean_var", 1);
                        intent.putExtra("activity_var", 3);
                        startActivity(intent);
                        final SharedPreferences.Editor edit = context.getSharedPreferences("yourPrefsKey", 0).edit();
                        edit.putString("MyObject", json);
                        edit.commit();
                    }

                });
            } else if (viewHolder instanceof VideoAdapter.AdViewHolder) {
                // The ad holder starts its ad request in its constructor, so binding sets nothing
                // on it.
                final VideoAdapter.AdViewHolder adHolder = (VideoAdapter.AdViewHolder) viewHolder;
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
            // View types are 0 for videos and adViewType, which is 4 to 10, for the ad, so the two
            // never collide.
            if (viewType == WpVideoFragment.this.adViewType) {
                Log.e("kkk...", ".......aaaaa..if.............");
                return new AdViewHolder(LayoutInflater.from(this.context).inflate(R.layout.ads_layout, viewGroup, false));
            }
            Log.e("Wp_Video_Fragment", "....aaaaa.....else.............");
            return new VideoViewHolder(LayoutInflater.from(this.context).inflate(R.layout.adapter_wp_status, viewGroup, false));
        }

        @Override
        public int getItemViewType(final int position) {
            // Checks the active network on every call, so the ad row appears or disappears as
            // connectivity changes, and getItemCount follows.
            final NetworkInfo activeNetworkInfo = ((ConnectivityManager) this.context.getSystemService("connectivity")).getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                Log.e("kkkkkkkkk", "........iii..........." + WpVideoFragment.this.adViewType);
                Log.e("kkkkkkkkk", "........iii..vvvv........." + position);
                // The ad goes only at exactly index adViewType, and only when there are more
                // videos than that index, so short lists get no ad.
                if (this.videos.size() > WpVideoFragment.this.adViewType && this.videos.size() > 0 && position == WpVideoFragment.this.adViewType) {
                    return WpVideoFragment.this.adViewType;
                }
            }
            return 0;
        }

        /**
         * Copies sourceFile into destFile, creating the parent folders and the file first, then
         * broadcasts a media scan request. Any IOException reaches the caller, which deletes the
         * target.
         */
        public void copyFile(final File sourceFile, final File destFile) throws IOException {
            if (!destFile.getParentFile().exists()) {
                destFile.getParentFile().mkdirs();
            }
            if (!destFile.exists()) {
                destFile.createNewFile();
            }
            FileChannel source = null;
            FileChannel destination = null;
            // Both channels are closed in finally, even when opening the output or the transfer
            // throws; transferFrom starts at offset 0 and asks for source.size() bytes.
            try {
                source = new FileInputStream(sourceFile).getChannel();
                destination = new FileOutputStream(destFile).getChannel();
                destination.transferFrom(source, 0L, source.size());
            } finally {
                if (source != null) {
                    source.close();
                }
                if (destination != null) {
                    destination.close();
                }
            }
            // MEDIA_SCANNER_SCAN_FILE with a file Uri asks the media scanner to add the new video
            // to the media store.
            final Uri fromFile = Uri.fromFile(new File(String.valueOf(destFile)));
            final Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", fromFile);
            this.context.sendBroadcast(intent);
        }

        /**
         * Cell for the native ad. It starts its ad request in its constructor, so one request is
         * made for each holder created.
         */
        public class AdViewHolder extends RecyclerView.ViewHolder {
            public FrameLayout bigFrame;
            public FrameLayout placeFrame;
            public Space space;
            public VideoAdapter videoAdapter = VideoAdapter.this;

            public AdViewHolder(final View view) {
                super(view);
                this.bigFrame = (FrameLayout) view.findViewById(R.id.frm_big);
                this.space = (Space) view.findViewById(R.id.space);
                this.placeFrame = (FrameLayout) view.findViewById(R.id.frm_place);
                final ViewGroup.LayoutParams layoutParams = this.space.getLayoutParams();
                // The spacer is one fifth of the screen height stored by the splash screen, and -1
                // is MATCH_PARENT for the width.
                layoutParams.height = SplashScreenActivity.screenHeight / 5;
                layoutParams.width = -1;
                this.space.setLayoutParams(layoutParams);
                final Context context = VideoAdapter.this.context;
                NetworkInfo activeNetworkInfo;
                // Any exception while reading the network state is treated as no connection.
                try {
                    final ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                    activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    activeNetworkInfo = null;
                }
                // When online, the big frame is shown and an AdLoader is built with the unit id
                // from Glob, passing this holder to both the ad binder and the failure listener.
                // When offline, the frame is hidden so no empty space shows.
                if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
                    this.bigFrame.setVisibility(View.VISIBLE);
                    final Context adContext = VideoAdapter.this.context;
                    final String googleNative = Glob.google_native;
                    final AdLoader.Builder builder = new AdLoader.Builder(adContext, googleNative);
                    builder.forUnifiedNativeAd(new VideoAdBinder(this, this));
                    builder.withAdListener(new WpVideoAdFailListener(this, this));
                    final AdLoader adLoader = builder.build();
                    AppUtils.loadAd(adLoader);
                } else {
                    this.bigFrame.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Cell for one video: thumbnail, title, play icon and a save-or-share button.
         */
        public class VideoViewHolder extends RecyclerView.ViewHolder {
            public ImageView downloadButton;
            public ImageView thumbnail;
            public TextView titleView;
            public ImageView videoIcon;

            public VideoViewHolder(final View view) {
                super(view);
                this.thumbnail = view.findViewById(R.id.video_image);
                this.videoIcon = view.findViewById(R.id.video_icon);
                this.downloadButton = view.findViewById(R.id.download);
                // The play icon is shown on every video cell.
                this.videoIcon.setVisibility(View.VISIBLE);
                this.titleView = (TextView) view.findViewById(R.id.vid_name);
            }
        }
    }
}
