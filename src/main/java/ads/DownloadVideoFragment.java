/*
 * Lists the MP4 files in a subfolder of the public Downloads directory as a two-column grid, where
 * each cell shows a thumbnail and name and offers share, delete and play actions. onCreate picks
 * an ad slot once, onCreateView scans the folder into videoList and hands that list to
 * VideoAdapter, and the adapter passes itself to DeleteDialogListener, which removes entries from
 * the same list. When the device is online and there are more videos than the slot index, the
 * adapter inserts one native-ad row at adPosition and shifts later rows by one. Playing a video
 * passes its index in the intent and the whole list as JSON in shared preferences.
 */
package ads;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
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
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Random;

public class DownloadVideoFragment extends Fragment {
    /**
     * Backing list passed by reference to the adapter, so removals made through the adapter show
     * up here too.
     */
    public ArrayList<Video_List.Datum> videoList = new ArrayList<>();
    public View rootview;
    public RecyclerView recyclerView;
    public TextView noDataView;
    public LinearLayoutManager layoutManager;
    public VideoAdapter adapter;
    public File downloadFolder;
    //native ads
    public int adPosition = -1;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Random random = new Random();
        // nextInt(8) gives 0 to 7, so r is 3 to 10, and after the odd-to-even step adPosition is
        // one of 4, 6, 8 or 10; for example r = 5 becomes 6. The value is both the ad row's
        // adapter index and its view type.
        int r = random.nextInt(8) + 3;
        adPosition = r;
        // the ad slot is always placed on an even position
        if ((adPosition & 1) != 0) {
            adPosition = r + 1;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Log.e("Down_Video_Fragment", "......onCreateView.  ");

        rootview = inflater.inflate(R.layout.fragment_down_vid_img, container, false);

        recyclerView = rootview.findViewById(R.id.down_recyclerview);
        noDataView = rootview.findViewById(R.id.no_data);


        //Mp4 video

        downloadFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + getString(R.string.app_name) + getString(R.string.video));

        // The folder is the public Downloads directory plus the app name and video string
        // resources; it is created when absent so the listing below reads an existing directory.
        if (!downloadFolder.exists()) {
            downloadFolder.mkdirs();
        }

        // Cleared first because onCreateView runs again whenever the view is recreated, while the
        // list field outlives the view.
        videoList.clear();

        File root = downloadFolder;

        // listFiles returns null when the path is not a readable directory, and the null check
        // below treats that as an empty folder.
        File[] files = root.listFiles();

        Log.e("Down_Video_Fragment", "file...........    " + root);
        Log.e("Down_Video_Fragment", "listFiles...........    " + files);

        if (files != null) {
            Arrays.sort(files, new VideoFileDateComparator(this));
            Arrays.sort(files, new VideoFileDateComparator(this));
            Log.e("Down_Video_Fragment", "listFiles...........    " + files);
            // Walking the sorted array from the end and then reversing the collected list leaves
            // videoList in the comparator's order, minus the files that were skipped.
            for (int k = files.length - 1; k >= 0; k--) {
                Log.e("Down_Video_Fragment", "for...........   length.......     " + k);

                String string = files[k].toString();
                File file = new File(string);

                file.length();
                file.length();
                // Only files larger than 1024 bytes whose path contains .mp4 anywhere are listed;
                // a 500-byte clip.mp4 is skipped.
                if (file.length() > 1024) {
                    if (file.toString().contains(".mp4")) {

                        Video_List.Datum info = new Video_List.Datum();
                        info.setTitle(file.getName());
                        info.setVideo(file.getAbsolutePath());
                        videoList.add(info);


                    }
                }
                Log.e("Down_Video_Fragment", "listAllVideo: datumArrayList.toString()...........    " + videoList.toString());

                System.out.println(string);
            }
            Collections.reverse(videoList);
        } else {
            System.out.println("Empty Folder");
        }

        Log.e("Down_Video_Fragment", "init   : datumArrayList.toString()...........    " + videoList.toString());

        // With no videos the no-data view is shown and no adapter is attached, so the grid stays
        // empty.
        if (videoList.isEmpty()) {
            noDataView.setVisibility(View.VISIBLE);
        } else {
            noDataView.setVisibility(View.GONE);
            adapter = new VideoAdapter(getActivity(), videoList);
            layoutManager = new GridLayoutManager(getContext(), 2);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        }


        return rootview;
    }


    /**
     * Grid adapter over the video list with an optional native-ad row; adapter positions and list
     * indexes differ by one for rows after the ad.
     */
    public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public Context context;
        public ArrayList<Video_List.Datum> videos;
        public b5.j_2 adHelper;

        public VideoAdapter(FragmentActivity context, ArrayList<Video_List.Datum> videos) {
            this.context = context;
            this.videos = videos;
        }

        /**
         * The count is the number of videos, plus one when the ad row is inserted at adPosition.
         */
        @Override
        public int getItemCount() {
            // For example, with 7 videos and adPosition 6 while online, getItemViewType(6) returns
            // 6 and the count is 8; with 6 videos it returns 0 and the count is 6.
            return videos.size() + (getItemViewType(adPosition) == adPosition ? 1 : 0);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int adapterPosition) {
            // Maps the adapter position to a list index: when the ad row is present, rows after it
            // shift back by one, so with adPosition 6 adapter position 7 reads video 6.
            int position = adapterPosition > adPosition && getItemCount() > videos.size() ? adapterPosition - 1 : adapterPosition;
            if (holder instanceof VideoViewHolder) {
                VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
                Video_List.Datum video = videos.get(position);
                final String videoPath = video.getVideo();
                // Glide loads the thumbnail straight from the local video file.
                Glide.with(context)
                        .load(new File(videoPath))
                        .into(videoViewHolder.thumbnail);
                videoViewHolder.nameText.setText(video.getTitle());
                videoViewHolder.shareButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        File sharefile = new File(videoPath);
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("*/*");
                        // Lets the receiving app read the content URI attached below.
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        Uri imguri;
                        // On API 24 and above the file is shared through a FileProvider content
                        // URI under the app's authority; older versions pass a plain file URI.
                        if (Build.VERSION.SDK_INT > 23) {
                            imguri = FileProvider.getUriForFile(context, "com.lanralix.indianvideostatusdownoader.provider", sharefile);
                        } else {
                            imguri = Uri.fromFile(sharefile);
                        }
                        shareIntent.putExtra(Intent.EXTRA_STREAM, imguri);
                        try {
                            shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                            shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_share_message) + "\n" + "https://play.google.com/store/apps/details?id=" + context.getPackageName());
                            context.startActivity(Intent.createChooser(shareIntent, "Share File "));
                        } catch (ActivityNotFoundException e2) {
                            Toast.makeText(context, "No app to read  File", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                videoViewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        File downloadImg = new File(videoPath);
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle("Delete");
                        builder.setMessage("Are you sure you want to delete ?");
                        // Not cancelable, so the dialog closes only through its Ok or Cancle
                        // buttons.
                        builder.setCancelable(false);

                        // The list index computed above, not the adapter position, is what
                        // DeleteDialogListener removes.
                        builder.setPositiveButton("Ok", new DeleteDialogListener(VideoAdapter.this, position, downloadImg));

                        builder.setNegativeButton("Cancle", new CancelDialogListener(VideoAdapter.this));

                        AlertDialog dialog = builder.create();
                        dialog.show();
                        // Button colours are set after show(), once the dialog has created its
                        // buttons.
                        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(context.getResources().getColor(R.color.background));
                        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(R.color.background));
                    }
                });
                videoViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The whole list is serialised so the player receives every video; the
                        // tapped list index goes in the intent extras.
                        Gson gson = new Gson();
                        String json = gson.toJson(videos);
                        Intent i = new Intent(context, OfflineVideoPlayerActivity.class);
                        i.putExtra("video_position", position);
                        i.putExtra("boolean_var", 1);
                        i.putExtra("activity_var", 1);
                        startActivity(i);
                        SharedPreferences prefs = context.getSharedPreferences("yourPrefsKey", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = prefs.edit();
                        // The JSON list is stored under MyObject with commit, which writes
                        // synchronously before returning.
                        editor.putString("MyObject", json);
                        editor.commit();
                    }
                });

            } else if (holder instanceof AdViewHolder) {
                AdViewHolder adViewHolder = (AdViewHolder) holder;

            }
        }

        @Override
        public int getItemViewType(final int position) {
            boolean check;
            // Connectivity is read on every call, so whether the ad row exists depends on the
            // network state at the moment of each call.
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                check = false;
            } else {
                check = true;
            }
            if (check) {
                Log.e("kkkkkkkkk", "........iii..........." + adPosition);
                Log.e("kkkkkkkkk", "........iii..vvvv........." + position);
                // Returns adPosition only for the ad slot itself and only when there are more
                // videos than adPosition; every other row gets type 0, which cannot clash because
                // adPosition is at least 4 after onCreate.
                return (videos.size() > adPosition && (videos.size() <= 0 || position != adPosition ? false : true)) ? adPosition : 0;
            }
            return 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


            // A view type equal to adPosition selects the ad layout; every other type inflates a
            // video cell.
            if (viewType == adPosition) {
                Log.e("kkk...", ".......aaaaa..if.............");

                return new AdViewHolder(LayoutInflater.from(context).inflate(R.layout.ads_layout, parent, false));

            } else {
                Log.e("kkk...", "....aaaaa.....else.............");
                return new VideoViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_down_status, parent, false));
            }
        }

        /**
         * Row holding a native ad; its constructor sizes the placeholder spacer and, when online,
         * starts an ad request.
         */
        public class AdViewHolder extends RecyclerView.ViewHolder {
            public FrameLayout adPlaceholder, adContainer;
            public Space spacer;
            public VideoAdapter adapter = VideoAdapter.this;

            public AdViewHolder(View itemView) {
                super(itemView);
                adContainer = itemView.findViewById(R.id.frm_big);
                spacer = itemView.findViewById(R.id.space);
                adPlaceholder = itemView.findViewById(R.id.frm_place);
                ViewGroup.LayoutParams layoutParams = spacer.getLayoutParams();
                // Spacer height is one fifth of the screen height recorded by
                // SplashScreenActivity, and width -1 is MATCH_PARENT.
                layoutParams.height = SplashScreenActivity.screenHeight / 5;
                layoutParams.width = -1;
                spacer.setLayoutParams(layoutParams);

                Context context = VideoAdapter.this.context;

                boolean flag = false;
                NetworkInfo networkInfo = null;
                // Any exception while reading connectivity leaves networkInfo null, which hides
                // the ad container.
                try {
                    networkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Unlike getItemViewType, this check also accepts a connection that is still being
                // set up.
                if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
                    flag = true;
                }
                if (flag) {
                    adContainer.setVisibility(View.VISIBLE);

                    String unitId = Glob.google_native;

                    Context context1 = VideoAdapter.this.context;


                    w4.e_2.m(context1, "context cannot be null");

                    // The loader is built for the Glob.google_native unit id; the loaded ad and
                    // any load failure go to callbacks that receive this holder.
                    AdLoader.Builder adNativeService = new AdLoader.Builder(context1, unitId);

                    GoogleAdLoadedCallback adLoadedCallback = new GoogleAdLoadedCallback(this, this);
                    adNativeService.forUnifiedNativeAd(adLoadedCallback);

                    DownloadVideoAdFailListener adListener = new DownloadVideoAdFailListener(this, this);
                    adNativeService.withAdListener(adListener);

                    AdLoader adLoader = adNativeService.build();
                    // Each ad holder issues its own request here, at construction time rather than
                    // at bind time.
                    AppUtils.loadAd(adLoader);
                } else {
                    adContainer.setVisibility(View.GONE);
                }

            }
        }


        /**
         * Video cell views, looked up once per inflated row; the constructor sets the video icon
         * visible.
         */
        public class VideoViewHolder extends RecyclerView.ViewHolder {
            public ImageView thumbnail, shareButton, deleteButton, videoIcon;
            public TextView nameText;

            public VideoViewHolder(View itemView) {
                super(itemView);
                thumbnail = itemView.findViewById(R.id.video_image);
                videoIcon = itemView.findViewById(R.id.video_icon);
                shareButton = itemView.findViewById(R.id.share);
                deleteButton = itemView.findViewById(R.id.delete);
                nameText = itemView.findViewById(R.id.name);
                videoIcon.setVisibility(View.VISIBLE);
            }
        }
    }
}
