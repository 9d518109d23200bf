/*
 * Shows a vertical, page-snapping list of videos read from a JSON list saved in shared
 * preferences, and plays the page that fills the screen. The scroll listener works out which page
 * is on screen, winds down the previous player, and builds a new one whose source is either the
 * saved copy in the app's Downloads video folder or the remote URL. It then wires that page's
 * buttons to listener classes, which get this activity and, for download and share, the page
 * index. Near the end of the list it bumps currentPage and enqueues a token request, and
 * fetchVideoList asks the list endpoint for the page held in currentPage. DownloadTask writes to
 * the same folder and file name the player checks, so a downloaded video plays from disk the next
 * time its page is shown.
 */
package com.lanralix.indianvideostatusdownoader.Activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b5.j_2;

import app.callback.VideoListLoadCallback;
import app.callback.VideoPlayDownloadClickListener;
import app.callback.VideoPlayItemClickListener;
import app.callback.VideoPlayNativeBannerAdListener;
import app.callback.VideoPlayPauseButtonListener;
import app.callback.VideoPlayPauseOverlayListener;
import app.callback.VideoPlayTouchListener;
import app.callback.VideoPlayTokenCallback;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.google.android.exoplayer2.ui.PlayerView;
import com.lanralix.indianvideostatusdownoader.R;
import com.lanralix.indianvideostatusdownoader.Utils.APIClient;
import com.lanralix.indianvideostatusdownoader.Utils.APIInterface;
import com.lanralix.indianvideostatusdownoader.Utils.Glob;
import com.lanralix.indianvideostatusdownoader.Utils.Video_List;

import dialog.RateUsDialog;

import androidx.appcompat.app.AppCompatActivity;

import g4.c0_2;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import l3.n0_2;
import l3.p0_2;
import l3.q0_2;
import l3.w0_2;
import l3.x0_2;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import s4.c_2;

import v4.p_2;
import v4.s_2;

import w.g_2;

import w4.a0_2;

import androidx.recyclerview.widget.PagerSnapHelper;

public class VideoPlayActivity extends AppCompatActivity implements q0_2.a {

    /**
     * Points at the play button of the page now on screen; it is reassigned together with player
     * in the scroll listener, so it is non-null whenever player is.
     */
    public ImageView playButton;
    public RecyclerView recyclerView;
    public VideoAdapter adapter;
    /**
     * Deserialized from shared preferences in onCreate; the adapter keeps this same list object,
     * not a copy.
     */
    public ArrayList<Video_List.Datum> videoList;
    /**
     * Starts as the "pos" extra and is scrolled to in onCreate, then follows currentIndex on every
     * page change.
     */
    public int startPosition = 0;
    public String categoryId;
    public LinearLayoutManager layoutManager;
    public ImageView shareButton;
    /**
     * The one live player; the scroll listener winds it down before building its replacement, and
     * onDestroy nulls it.
     */
    public w0_2 player;
    public ImageView backButton,downloadButton, handupImage;
    /**
     * Set by downloadVideo; a value of 1 makes a successful download open the share chooser.
     */
    public int downloadPosition;
    /**
     * Static, so it survives for the life of the process: the hint shows on the first opening
     * only, because HandupAnimation sets it to 1.
     */
    public static int handupShown=0;
    public NativeAdLayout fbAdLayout;
    public NativeBannerAd nativeBannerAd;
    public j_2 bannerAdHelper;
    public FrameLayout bannerFrame;
    public RelativeLayout overlayLayout;
    public LottieAnimationView pauseAnimation;
    public LinearLayout bannerContainer;
    /**
     * Set true when a page request starts; while it is true the scroll listener asks for no
     * further pages.
     */
    public boolean isLoading = false;

    /**
     * When true, no more pages are requested however far the list is scrolled.
     */
    public boolean isFinished = false;
    public int currentPage = 0;
    /**
     * From the "totalpage" extra, default 0; a next page is requested only while it is above
     * currentPage.
     */
    public Integer totalPages;
    public Integer lastPage;

    public List<Video_List.Datum> items = new ArrayList<>();
    /**
     * Lists shorter than this never ask for more pages.
     */
    public int loadThreshold = 20;
    /**
     * Starts at -1 so the first onScrolled after layout always counts as a page change and starts
     * playback.
     */
    public int currentIndex = -1;

    public VideoPlayActivity() {
        Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS);
    }


    /**
     * Order matters: the scroll listener is attached before scrollToPosition, so the layout pass
     * that follows reports a scroll and starts playback at the chosen page.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);

        bannerFrame = findViewById(R.id.small_temp);
        fbAdLayout = findViewById(R.id.fb_ads);

        FrameLayout smallFrame = findViewById(R.id.small_frame);
        // Any failure while asking for the network state leaves this false, which hides the ad
        // frame.
        boolean isInternetPresent = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            isInternetPresent = info != null && info.isConnectedOrConnecting();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The native banner ad is requested only with a connection; without one its frame is
        // removed from layout.
        if (isInternetPresent) {
            nativeBannerAd = new NativeBannerAd(this, Glob.fb_native_banner);
            nativeBannerAd.setAdListener(new VideoPlayNativeBannerAdListener(this));
            nativeBannerAd.loadAd();
        } else {
            bannerFrame.setVisibility(View.GONE);
        }

        recyclerView = findViewById(R.id.recylerview);
        backButton = findViewById(R.id.back11);
        handupImage = findViewById(R.id.handup_image);
        // A TypeToken is needed because the element type of a generic List is erased at run time
        // and Gson could not know it otherwise.
        Type type = new TypeToken<List<Video_List.Datum>>() {}.getType();
        SharedPreferences sharedPreferences = getSharedPreferences("yourPrefsKey", MODE_PRIVATE);
        String json = sharedPreferences.getString("MyObject", "");
        Gson g = new Gson();
// Retrieve the data from SharedPreferences and assign it to a variable
        ArrayList<Video_List.Datum> results = (ArrayList<Video_List.Datum>) g.fromJson(json, type);

        // The list must already be stored under "MyObject" in "yourPrefsKey" before this activity
        // starts, since the size log below reads it.
        videoList = results;
        startPosition = getIntent().getIntExtra("pos", 0);
        categoryId = getIntent().getStringExtra("c_id");
         // These extras carry the paging position from the screen that opened this one.
         currentPage = getIntent().getIntExtra("currentpage", 0);
       totalPages = getIntent().getIntExtra("totalpage", 0);
        Log.e("llll....", "........." + "models ::  modelList " + videoList.size());
        // A vertical manager plus PagerSnapHelper makes each fling settle on exactly one item, so
        // the list behaves as full-screen pages.
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(false);
        adapter = new VideoAdapter(videoList);
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);


        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int dx) {

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();
                Log.e("llll1.....", "..$$$$$$$$$$$$$$$$$$$$$$$$$$$$.@@@@.....mIs_Loading :: " + isLoading);
                boolean mLoold = false;
                boolean isfinish = false;

                // With 20 items, first visible 14 and one child on screen: 14 + 1 = 15 >= 20 - 5,
                // so the end is near.
                isfinish = (pastVisibleItems + visibleItemCount) >= totalItemCount - 5;
                mLoold = pastVisibleItems >= -1;
                // Example: 19 items gives false, so no page is requested; 20 or more passes.
                boolean currentCount = totalItemCount >= loadThreshold;
                boolean flag = !isLoading && !isFinished;
                boolean shouldLoadMore = false;
                if (mLoold && isfinish && currentCount && flag)
                    shouldLoadMore = true;
                Log.e("llll1.....", "...@@@@..Allll...shouldLoadMore :: " + shouldLoadMore);


                // Only a page that exists is asked for: with totalPages 5, currentPage 4 asks for
                // page 5, and currentPage 5 asks for nothing.
                if (shouldLoadMore && totalPages > currentPage) {

                    // Setting the flag and moving currentPage before the request stops further
                    // scroll events from enqueuing duplicates and makes the new page number the
                    // one in use.
                    isLoading = true;
                    currentPage += 1;
                    Log.e("llll1.....", "...@@@@..." + "loaddata.." + "mIs_Loading :: " + isLoading);
                    Log.e("llll1.....", ".....###....Load_data.......mCurrentPage............cat_ID :: " + categoryId);
                    Log.e("llll1.....", "....###.....Load_data...................mCurrentPage :: " + String.valueOf(currentPage));


                    // Token request; its callback is handed this activity and false.
                    APIClient.getTokan().Tokan_Url().enqueue
                            (new VideoPlayTokenCallback(VideoPlayActivity.this, false));
                }

                // Page index is offset divided by height, rounded down: with a 2000 px list, an
                // offset of 4000 or 4999 gives page 2. This holds as long as every page is as tall
                // as the list.
                int index = recyclerView.computeVerticalScrollOffset() / recyclerView.getHeight();

                // Scroll events within one page leave the index unchanged and do nothing, so a
                // player is built only once per page.
                if (index != currentIndex) {
                    currentIndex = index;

                    // The old player gets the calls onDestroy also uses before it is dropped, plus
                    // q0 with this activity, so only one player is ever in use.
                    if (player != null) {

                        player.m();
                        player.c.q0(VideoPlayActivity.this);
                        player.e();
                    }
                    startPosition = currentIndex;
                    // Both the stream URL and the title come from the item at the new index.
                    Video_List.Datum model = videoList.get(currentIndex);

                    // Every page change gets a fresh player; none is reused between pages.
                    w0_2 player2 = g_2.i0(VideoPlayActivity.this, new c_2());
                    // The folder is Downloads plus "/" plus app_name and video ("/Video"): the
                    // video subfolder inside the app's folder.
                    String folder = Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_DOWNLOADS) + "/" +
                            getString(R.string.app_name) + getString(R.string.video);

                    File photoFile = new File(folder);
                    // mkdirs also creates any missing parent folders; an existing folder is left
                    // as is.
                    if (!photoFile.exists()) {
                        photoFile.mkdirs();
                    }

                    // Example: title "Rain/Song" becomes "Rain/Song.mp4" and then "Song.mp4". This
                    // must match the names built by downloadVideo and DownloadTask, or a saved
                    // video would not be found.
                    String fileName = videoList.get(currentIndex).getTitle() + ".mp4";
                    fileName = fileName.substring(fileName.lastIndexOf('/') + 1);
                    File file1 = new File(folder, fileName);


                    p_2 _dataSourceFactory = new p_2(VideoPlayActivity.this, a0_2.p(VideoPlayActivity.this,
                            "Origin"));
                    g4.p_2 videoSource;

                    // The two branches differ only in the URI: the local file when it exists, so a
                    // downloaded video plays without network, otherwise the remote URL from the
                    // item.
                    if (file1.exists()) {

                        s_2 s = new s_2();
                        q3.e_2 c = new q3.e_2();
                        c.b(1);
                        w4.e_2.p(true);
                        Uri uri_is = Uri.parse(String.valueOf(file1));
                        videoSource = new g4.p_2(uri_is, _dataSourceFactory, c, s, null, 1048576, null, null);

                    } else {

                        s_2 s = new s_2();
                        q3.e_2 c = new q3.e_2();
                        c.b(1);
                        w4.e_2.p(true);
                        Uri uri_is = Uri.parse(model.video);
                        videoSource = new g4.p_2(uri_is, _dataSourceFactory, c, s, null, 1048576, null, null);

                    }

                    Log.e("hhhhhhhhhhhhhh", "ome_Get_Set.getFilePath(::::" + model.video);

                    player2.d(videoSource);

                    adapter.notifyDataSetChanged();
                    player2.m();
                    player2.c.h.addIfAbsent(new l3.s_2.a(VideoPlayActivity.this));

                    // The page must be laid out here; findViewByPosition gives null for a position
                    // that has no attached view.
                    View view = layoutManager.findViewByPosition(currentIndex);
                    PlayerView playerView = view.findViewById(R.id.video_playerview);

                    playerView.setPlayer(player2);
                    // The built-in controls stay hidden; play, pause, download and share come from
                    // the page's own views below.
                    playerView.setUseController(false);


                    // These fields are overwritten with the new page's views, so onPause and
                    // pausePlayback act on the page now playing.
                    playButton = view.findViewById(R.id.video);
                    downloadButton = view.findViewById(R.id.download_video);

                    overlayLayout = view.findViewById(R.id.relayout);
                    shareButton = view.findViewById(R.id.share_video);
                    pauseAnimation = view.findViewById(R.id.animationView);
                    player2.T(true);
                    // The field is switched to the new player only after its source and view are
                    // set up.
                    player = player2;


                    // A saved copy already exists, so the download button is hidden for this page.
                    if (file1.exists()) {
                        downloadButton.setVisibility(View.GONE);
                    } else {
                        downloadButton.setVisibility(View.VISIBLE);
                    }


                    // Each listener gets this activity; download and share also get the index as
                    // it is now, so they act on this page even after currentIndex moves on.
                    playerView.setOnTouchListener(new VideoPlayTouchListener(VideoPlayActivity.this));

                    overlayLayout.setOnClickListener(new VideoPlayPauseButtonListener(VideoPlayActivity.this));

                    if (player.a0()) {
                        playButton.setImageResource(R.drawable.btn_pause);
                    }

                    playButton.setOnClickListener(new VideoPlayPauseOverlayListener(VideoPlayActivity.this));

                    downloadButton.setOnClickListener(new VideoPlayDownloadClickListener(VideoPlayActivity.this, currentIndex));

                    shareButton.setOnClickListener(new VideoPlayItemClickListener(VideoPlayActivity.this, currentIndex));

                }
            }

        });


        // Jumps to the tapped video without animation; the scroll callback then starts it.
        recyclerView.scrollToPosition(startPosition);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View view) {
                finish();
            }
        });


        // Only the first opening in a process shows the swipe hint.
        if (handupShown == 0) {
            handupImage.setVisibility(View.VISIBLE);
            HandupAnimation(handupImage);

        }


    }

    /**
     * Nulling the field makes the lifecycle methods and pausePlayback skip the player after
     * destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.e();
            player = null;
        }
    }

    /**
     * Shows the play icon so the paused state is visible when the user comes back.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (player != null) {
            player.T(false);
            playButton.setVisibility(View.VISIBLE);
            playButton.setImageResource(R.drawable.btn_play);
        }
    }

    /**
     * onRestart runs only after the activity was stopped, so a pause without a stop does not
     * resume playback here.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        if (player != null) {
            player.T(true);
            playButton.setImageResource(R.drawable.btn_pause);
        }
    }

    /**
     * Only codes 2, 3 and 4 of the second argument are handled; others are ignored. On 4 with 10
     * items: index 3 smooth-scrolls to 4, whose scroll event starts the next player, while index 9
     * equals last_pos and closes the screen.
     */
    @Override
    public void f(boolean b, int i) {
        switch (i) {
            // buffering
            case 2:
                pauseAnimation.setVisibility(View.VISIBLE);
                break;
            // ended
            case 4:

                Log.e("vvvv.....", "......nextplay..........pos :: " + currentIndex);
                int last_pos;
                last_pos = adapter.getItemCount() - 1;
                Log.e("vvvv.....", "......nextplay..........last_pos :: " + last_pos);
                if (last_pos != currentIndex) {
                    recyclerView.smoothScrollToPosition(currentIndex + 1);
                } else {
                    finish();
                }
                break;

            // ready
            case 3:
                pauseAnimation.setVisibility(View.GONE);

                break;

        }

    }

    /**
     * Forwards to p0_2.i with this activity and the same flag.
     */
    @Override
    public void D(boolean b) {
        p0_2.i(this, b);
    }

    /**
     * Static and taking the activity, so listener classes outside this one can pause the current
     * page; it does the same as onPause.
     */
    public static void pausePlayback(VideoPlayActivity activity) {
        if (activity.player != null) {
            activity.player.T(false);
            activity.playButton.setVisibility(View.VISIBLE);
            activity.playButton.setImageResource(R.drawable.btn_play);

        }
    }


    /**
     * Binds only the title; the player, buttons and listeners are attached by the scroll listener
     * to the page's view once it is on screen.
     */
    public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.ViewHolder> {
        public List<Video_List.Datum> items;

        /**
         * Keeps the list reference it is given, so items appended to videoList are counted by
         * getItemCount.
         */
        public VideoAdapter(ArrayList<Video_List.Datum> videoList) {
            items = videoList;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(VideoAdapter.ViewHolder holder, int position) {
            holder.titleView.setText(items.get(position).getTitle());
        }

        @Override
        public VideoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adapter_player, parent, false);


            return new ViewHolder(itemView);
        }

        /**
         * Looks up the page views but keeps only titleView; the scroll listener finds the others
         * again through findViewById.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            public TextView titleView;

            public ViewHolder(View itemView) {
                super(itemView);
                PlayerView playerView = itemView.findViewById(R.id.video_playerview);
                ImageView download = itemView.findViewById(R.id.download_video);
                ImageView share = itemView.findViewById(R.id.share_video);
                ImageView play = itemView.findViewById(R.id.video);
                RelativeLayout overlayLayout = itemView.findViewById(R.id.relayout);
                titleView = itemView.findViewById(R.id.name);
                LottieAnimationView pauseAnimation = itemView.findViewById(R.id.animationView);

            }
        }
    }

    /**
     * Category "1" is sent as "0"; any other id is sent unchanged, for example "7" stays "7". The
     * page number is currentPage as a string, and both branches use the same client.
     */
    public void fetchVideoList(String appID, String packageName) {
        APIInterface client;
        String category;
        if (categoryId.equals("1")) {
            client = APIClient.getClient();
            category = "0";
        } else {
            client = APIClient.getClient();
            category = categoryId;
        }

        client.doGetList(appID, packageName, String.valueOf(currentPage), category)
                .enqueue(new VideoListLoadCallback(VideoPlayActivity.this));

    }


    /**
     * Shows a progress dialog while one video is copied to the app's Downloads video folder, then
     * reports the result on the UI thread.
     */
    public class DownloadTask extends AsyncTask<String, String, String> {
        public Dialog progressDialog;
        public TextView progressText;
        public int position;
        /**
         * The index is captured here, so the task names its file after the item chosen even if the
         * user scrolls on. The dialog cannot be cancelled, so the user waits for the result.
         */
        public DownloadTask(int currentIndex) {
            position = currentIndex;
            progressDialog = new Dialog(VideoPlayActivity.this);
            progressDialog.setContentView(R.layout.dialog_down_progress);
            progressDialog.setCancelable(false);
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            LottieAnimationView lottieAnimationView = progressDialog.findViewById(R.id.progress_circular);
            progressText = progressDialog.findViewById(R.id.progress_text);
        }

        @Override
        public void onPreExecute() {
            progressDialog.show();
            super.onPreExecute();
        }

        @Override
        public String doInBackground(String... f_url) {
            String raw_url = f_url[0];
            String fileName = videoList.get(position).getTitle() + ".mp4" ;

            fileName = fileName.substring(fileName.lastIndexOf('/') + 1, fileName.length());
            Log.e("eeeeeeeeeeeeeeeeeeee", "fileName.....   " + fileName);
            String folder = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS) + "/" +
                    getString(R.string.app_name) + getString(R.string.video);

            File photoFile = new File(folder);

            if (!photoFile.exists()) {
                photoFile.mkdirs();
            }
            File file2 = new File(folder, fileName);

            if (file2.exists()) {
                try {
                    file2.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            Log.e("eeeeeeeeeeeeeeeeee", "file2.getAbsolutePath() : " + file2.getAbsolutePath());
            // From here raw_url holds the destination path; the source URL is still read from
            // f_url[0].
            raw_url = file2.getAbsolutePath();

            InputStream input = null;
            OutputStream output = null;
            try {

                Log.e("eeeeeeeeeeeeeeeeeeee", "f_url[0]....   " + f_url[0]);
                URL url = new URL(f_url[0]);
                URLConnection conection = url.openConnection();
                conection.connect();
                // The length comes from this first connection; it is -1 when the server sends
                // none, which turns off the percentage below.
                int lenghtOfFile = conection.getContentLength();

                // input stream to read file - with 8k buffer
                input = new BufferedInputStream(url.openStream(), 8192);
                output = new FileOutputStream(raw_url);


                // Copies in 1024-byte chunks, publishing a percentage after each chunk.
                byte data[] = new byte[1024];
                long total = 0;
                int count;

                while ((count = input.read(data)) != -1) {

                    total += count;

                    // total is a long, so total * 100 can't overflow int; 512000 of 1024000 bytes
                    // gives 50. A server that sends no length gets no percentage.
                    if (lenghtOfFile > 0) {
                        publishProgress("" + (int) ((total * 100) / lenghtOfFile));
                    }
                    output.write(data, 0, count);

                }

                // flushing output
                output.flush();

                // closing streams
                output.close();
                input.close();

            } catch (Exception e) {
                Log.e("eeeeeeeeeeeeeee: ", e.getMessage());
                // A failed download keeps no partial file, and null tells onPostExecute.
                try {
                    if (input != null) input.close();
                    if (output != null) output.close();
                } catch (IOException closeError) {
                    Log.e("eeeeeeeeeeeeeee: ", "" + closeError.getMessage());
                }
                new File(raw_url).delete();
                return null;
            }
            // Reached only when the whole stream was copied and closed.
            return raw_url;
        }

        @Override
        public void onProgressUpdate(String... progress) {
            // Update progress TextView with the downloaded percentage
            String status = String.valueOf(progress[0]);
            progressText.setText(status + " %");
        }


        @Override
        public void onPostExecute(String result) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (result == null) {
                downloadButton.setVisibility(View.VISIBLE);
                Toast.makeText(VideoPlayActivity.this, "Video Download failed...! ", Toast.LENGTH_SHORT).show();
                return;
            }
            File file = new File(result);

            Uri contentUri = Uri.fromFile(new File(result));
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, contentUri);
            sendBroadcast(mediaScanIntent);

            Toast.makeText(VideoPlayActivity.this, "Video Download Sucessfully...! ", Toast.LENGTH_SHORT).show();
            String file_path = String.valueOf(file);

            if (downloadPosition == 1) {
                shareVideo(VideoPlayActivity.this, file_path);
            }

            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(VideoPlayActivity.this);

            Random rand = new Random();
            // nextInt(2) yields 0 or 1, so about half of successful downloads go on to the rate
            // check.
            int random = rand.nextInt(2);
            Log.e("eeeeeeeeeeeeeee", "random...........   " + random);
            if (random == 0) {

                Boolean rateUs = sp.getBoolean("rateus", false);
                Log.e("eeeeeeeeeeeeeee", "rateuss...........   " + rateUs);
                // The dialog needs both the "rateus" preference false and
                // MainActivity.isActivityVisible false; setting that flag afterwards stops later
                // downloads from showing it again while the flag stays true.
                if (rateUs == false) {
                    Log.e("eeeeeeeeeeeeeee", "value...........   " + MainActivity.isActivityVisible);
                    if (!MainActivity.isActivityVisible) {
                        RateUsDialog customDialogClass = new RateUsDialog(VideoPlayActivity.this);
                        customDialogClass.show();
                        MainActivity.isActivityVisible = true;
                    }
                }
            }
        }
    }


    // Download Video
    public void downloadVideo(Context mContext, int position, int currentIndex) {

        // currentIndex picks the video; position is kept only to decide whether to share
        // afterwards.
        String ed_url = videoList.get(currentIndex).getVideo();
        String fileName = videoList.get(currentIndex).getTitle() + ".mp4";
        // The same name as the download saves: the part after the last '/'.
        fileName = fileName.substring(fileName.lastIndexOf('/') + 1);
        String folder = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS) + "/" +
                getString(R.string.app_name) + getString(R.string.video);

        File photoFile = new File(folder);

        if (!photoFile.exists()) {
            photoFile.mkdirs();
        }

        File file2 = new File(folder, fileName);

        // Stored before the existence check, but an existing file skips the task, so nothing is
        // shared in that case.
        downloadPosition = position;

        Log.e("eeeeeeeeeeeeeeeeeeeee", "..............................file :: " + file2.exists());
        // The task starts only when no file with this name exists yet, so a finished download is
        // never fetched twice.
        if (!file2.exists()) {


            new DownloadTask(currentIndex).execute(ed_url);

        } else {
            Toast.makeText(mContext, "Already Downloaded Exist...", Toast.LENGTH_SHORT).show();

        }

    }


    public void shareVideo(Context mContext, String raw_url) {

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        Intent emailIntent1 = new Intent(android.content.Intent.ACTION_SEND);
        emailIntent1.setType("*/*");
        emailIntent1.putExtra(android.content.Intent.EXTRA_SUBJECT,
                getString(R.string.app_name));
        emailIntent1.putExtra(Intent.EXTRA_TEXT,
                getString(R.string.app_share_message) + "\nhttps://play.google.com/store/apps/details?id=" + mContext.getPackageName());

        emailIntent1.putExtra(android.content.Intent.EXTRA_STREAM, Uri.fromFile(new File(raw_url)));

        mContext.startActivity(Intent.createChooser(emailIntent1, "Share via"));


    }

    /**
     * The repeat count is set after the animation starts, and the flag is set at once, so a
     * reopened screen skips the hint even if this one closes early.
     */
    public void HandupAnimation(View view) {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        view.startAnimation(animation);
        animation.setRepeatCount(2);
        handupShown = 1;
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // When called from onCreate both calls hide the same view.
                view.setVisibility(View.GONE);
                handupImage.setVisibility(View.GONE);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }


    /**
     * Forwards to p0_2.g with this activity and the same value; the overrides below follow the
     * same pattern, each calling its own p0_2 method.
     */
    @Override
    public void n(int playbackState) {
        p0_2.g(this, playbackState);
    }

    @Override
    public void g(boolean isLoading) {
        p0_2.b(this, isLoading);
    }

    @Override
    public void J(boolean isPlaying) {
        p0_2.a(this, isPlaying);
    }

    /**
     * The error object is passed on to p0_2.e unchanged.
     */
    @Override
    public void o(l3.a0_2 error) {
        p0_2.e(this, error);
    }

    @Override
    public void c() {
        p0_2.h(this);
    }

    @Override
    public void s(x0_2 timeline, int reason) {
        p0_2.j(this, timeline, reason);
    }

    /**
     * Both track arguments go on to p0_2.k in the same order.
     */
    @Override
    public void A(c0_2 trackGroups, s4.h_2 trackSelections) {
        p0_2.k(this, trackGroups, trackSelections);
    }

    @Override
    public void h(int state) {
        p0_2.f(this, state);
    }

    @Override
    public void e(int repeatMode) {
        p0_2.d(this, repeatMode);
    }

    /**
     * Forwards this error type to p0_2.c with this activity.
     */
    @Override
    public void F(n0_2 error) {
        p0_2.c(this, error);
    }

}
