/*
 * Lists the images saved in the app's Downloads subfolder and shows them in a two-column grid,
 * with one native ad cell at a random even position when the device is online. onCreate picks that
 * ad position once. onCreateView scans the folder, filters image files into datumList and hands
 * that same list to ImageAdapter, which then edits it. The adapter's view type and item count both
 * depend on a live network check. onBindViewHolder shifts positions after the ad cell back to the
 * list indices used by the share, delete and open actions.
 */
package ads;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import android.widget.Button;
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

import b5.j_2;

import com.lanralix.indianvideostatusdownoader.R;
import com.lanralix.indianvideostatusdownoader.Activity.OpenImageActivity;
import com.lanralix.indianvideostatusdownoader.Activity.SplashScreenActivity;
import com.lanralix.indianvideostatusdownoader.Utils.Glob;
import com.lanralix.indianvideostatusdownoader.Utils.Video_List;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import util.AppUtils;
import com.google.android.gms.ads.AdLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Random;

public class DownloadImageFragment extends Fragment {

    public View rootView;
    public LinearLayoutManager layoutManager;
    /**
     * Shared with the adapter as its items list, so deletions made through the adapter change this
     * same list.
     */
    public ArrayList<Video_List.Datum> datumList = new ArrayList<>();
    public ImageAdapter adapter;
    public RecyclerView recyclerView;
    public TextView no_data;
    public File file;
    /**
     * Stays -1 until onCreate sets it; after that it is both the ad's adapter position and the ad
     * view type.
     */
    public int adPosition = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Random random = new Random();
        // nextInt(8) gives 0..7, so this is 3..10; rounding odd values up leaves only 4, 6, 8 or
        // 10, e.g. 7 becomes 8 while 10 stays.
        adPosition = random.nextInt(8) + 3;

        if ((adPosition & 1) != 0) {
            adPosition = adPosition + 1;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.e("eeeeeeeeeeeeeeee", "......onCreateView.  ");
        rootView = inflater.inflate(R.layout.fragment_down_vid_img, container, false);

        recyclerView = rootView.findViewById(R.id.down_recyclerview);
        no_data = rootView.findViewById(R.id.no_data);

        // The folder is Downloads/ followed by the app_name string and the image string, which
        // starts with "/", so it lies inside the app's folder.
        file = new File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/"
                        + getString(R.string.app_name) + getString(R.string.image));

        if (!file.exists()) {
            file.mkdirs();
        }

        // Cleared because onCreateView can run again for the same fragment and would otherwise
        // append duplicates.
        datumList.clear();
        File directory = file;

        File[] listFiles = directory.listFiles();
        Log.e("Down_Image_Fragment", "file...........    " + directory);
        Log.e("Down_Image_Fragment", "listFiles...........    " + listFiles);
        // listFiles returns null when the path is not a readable directory, which falls to the
        // empty-folder branch.
        if (listFiles != null) {
            Arrays.sort(listFiles, new FileDateComparator(this));
            Log.e("Down_Image_Fragment", "listFiles...........    " + listFiles);

            Arrays.sort(listFiles, new FileDateComparator(this));
            // Walks the sorted array from the end, and the reverse after the loop restores the
            // comparator's order, e.g. sorted a,b,c is collected as c,b,a and reversed to a,b,c.
            for (int i = listFiles.length - 1; i >= 0; i--) {
                Log.e("Down_Image_Fragment", "for...........   length.......     " + i);

                String string = listFiles[i].toString();
                File file2 = new File(string);

                long length = file2.length();
                long p = 1024L;

                // Keeps files over 1024 bytes whose path contains an image extension anywhere, not
                // only at the end, so a 1024-byte file is skipped while a name like x.png.txt
                // passes.
                if (file2.length() > p && (file2.toString().contains(".jpg") ||
                        file2.toString().contains(".JPG") ||
                        file2.toString().contains(".jpeg") ||
                        file2.toString().contains(".png") ||
                        file2.toString().contains(".gif"))) {

                    Video_List.Datum datum = new Video_List.Datum();
                    datum.setTitle(file2.getName());
                    // The video field carries the image's absolute path; the adapter reads it back
                    // with getVideo for loading, sharing and deleting.
                    datum.setVideo(file2.getAbsolutePath());
                    datumList.add(datum);
                }
                Log.e("Down_Image_Fragment", "listAllVideo: datumArrayList.toString()...........    " + datumList.toString());
                System.out.println(string);
            }
            Collections.reverse(datumList);
        } else {
            System.out.println("Empty Folder");
        }

        // With no images the adapter is never created or attached, so only the no_data text shows.
        if (datumList.isEmpty()) {
            no_data.setVisibility(View.VISIBLE);
        } else {
            no_data.setVisibility(View.GONE);
            Log.e("Down_Image_Fragment", "init   : datumArrayList.toString()...........    " + datumList.toString());
            adapter = new DownloadImageFragment.ImageAdapter(getActivity(), datumList);
            layoutManager = new GridLayoutManager(getContext(), 2);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        }

        return rootView;
    }

    /**
     * Takes the list by reference, adds at most one ad row at adPosition, and maps adapter
     * positions back to list indices when binding.
     */
    public class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public ArrayList<Video_List.Datum> items;
        public Context mContext;
        public j_2 nativeAdLoader;

        @Override
        public int getItemViewType(int position) {
            // Queried on every call, so the ad row appears or vanishes with the network state at
            // the moment RecyclerView asks.
            ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netinfo = cm.getActiveNetworkInfo();
            if (netinfo != null && netinfo.isConnected()) {
                Log.e("kkkkkkkkk", "........iii..........." + adPosition);
                Log.e("kkkkkkkkk", "........iii..vvvv........." + position);
                // Returns adPosition itself as the ad view type; since it is at least 4 it never
                // collides with 0, the image type. An ad needs more items than adPosition, e.g.
                // adPosition 6 needs 7 or more images.
                if (position == adPosition && items.size() > adPosition && items.size() > 0) {
                    return adPosition;
                } else {
                    return 0;
                }
            } else {
                return 0;
            }
        }

        public ImageAdapter(FragmentActivity context, ArrayList<Video_List.Datum> items) {
            this.mContext = context;
            this.items = items;
        }


        /*
         * Called when RecyclerView needs a new {@link RecyclerView.ViewHolder} of the given type to represent
         * an item.
         *
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Matches the type getItemViewType returns for the ad row; every other type gets an
            // image cell.
            if (viewType == adPosition) {
                Log.e("kkk...", ".......aaaaa..if.............");
                LayoutInflater inflater = LayoutInflater.from(mContext);
                return new AdViewHolder(inflater.inflate(R.layout.ads_layout, parent, false));
            }
            Log.e("kkk...", "....aaaaa.....else.............");
            LayoutInflater inflater = LayoutInflater.from(mContext);
            View view = inflater.inflate(R.layout.adapter_down_status, parent, false);
            return new DownloadImageFragment.ImageAdapter.ImageViewHolder(view);
        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int adapterPosition) {
            // Rows after the ad are one past their list index, e.g. with adPosition 6 and an ad
            // shown, row 7 binds items[6]; without an ad the position is used as is.
            final int position = adapterPosition > adPosition && getItemCount() > items.size() ? adapterPosition - 1 : adapterPosition;
            if (holder instanceof ImageViewHolder) {
                ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
                final Video_List.Datum datum = items.get(position);
                final String videoPath = datum.getVideo();
                Glide.with(mContext)
                        .load(new File(videoPath)).into(imageViewHolder.thumbnailView);
                imageViewHolder.nameView.setText(datum.getTitle());

                imageViewHolder.shareButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        File file = new File(videoPath);
                        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                        intent.setType("*/*");
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        Uri uri;
                        if (Build.VERSION.SDK_INT > 23) {
                            uri = FileProvider.getUriForFile(mContext, "com.lanralix.indianvideostatusdownoader.provider", file);
                        } else {
                            uri = Uri.fromFile(file);
                        }

                        intent.putExtra(Intent.EXTRA_STREAM, uri);
                        // Subject and text carry the app name and a store link built from the
                        // package name; only ActivityNotFoundException is caught.
                        try {
                            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                            intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_share_message) + "\n" + "https://play.google.com/store/apps/details?id=" + mContext.getPackageName());
                            mContext.startActivity(Intent.createChooser(intent, "Share File "));
                        } catch (android.content.ActivityNotFoundException ex) {
                            Toast.makeText(mContext, "No app to read  File", Toast.LENGTH_SHORT).show();
                        }

                    }
                });

                imageViewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final File image_url = new File(videoPath);
                        AlertDialog.Builder builder1 = new AlertDialog.Builder(mContext);
                        builder1.setTitle("Delete");
                        builder1.setMessage("Are you sure you want to delete ?");
                        // Not cancelable, so the dialog closes only through its two buttons.
                        builder1.setCancelable(false);
                        // Passes the list index rather than the adapter position, since
                        // DeleteClickListener removes by index from items.
                        builder1.setPositiveButton("Ok", new DeleteClickListener(ImageAdapter.this, position, image_url));
                        builder1.setNegativeButton("Cancle", new CancelClickListener(ImageAdapter.this));
                        AlertDialog alert11 = builder1.create();
                        alert11.show();
                        // The buttons are fetched after show() because AlertDialog creates them
                        // only once the dialog is shown.
                        Button someButton = alert11.getButton(DialogInterface.BUTTON_NEGATIVE);
                        someButton.setTextColor(mContext.getResources().getColor(R.color.background));
                        Button theButton = alert11.getButton(DialogInterface.BUTTON_POSITIVE);
                        theButton.setTextColor(mContext.getResources().getColor(R.color.background));
                    }


                });
                imageViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Gson jsonConverter = new Gson();
                        // Serializes the whole list to JSON and sends it to OpenImageActivity with
                        // the tapped list index and key 1.
                        String imageList = jsonConverter.toJson(items);
                        Intent intent = new Intent(mContext, OpenImageActivity.class);
                        intent.putExtra("pos", position);
                        intent.putExtra("image_array", imageList);
                        intent.putExtra("key", 1);
                        Log.d("aaaaaaaaaaaaaaaaaa", "position :::  " + position);
                        mContext.startActivity(intent);
                    }
                });
            } else if (holder instanceof AdViewHolder) {
                // Nothing is bound here; the ad is requested once in the AdViewHolder constructor.
                AdViewHolder adViewHolder = (AdViewHolder) holder;
            }
        }

        /*
         * Returns the total number of items in the data set hold by the adapter.
         *
         */
        @Override
        public int getItemCount() {
            // Adds one row only when position adPosition would be typed as the ad, that is online
            // with more than adPosition items; e.g. 10 images with adPosition 6 gives 11 rows.
            return items.size() + (getItemViewType(adPosition) == adPosition ? 1 : 0);
        }

        public class ImageViewHolder extends RecyclerView.ViewHolder {

            public ImageView thumbnailView, shareButton, deleteButton, videoIconView;
            public TextView nameView;

            public ImageViewHolder(View itemView) {
                super(itemView);
                thumbnailView = itemView.findViewById(R.id.video_image);
                videoIconView = itemView.findViewById(R.id.video_icon);
                shareButton = itemView.findViewById(R.id.share);
                deleteButton = itemView.findViewById(R.id.delete);
                nameView = itemView.findViewById(R.id.name);
                // Every cell here is an image, so the video icon from the shared layout is hidden.
                videoIconView.setVisibility(View.GONE);

            }
        }

        public class AdViewHolder extends RecyclerView.ViewHolder {

            public FrameLayout adFrame, adPlaceFrame;
            public Space adSpace;
            public ImageAdapter adapter = ImageAdapter.this;

            public AdViewHolder(View itemView) {
                super(itemView);
                adFrame = itemView.findViewById(R.id.frm_big);
                adSpace = itemView.findViewById(R.id.space);
                adPlaceFrame = itemView.findViewById(R.id.frm_place);

                ViewGroup.LayoutParams layoutParams = adSpace.getLayoutParams();
                // Reserves a fifth of the screen height stored by SplashScreenActivity, e.g. 1920
                // px gives 384 px.
                layoutParams.height = SplashScreenActivity.screenHeight / 5;
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                adSpace.setLayoutParams(layoutParams);
                boolean netConnected = false;
                // Any failure while reading connectivity is logged and treated as offline.
                try {
                    ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo netInfo = cm.getActiveNetworkInfo();
                    netConnected = netInfo != null && netInfo.isConnectedOrConnecting();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // When offline the holder hides the ad frame and requests nothing; the loader
                // below is built and started only when connected.
                if (netConnected) {
                    adFrame.setVisibility(View.VISIBLE);

                    AdLoader adLoader = null;
                    Context context = mContext;
                    w4.e_2.m(context, "context cannot be null");
                    // Create the native ad loader builder for the configured ad unit
                    final AdLoader.Builder builder = new AdLoader.Builder(context, Glob.google_native);

                    // The same holder is passed twice; AdFailListener hides this holder's frames
                    // if loading fails, and GoogleAdLoadedListener receives the loaded unified
                    // native ad.
                    final AdFailListener adListener = new AdFailListener(this, this);
                    final GoogleAdLoadedListener googleListener = new GoogleAdLoadedListener(this, this);

                    builder.forUnifiedNativeAd(googleListener);
                    builder.withAdListener(adListener);

                    adLoader = builder.build();
                    // The request starts from the constructor, so each newly created ad holder
                    // triggers its own load.
                    AppUtils.loadAd(adLoader);
                } else {
                    adFrame.setVisibility(View.GONE);
                }
            }
        }
    }


}
