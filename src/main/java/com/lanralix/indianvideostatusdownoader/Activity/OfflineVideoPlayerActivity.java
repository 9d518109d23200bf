/*
 * Plays a vertically paged list of videos, read as JSON from shared preferences, one full-screen
 * page at a time. A scroll listener works out which page is showing, releases the previous player
 * and builds a new one. The new player's source is a saved file in the public Downloads folder
 * when one exists, or the remote URL otherwise. The listener then wires that page's play, save and
 * share views to listener objects that hold this activity. The callback f moves to the next page
 * when its state argument is 4, and the player field is shared by the scroll listener, the
 * lifecycle methods and pausePlayer/resumePlayer, which all check it for null.
 */
package com.lanralix.indianvideostatusdownoader.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b5.j_2;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.google.android.exoplayer2.ui.PlayerView;
import com.lanralix.indianvideostatusdownoader.R;
import com.lanralix.indianvideostatusdownoader.Utils.AppAds;
import com.lanralix.indianvideostatusdownoader.Utils.Glob;
import com.lanralix.indianvideostatusdownoader.Utils.Video_List;

import app.callback.DownloadOrPlayClickListener;
import app.callback.OfflineNativeBannerAdListener;
import app.callback.OfflineVideoTouchListener;
import app.callback.PlayPauseButtonListener;
import app.callback.PlayPauseClickListener;
import app.callback.SaveVideoClickListener;

import dialog.RateUsDialog;

import androidx.appcompat.app.AppCompatActivity;

import g4.c0_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import l3.n0_2;
import l3.p0_2;
import l3.q0_2;
import l3.w0_2;
import l3.x0_2;

import s4.c_2;

import v4.p_2;
import v4.s_2;

import w.g_2;

import w4.a0_2;

import androidx.recyclerview.widget.PagerSnapHelper;

public class OfflineVideoPlayerActivity extends AppCompatActivity implements q0_2.a {
    /**
     * Read from the activity_var extra; a value of 1 hides the save button when a page is set up.
     */
    public int activityType;
    public j_2 adController;
    public NativeBannerAd nativeBannerAd;
    public RelativeLayout relativeLayout;
    public RecyclerView myrecylerview;
    public LinearLayoutManager layoutManager;
    public PlayerAdapter adapter;
    public ImageView video, imageView;
    public ImageView download;
    public ImageView share;
    public ImageView select_back;
    /**
     * Static, so it keeps its value across instances in the same process; it stays 0 until
     * HandupAnimation sets it to 1.
     */
    public static int handupShown;
    public LinearLayout linearLayout;
    public FrameLayout temp1;
    /**
     * Starts as the video_position extra, is rewritten to the page index on each page change, and
     * is used to index models.
     */
    public int startpoisition = 0;
    /**
     * Starts at -1 so the first computed page index, which is zero or more, never matches and the
     * first page always gets a player.
     */
    public int currentposition = -1;
    /**
     * Deserialized from the MyObject preference in onCreate and handed to the adapter as the same
     * list.
     */
    public ArrayList<Video_List.Datum> models;
    /**
     * At most one player is held at a time; it is released on each page change and in onDestroy.
     */
    public w0_2 player;
    public NativeAdLayout binding1;
    public LottieAnimationView animationView1;

    /**
     * Creates missing parent folders and an empty destination, copies the source's bytes through
     * file channels, and closes both channels even if the copy throws. It then asks the media
     * scanner to index the new file. An IOException from any of these steps goes to the caller,
     * and in that case there is no scan and no rating prompt.
     */
    public void copyFile(File sourceFile, File destFile) throws IOException {
        FileChannel source = null;
        FileChannel destination = null;
        if (!destFile.getParentFile().exists())
            destFile.getParentFile().mkdirs();
        if (!destFile.exists()) {
            destFile.createNewFile();
        }
        try {
            source = new FileInputStream(sourceFile).getChannel();
            destination = new FileOutputStream(destFile).getChannel();
            destination.transferFrom(source, 0, source.size());
        } finally {
            if (source != null) {
                source.close();
            }
            if (destination != null) {
                destination.close();
            }
        }
        Uri fileUri = Uri.fromFile(new File(destFile + ""));

        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, fileUri));

        final SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(this);


        final Random rand = new Random();
        // nextInt(2) yields 0 or 1, so the rating path below is tried on about half of the calls.
        int showAdmobInterstitials = rand.nextInt(2);


        Log.e("eeeeeeeeeeeeeee", "random...........   " + showAdmobInterstitials);


        if (showAdmobInterstitials == 0) {


            // The rateus preference defaults to false when it was never written, so a fresh
            // install can reach the dialog.
            Boolean b = sharedpreferences.getBoolean("rateus", false);
            Log.e("eeeeeeeeeeeeeee", "rateuss...........   " + b);
            if (!b) {

                Log.e("eeeeeeeeeeeeeee", "value...........   " + MainActivity.isActivityVisible);
                if (!MainActivity.isActivityVisible) {

                    RateUsDialog dialogd = new RateUsDialog(this);

                    dialogd.show();
                    // While this static flag stays true, later calls in this process show no
                    // further dialog.
                    MainActivity.isActivityVisible = true;
                }
            }
        }
    }

    /**
     * Inflates one adapter_player page per entry and binds only the title. The player and buttons
     * of the visible page are set up by the scroll listener in onCreate, which finds the page view
     * by its position.
     */
    public class PlayerAdapter extends RecyclerView.Adapter<PlayerAdapter.PlayerViewHolder> {
        public List<Video_List.Datum> videos;

        public class PlayerViewHolder extends RecyclerView.ViewHolder {
            public TextView titleView;

            public PlayerViewHolder(View view) {
                super(view);

                PlayerView playerView = (PlayerView) view.findViewById(R.id.video_playerview);
                ImageView download = (ImageView) view.findViewById(R.id.download_video);
                ImageView share = (ImageView) view.findViewById(R.id.share_video);
                ImageView video = (ImageView) view.findViewById(R.id.video);
                RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.relayout);
                titleView = (TextView) view.findViewById(R.id.name);
                LottieAnimationView animationView1 = (LottieAnimationView) view.findViewById(R.id.animationView);

            }
        }

        /**
         * Keeps the reference, so the adapter reads the same list as the activity's models field.
         */
        public PlayerAdapter(ArrayList<Video_List.Datum> videos) {
            this.videos = videos;
        }

        @Override
        public PlayerViewHolder onCreateViewHolder(
                ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adapter_player, parent, false);
            return new PlayerViewHolder(v);
        }

        @Override
        public void onBindViewHolder(PlayerViewHolder holder, int position) {
            Video_List.Datum video = videos.get(position);
            holder.titleView.setText(video.getTitle());
        }

        @Override
        public int getItemCount() {
            return videos.size();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);

        temp1 = findViewById(R.id.small_temp);
        binding1 = findViewById(R.id.fb_ads);

        FrameLayout temp = findViewById(R.id.small_frame);

        // Stays false if the connectivity lookup throws, which hides the ad container just as when
        // offline.
        boolean isNetworkFlag = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            isNetworkFlag = netInfo != null && netInfo.isConnectedOrConnecting();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (isNetworkFlag) {
            nativeBannerAd = new NativeBannerAd(this, Glob.fb_native_banner);
            nativeBannerAd.setAdListener(new OfflineNativeBannerAdListener(this));

            nativeBannerAd.loadAd();
        } else {

            temp1.setVisibility(View.GONE);
        }

        myrecylerview = findViewById(R.id.recylerview);


        select_back = (ImageView) findViewById(R.id.back11);
        imageView = (ImageView) findViewById(R.id.handup_image);


        final Intent intent = getIntent();
        startpoisition = intent.getIntExtra("video_position", 0);
        // The result of this read is discarded.
        intent.getIntExtra("boolean_var", 0);
        activityType = intent.getIntExtra("activity_var", 0);


        AppAds.displayAdmobInterAd(this);

        // The TypeToken keeps the generic element type, so Gson builds Video_List.Datum objects
        // rather than plain maps.
        Type type = new com.google.gson.reflect.TypeToken<List<Video_List.Datum>>() {
        }.getType();
        SharedPreferences prefs = getSharedPreferences("yourPrefsKey", Context.MODE_PRIVATE);
        String json = prefs.getString("MyObject", "");
        com.google.gson.Gson gson = new com.google.gson.Gson();
        models = (ArrayList<Video_List.Datum>) gson.fromJson(json, type);
        Log.e("llll....", ".........models ::  modelList " + models.size());

        layoutManager = new LinearLayoutManager(
                OfflineVideoPlayerActivity.this, RecyclerView.VERTICAL, false);
        // The snap helper makes each fling settle on a single page, which the offset-based page
        // index below depends on.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(myrecylerview);
        myrecylerview.setLayoutManager(layoutManager);
        myrecylerview.setHasFixedSize(false);
        adapter = new PlayerAdapter(models);
        adapter.setHasStableIds(true);
        myrecylerview.setAdapter(adapter);

        myrecylerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Integer division of the scroll offset by the list height gives the page index.
                // For example, an offset of 2400 px with a height of 1200 px gives page 2, and
                // 2399 px still gives page 1. The listener also fires after a layout pass with
                // zero deltas, which is how the first page gets its player.
                final int position = recyclerView.computeVerticalScrollOffset() / recyclerView.getHeight();

                if (position == currentposition) {
                    return; // We have already handled this one
                }

                currentposition = position;

                // Kill the previous player correctly
                if (player != null) {
                    player.m();
                    player.c.q0(OfflineVideoPlayerActivity.this);
                    player.e();
                }

                // Now start the new player here.
                startpoisition = currentposition;

                // models must hold an entry at this index, since the index comes straight from the
                // scroll offset.
                final Video_List.Datum video_get = models.get(startpoisition);
                player = g_2.i0(OfflineVideoPlayerActivity.this, new c_2());
                // Saved videos live in the public Downloads folder, under a subfolder whose name
                // joins two string resources; the folder is created here if missing.
                String destPath2 = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/"
                        + getString(R.string.app_name) + getString(R.string.video);
                File sdDir2 = new File(destPath2);
                if (!sdDir2.exists()) {
                    sdDir2.mkdirs();
                }
                // The local copy checked for playback is named after the title plus .mp4, so a
                // title Sunrise looks for Sunrise.mp4.
                String FileName = models.get(startpoisition).getTitle() + ".mp4";

                File file = new File(destPath2, FileName);
                g4.p_2 videoSource;


                p_2 defaultDataSourceFactory = new p_2(OfflineVideoPlayerActivity.this, a0_2.p(OfflineVideoPlayerActivity.this, "Origin"));

                // Play the saved copy when it exists, otherwise stream the remote video
                if (file.exists()) {

                    // Both branches build the source the same way, except for its URI: the local
                    // file path here and the remote video URL below.
                    s_2 loadPolicy = new s_2();
                    q3.e_2 extractorsFactory = new q3.e_2();
                    extractorsFactory.b(1);
                    w4.e_2.p(true);
                    videoSource = new g4.p_2(Uri.parse(String.valueOf(file)), defaultDataSourceFactory, extractorsFactory, loadPolicy, null, 1048576, null, null);

                } else {
                    s_2 loadPolicy = new s_2();
                    q3.e_2 extractorsFactory = new q3.e_2();
                    extractorsFactory.b(1);
                    w4.e_2.p(true);
                    videoSource = new g4.p_2(Uri.parse(video_get.video), defaultDataSourceFactory, extractorsFactory, loadPolicy, null, 1048576, null, null);

                }
                Log.e("hhhhhhhhhhhhhh", "ome_Get_Set.getFilePath(::::" + video_get.video);
                player.d(videoSource);
                adapter.notifyDataSetChanged();

                player.m();


                player.c.h.addIfAbsent(new l3.s_2.a(OfflineVideoPlayerActivity.this));


                // The page view must already be laid out at this index. Its child views replace
                // the fields set for the previous page, so pausePlayer and resumePlayer act on the
                // current page's button.
                View categoryView = layoutManager.findViewByPosition(startpoisition);

                final PlayerView playerView1 = (PlayerView) categoryView.findViewById(R.id.video_playerview);


                playerView1.setPlayer(player);
                playerView1.setUseController(false);
                video = (ImageView) categoryView.findViewById(R.id.video);
                download = (ImageView) categoryView.findViewById(R.id.download_video);
                relativeLayout = (RelativeLayout) categoryView.findViewById(R.id.relayout);
                share = (ImageView) categoryView.findViewById(R.id.share_video);
                animationView1 = (LottieAnimationView) categoryView.findViewById(R.id.animationView);
                animationView1.setVisibility(View.GONE);
                player.T(true);
                if (activityType == 1) {
                    download.setVisibility(View.GONE);
                } else {
                    download.setVisibility(View.VISIBLE);
                }

                String url = video_get.getVideo();
                // The save check names the file after the last URL path segment, so a URL ending
                // in /clips/song.mp4 gives song.mp4. This name can differ from the title-based
                // name used for playback above.
                String name = url.substring(url.lastIndexOf('/') + 1, url.length());


                File destFile3 = new File(destPath2, name);

                if (destFile3.exists()) {
                    download.setVisibility(View.GONE);
                } else {
                    download.setVisibility(View.VISIBLE);
                }


                // The touch, tap, play-button, save and share listeners each hold this activity,
                // and the save and share listeners also get the current entry.
                playerView1.setOnTouchListener(new OfflineVideoTouchListener(OfflineVideoPlayerActivity.this));

                relativeLayout.setOnClickListener(new PlayPauseClickListener(OfflineVideoPlayerActivity.this));
                // a0 is read right after T(true); when it returns true, the button shows the pause
                // icon at once.
                if (player.a0()) {
                    video.setImageResource(R.drawable.btn_pause);
                }

                video.setOnClickListener(new PlayPauseButtonListener(OfflineVideoPlayerActivity.this));

                download.setOnClickListener(new SaveVideoClickListener(OfflineVideoPlayerActivity.this, video_get));

                share.setOnClickListener(new DownloadOrPlayClickListener(OfflineVideoPlayerActivity.this, video_get));

            }
        });

        // Scrolling to the start index means the listener's first run picks that page rather than
        // page 0.
        myrecylerview.scrollToPosition(startpoisition);


        select_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The swipe hint is shown only once per process
        if (handupShown == 0) {
            imageView.setVisibility(View.VISIBLE);
            HandupAnimation(imageView);
        }

    }

    @Override
    public void f(boolean playWhenReady, int playbackState) {
        // Move on to the next video once playback has ended
        if (playbackState == 4) {
            Log.e("vvvv.....", "......nextplay..........pos :: " + currentposition);
            int lastPosition = adapter.getItemCount() - 1;
            Log.e("vvvv.....", "......nextplay..........last_pos :: " + lastPosition);
            if (lastPosition != currentposition) {
                myrecylerview.smoothScrollToPosition(currentposition + 1);
            } else {
                finish();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Nulling the field turns later pausePlayer and resumePlayer calls into no-ops.
        super.onDestroy();
        if (player != null) {
            player.e();
            player = null;
        }
    }

    @Override
    public void A(c0_2 trackGroups, s4.h_2 trackSelections) {
        p0_2.k(this, trackGroups, trackSelections);
    }

    @Override
    public void D(boolean flag) {
        p0_2.i(this, flag);
    }

    @Override
    public void F(n0_2 playbackParameters) {
        p0_2.c(this, playbackParameters);
    }

    public void shareVideo(Context context, String filePath) {
        // Replaces the process-wide VM policy with an empty one before a file URI is put into the
        // intent. This drops any VM checks set earlier for the whole process, not just for this
        // call.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());


        Intent intentShareFile = new Intent(Intent.ACTION_SEND);
        File fileWithinMyDir = new File(filePath);

        // A wildcard type lets any app that accepts a send intent appear in the chooser.
        intentShareFile.setType("*/*");

        intentShareFile.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        intentShareFile.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_share_message) + "\nhttps://play.google.com/store/apps/details?id=" + context.getPackageName());

        intentShareFile.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(fileWithinMyDir));
        context.startActivity(Intent.createChooser(intentShareFile, "Share via"));

    }


    /**
     * Starts the slide_up animation on the given view, marks the hint as shown for the process,
     * and hides both the view and the imageView field when the animation ends. onCreate passes
     * imageView, so both hides touch the same view there.
     */
    public void HandupAnimation(final View a) {

        Animation slideUp = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        a.startAnimation(slideUp);
        slideUp.setRepeatCount(2);
        handupShown = 1;
        slideUp.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                a.setVisibility(View.GONE);
                OfflineVideoPlayerActivity.this.imageView.setVisibility(View.GONE);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Passes false to T and shows the play icon. video is set in the same listener run that sets
     * player, so it is non-null whenever player is; before the first page or after onDestroy,
     * nothing happens.
     */
    public void pausePlayer() {

        if (player != null) {
            player.T(false);
            video.setVisibility(View.VISIBLE);
            video.setImageResource(R.drawable.btn_play);

        }
    }

    @Override
    public void J(boolean flag) {
        p0_2.a(this, flag);
    }



    /**
     * Passes true to T and shows the pause icon. It is called from onRestart, so it runs on return
     * from a stopped state but not after a pause alone.
     */
    public void resumePlayer() {

        if (player != null) {
            player.T(true);
            video.setImageResource(R.drawable.btn_pause);

        }
    }

    @Override
    public void c() {
        p0_2.h(this);
    }

    @Override
    public void e(int value) {
        p0_2.d(this, value);
    }

    @Override
    public void g(boolean flag) {
        p0_2.b(this, flag);
    }

    @Override
    public void h(int value) {
        p0_2.f(this, value);
    }

    @Override
    public void n(int value) {
        p0_2.g(this, value);
    }

    @Override
    public void o(l3.a0_2 error) {
        p0_2.e(this, error);
    }

    @Override
    public void onPause() {
        // onPause runs before onDestroy, so the player field is still set when this pause happens.
        super.onPause();
        // This part stops the player when the activity is paused
        pausePlayer();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // This part resumes the player after the activity was paused.
        resumePlayer();
    }

    @Override
    public void s(x0_2 timeline, int reason) {
        p0_2.j(this, timeline, reason);
    }

}
