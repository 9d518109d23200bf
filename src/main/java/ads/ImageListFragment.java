/*
 * Lists the status images from a fixed folder on external storage in a two-column grid, with at
 * most one native ad row at a random even index. onCreate picks that index before onCreateView
 * scans the folder into datumList, which the adapter shares by reference. The adapter decides per
 * position whether the ad row appears and shifts image indexes past it. Each image can be opened,
 * saved to an app folder under Downloads, or shared once saved.
 */
package ads;

import android.content.Context;
import android.content.Intent;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdLoader;

import com.lanralix.indianvideostatusdownoader.Activity.OpenImageActivity;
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

public class ImageListFragment extends Fragment
{
	public RecyclerView recyclerView;
	public View rootView;
	/**
	 * Filled by listAllVideo and handed to the adapter as the same list object, so changes here
	 * change what the adapter shows.
	 */
	public ArrayList<Video_List.Datum> datumList = new ArrayList<Video_List.Datum>();
	public ImageAdapter adapter;
	public LinearLayoutManager layoutManager;
	public File imageDir;
	/**
	 * Adapter position of the ad row and also its view type; it stays -1 until onCreate runs
	 * rancalutor.
	 */
	public int adViewType = -1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		rancalutor();

	}

	// Picks a random even position from 4 to 10 for the ad row
	private void rancalutor() {
		// nextInt(8) gives 0 to 7, so i is 3 to 10; an odd value such as 7 is raised to 8.
		int i = new Random().nextInt(8) + 3;
		adViewType = i;
		if ((adViewType & 1) == 0) {
			return;
		}
		adViewType = i + 1;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Log.e("Wp_Image_Fragment", "Wp_Image_Fragment.......onCreateView.  ");
		rootView = inflater.inflate(R.layout.fragment_wp_vid_img, container, false);

		recyclerView = rootView.findViewById(R.id.wp_recyclerview);
		// If this folder is missing or unreadable, listFiles returns null and the list stays
		// empty.
		String LocalImagePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Whatsapp/Media/.Statuses/";
		imageDir = new File(LocalImagePath);

		// Clearing first stops a recreated view from listing the same files twice, since the field
		// outlives the view.
		datumList.clear();

		listAllVideo(imageDir);
		Log.e("Wp_Image_Fragment", "init   : datumArrayList.toString()...........    " + datumList.toString());
		adapter = new ImageAdapter(getActivity(), datumList);
		// The ad row takes one cell like any image, as no span size lookup is set.
		layoutManager = new GridLayoutManager(getContext(), 2);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(adapter);
		return rootView;
	}


	/**
	 * Adds a Datum for each kept file, walking listFiles from its last entry to its first. The
	 * title is the file name and the video field holds the absolute path.
	 */
	void listAllVideo(File directory) {
		File file = directory;
		File[] listFiles = file.listFiles();
		String absolutePath;
		Log.e("Wp_Image_Fragment", "file...........    " + file);
		Log.e("Wp_Image_Fragment", "listFiles...........    " + listFiles);
		if (listFiles != null)
		{
			Log.e("Wp_Image_Fragment", "listFiles...........    " + listFiles);
			for (int length = listFiles.length - 1; length >= 0; length--)
			{
			    Log.e("Wp_Image_Fragment", "for...........   length.......     " + length);
				String exact_file_path = String.valueOf(listFiles[length]);
				File file2 = new File(exact_file_path);
				file2.length();
				file2.length();
				// A file is kept only if it is over 1024 bytes and its path contains one of the
				// listed extensions, matched case-sensitively. For example, a 900-byte photo.jpg
				// or a 5 KB clip.mp4 is skipped.
				if (file2.length() <= 1024 || !file2.toString().contains(".jpg") && !file2.toString().contains(".JPG") && !file2.toString().contains(".jpeg") && !file2.toString().contains(".png") && !file2.toString().contains(".gif")) {
					absolutePath = exact_file_path;
				} else {
					Video_List.Datum datum = new Video_List.Datum();
					String title = file2.getName();
					String thumbnail_image = file2.getAbsolutePath();
					datum.setTitle(title);
					datum.setVideo(thumbnail_image);
					datumList.add(datum);
					absolutePath = exact_file_path;
				}
				Log.e("Wp_Image_Fragment", "listAllVideo: datumArrayList.toString()...........    " + datumList.toString());
				System.out.println(absolutePath);
			}
			return;
		}
		System.out.println("Empty Folder");
	}



	/**
	 * Shows one ImageViewHolder per Datum, plus one AdViewHolder when the ad row is active;
	 * nativeAd is shared by every ad row of this adapter.
	 */
	public class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
		/**
		 * Latest loaded native ad, set by ImageAdBinder; null until an ad arrives.
		 */
		public b5.j_2 nativeAd;
		public Context context;
		public ArrayList<Video_List.Datum> datumList;
		// Owning fragment, for the click listener classes
		public final ImageListFragment fragment = ImageListFragment.this;


		@Override
		public int getItemViewType(int i) {
			boolean isConnected = false;
			// Connectivity is checked on every call, and getItemCount relies on this method, so
			// the ad row appears or vanishes as the network changes.
			NetworkInfo activeNetworkInfo = ((ConnectivityManager) this.context.getSystemService("connectivity")).getActiveNetworkInfo();
			if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
				isConnected = true;
			}
			if (isConnected) {
				Log.e("kkkkkkkkk", "........iii..........." + ImageListFragment.this.adViewType);
				Log.e("kkkkkkkkk", "........iii..vvvv........." + i);
				// The ad needs more entries than its index, e.g. adViewType 6 needs at least 7
				// images. The ad row is inserted there, and getItemCount counts it too.
				if (this.datumList.size() > ImageListFragment.this.adViewType && this.datumList.size() > 0 && i == ImageListFragment.this.adViewType) {
					return ImageListFragment.this.adViewType;
				}
			}
			return 0;
		}
		/**
		 * Creates dest's folders and file, copies file2 into it, then asks the media scanner to
		 * index dest so the gallery lists it. Any IOException reaches the caller,
		 * SaveImageListener.
		 */
		public void copyFile(File file2, File dest) throws IOException {
			if (!dest.getParentFile().exists())
				dest.getParentFile().mkdirs();
			if (!dest.exists()) {
				dest.createNewFile();
			}

			FileChannel outputChannel = null;
			FileChannel inputChannel = null;
			try {
				inputChannel = new FileInputStream(file2).getChannel();
				outputChannel = new FileOutputStream(dest).getChannel();
				// One transfer of the source's full size from offset 0 copies the whole file; the
				// finally block closes both channels even if it throws.
				outputChannel.transferFrom(inputChannel, 0, inputChannel.size());
			} finally {
				if (inputChannel != null)
					inputChannel.close();
				if (outputChannel != null)
					outputChannel.close();
			}
			File files = new File(String.valueOf(dest));
			Uri fileUri = Uri.fromFile(files);
			Intent scanFileIntent = new Intent(
					Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, fileUri);
			context.sendBroadcast(scanFileIntent);
		}


		public ImageAdapter(androidx.fragment.app.FragmentActivity context, ArrayList<Video_List.Datum> datumList) {

			this.context = context;
			this.datumList = datumList;
		}

		@Override
		public int getItemCount() {

			// Example: adViewType 6 with 10 images while online gives 11 rows; with 6 images, or
			// offline, it gives the plain image count.
			return datumList.size() + (getItemViewType(adViewType) == adViewType ? 1 : 0);
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int adapterPosition) {
			// Rows after the ad shift back by one. With adViewType 6 and 10 images, row 7 binds
			// datumList[6] and row 10 binds datumList[9]; with no ad row there is no shift.
			final int position = adapterPosition > adViewType && getItemCount() > datumList.size() ? adapterPosition - 1 : adapterPosition;
			if (viewHolder instanceof ImageViewHolder) {
				final ImageViewHolder imageViewHolder = (ImageViewHolder) viewHolder;
				final Video_List.Datum datum = datumList.get(position);
				// getVideo holds the source image's absolute path. The save folder is the
				// image subfolder ("/Image") inside app_name.
				final String preLoad = datum.getVideo();
				final String preLoad2 = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
						+ "/"
						+ getString(R.string.app_name)
						+ getString(R.string.image);
				final File file = new File(preLoad2 + "/" + datum.getTitle());
				// The icon shows whether a copy with this file name is already in the save folder;
				// ShareOrSaveListener tests the same File to choose between share and save.
				if (file.exists()) {
					imageViewHolder.downloadButton.setImageResource(R.drawable.ic_share);
				} else {
					imageViewHolder.downloadButton.setImageResource(R.drawable.ic_download);
				}
				imageViewHolder.titleView.setText(datum.getTitle());
				com.bumptech.glide.Glide.with(context).load(new File(preLoad)).into(imageViewHolder.thumbnail);
				imageViewHolder.downloadButton.setOnClickListener(new ShareOrSaveListener(this, datum, file));
				imageViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						com.google.gson.Gson myDonwloadGson = new com.google.gson.Gson();
						// The whole list is sent as JSON along with the Datum index, so the opened
						// screen receives every image.
						String image_array = myDonwloadGson.toJson(datumList);
						Intent mIntent = new Intent(context, OpenImageActivity.class);
						// pos is the datumList index, one less than the row after the ad.
						mIntent.putExtra("pos", position);
						mIntent.putExtra("image_array", image_array);
						mIntent.putExtra("key", 2);
						Log.d("aaaaaaaaaaaaaaaaaa", "position :::  " + position);
						context.startActivity(mIntent);
					}
				});
			} else if (viewHolder instanceof AdViewHolder) {
				AdViewHolder adHolder = (AdViewHolder)viewHolder;
			}
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			// Only the position that getItemViewType marks as the ad gets this view type, since
			// image rows return 0 and adViewType is 4 to 10.
			if (viewType == ImageListFragment.this.adViewType) {
				Log.e("kkk...", ".......aaaaa..if.............");
				return new AdViewHolder(LayoutInflater.from(context).inflate(R.layout.ads_layout, parent, false));
			} else {
				Log.e("kkk...", "....aaaaa.....else.............");
				return new ImageViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_wp_status, parent, false));

			}


		}

		/**
		 * Building this holder starts a native ad request, so a new request is made each time the
		 * RecyclerView creates one.
		 */
		public class AdViewHolder extends RecyclerView.ViewHolder
		{
			public FrameLayout bigFrame;
			public FrameLayout placeholderFrame;
			public Space spacer;
			// Owning adapter, for the ad listener classes
			public final ImageAdapter imageAdapter = ImageAdapter.this;

			public AdViewHolder(View itemView)
			{
				super(itemView);

				bigFrame = itemView.findViewById(R.id.frm_big);
				spacer = itemView.findViewById(R.id.space);
				placeholderFrame = itemView.findViewById(R.id.frm_place);

				ViewGroup.LayoutParams spacerParams = spacer.getLayoutParams();
				// The spacer fills the width (-1 is MATCH_PARENT) and is one fifth of the stored
				// screen height, e.g. 400 px for 2000 px.
				spacerParams.height = SplashScreenActivity.screenHeight / 5;
				spacerParams.width = -1;
				spacer.setLayoutParams(spacerParams);

				Context context = ImageAdapter.this.context;
				NetworkInfo activeNetworkInfo = null;
				try {
					activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
				} catch (Exception e) {
					e.printStackTrace();
				}
				// A connecting network counts as online here, while getItemViewType needs
				// isConnected; a failed lookup leaves the info null, which counts as offline.
				boolean result = (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting());
				if (result) {
					bigFrame.setVisibility(View.VISIBLE);
					String string = Glob.google_native;
					w4.e_2.m(context, "context cannot be null");
					AdLoader.Builder adNativeService = new AdLoader.Builder(context, string);
					// Passing this holder twice makes the loaded ad land in this row's own
					// placeholder frame.
					ImageAdBinder imageAdBinder = new ImageAdBinder(this, this);
					adNativeService.forUnifiedNativeAd(imageAdBinder);
					AdFailureListener adFailureListener = new AdFailureListener(this, this);
					adNativeService.withAdListener(adFailureListener);
					AdLoader adLoaderResult = adNativeService.build();
					AppUtils.loadAd(adLoaderResult);
				} else {
					// Offline, no ad is requested and the big frame is hidden.
					bigFrame.setVisibility(View.GONE);
				}
			}
		}

		public class ImageViewHolder extends RecyclerView.ViewHolder {
			public ImageView thumbnail;
			public ImageView videoIcon;
			public TextView titleView;
			public ImageView downloadButton;

			public ImageViewHolder(View itemView) {
				super(itemView);

				thumbnail = (ImageView) itemView.findViewById(R.id.video_image);
				videoIcon = (ImageView) itemView.findViewById(R.id.video_icon);
				downloadButton = (ImageView) itemView.findViewById(R.id.download);
				titleView = (TextView) itemView.findViewById(R.id.vid_name);
				// Hidden because every row here is a still image.
				videoIcon.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Rebinding re-checks the save folder, so each row's download or share icon matches the
		// files on return.
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

}
