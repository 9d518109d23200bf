/*
 * Shows a swipeable gallery of images passed in as a Gson-encoded list, with back, save and share
 * actions for the page on screen. onCreate decodes the "image_array" extra and opens the pager at
 * the "pos" extra. It keeps currentPosition in step with the selected page, so the title, the
 * download button and the save and share handlers all act on the same list entry. Saving copies
 * the entry's getVideo path into a folder under the public Downloads directory, and the download
 * button is hidden whenever that target file already exists. A native banner ad loads only when a
 * network is connected, and a swipe hint animates once per process after two seconds.
 */
package com.lanralix.indianvideostatusdownoader.Activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import b5.j_2;

import app.callback.FacebookNativeAdListener;

import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanralix.indianvideostatusdownoader.R;
import com.lanralix.indianvideostatusdownoader.Utils.Glob;
import com.lanralix.indianvideostatusdownoader.Utils.Video_List;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.channels.FileChannel;
import java.nio.channels.ReadableByteChannel;
import java.util.ArrayList;
import java.util.List;

import util.AppUtils;

public class OpenImageActivity extends AppCompatActivity {
  public ViewPager viewPager;
  public TextView titleText;
  public ImageView backButton, downloadButton, shareButton;
  public ImageView handupImage;
  /**
   * Static, so the swipe hint plays at most once while the process lives, across every instance of
   * this screen; HandupAnimation sets it to 1.
   */
  public static int handupShown = 0;
  /**
   * Read from the "key" extra; a value of 1 hides the download button during onCreate.
   */
  public int launchMode = 0;
  /**
   * Replaced by the current entry's path each time a save is confirmed.
   */
  public File selectedFile = new File(Environment.getExternalStorageDirectory() + "/Whatsapp/Media/.Statuses/");
  /**
   * Index into images of the page on screen; the save and share handlers read this field rather
   * than asking the pager.
   */
  public int currentPosition;
  public ArrayList<Video_List.Datum> images;
  public AlertDialog.Builder alertBuilder;
  public FrameLayout adFrame;
  public LinearLayout bottomAdContainer;
  public j_2 adHolder;
  public NativeAdLayout fbAdLayout;
  public NativeBannerAd nativeBannerAd;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_open_image);

    adFrame = findViewById(R.id.small_temp);
    fbAdLayout = findViewById(R.id.fb_ads);
    FrameLayout smallFrame = findViewById(R.id.small_frame);

    // Stays false if the connectivity lookup throws, so the ad frame is hidden instead of loading
    // an ad.
    boolean isNetworkAvailable = false;
    try {
      ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
      NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
      // A connection that is still being set up also counts as available.
      isNetworkAvailable = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    } catch (Exception e) {
      e.printStackTrace();
    }

    if (isNetworkAvailable) {
      nativeBannerAd = new NativeBannerAd(this, Glob.fb_native_banner);
      nativeBannerAd.setAdListener(new FacebookNativeAdListener(this));
      nativeBannerAd.loadAd();
    } else {
      adFrame.setVisibility(View.GONE);
    }

    viewPager = findViewById(R.id.viewPager);
    titleText = findViewById(R.id.tv_title);
    backButton = findViewById(R.id.back11);
    downloadButton = findViewById(R.id.download11);
    shareButton = findViewById(R.id.share);
    handupImage = findViewById(R.id.handup_image);
    Intent intent = getIntent();
    // Defaults to 1 when the extra is absent; it serves as both the start page and the title
    // index, so it must be a valid index into the decoded list.
    int position = intent.getIntExtra("pos", 1);
    launchMode = intent.getIntExtra("key", 0);

    String imageArrayJson = getIntent().getStringExtra("image_array");
    Type type = new TypeToken<List<Video_List.Datum>>() {
    }.getType();
    // Gson returns null for a null extra, so the images.get calls below need the extra to be
    // present and to hold an entry at position.
    images = new Gson().fromJson(imageArrayJson, type);

    currentPosition = position;
    if (launchMode == 1) {
      downloadButton.setVisibility(View.GONE);
    }

    // After 2000 ms the hint appears, unless an earlier run in this process already played it.
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        if (handupShown == 0) {
          handupImage.setVisibility(View.VISIBLE);
          HandupAnimation(handupImage);
        }
      }
    }, 2000);

    // The folder name joins the app_name and image strings with no separator between them; the
    // page-change and download handlers rebuild this same path.
    String str = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        + "/" + getString(R.string.app_name) + getString(R.string.image);
    File file = new File(str);
    if (!file.exists()) {
      file.mkdirs();
    }
    // The saved copy is named after the entry's title, so a file with that name counts as already
    // saved.
    File file3 = new File(AppUtils.stringBuilderOf(str, "/").append(images.get(currentPosition).getTitle()).toString());
    if (file3.exists()) {
      downloadButton.setVisibility(View.GONE);
    } else {
      downloadButton.setVisibility(View.VISIBLE);
    }
    Log.d("aaaaaaaaaaaaaaaaaa", "posss :::  " + position);
    titleText.setText(images.get(position).getTitle());
    // The adapter ignores its third constructor argument.
    viewPager.setAdapter(new ImagePagerAdapter(this, images, 1));
    backButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });

    // The start page is set before the listener is added, so onPageSelected does not run for it;
    // the code above has already set the title and button state.
    viewPager.setCurrentItem(position);
    viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      // page scrolled
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      // page selected
      @Override
      public void onPageSelected(int position) {
        // Stored so that the download and share handlers act on the page now shown.
        currentPosition = position;
        titleText.setText(images.get(position).getTitle());

        // Repeats the onCreate check for the newly shown entry; for example, swiping to an entry
        // whose title already exists in the folder hides the download button.
        String str = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            + "/" + getString(R.string.app_name) + getString(R.string.image);
        File file = new File(str);
        if (!file.exists()) {
          file.mkdirs();
        }
        File file3 = new File(AppUtils.stringBuilderOf(str, "/").append(images.get(currentPosition).getTitle()).toString());
        if (file3.exists()) {
          downloadButton.setVisibility(View.GONE);
        } else {
          downloadButton.setVisibility(View.VISIBLE);
        }
      }

      // scroll state changed
      @Override
      public void onPageScrollStateChanged(int state) {
      }
    });
    downloadButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        String str = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            + "/" + getString(R.string.app_name) + getString(R.string.image);
        File file = new File(str);
        if (!file.exists()) {
          file.mkdirs();
        }
        final File file3 = new File(AppUtils.stringBuilderOf(str, "/").append(images.get(currentPosition).getTitle()).toString());
        // A title that resolves outside the folder, for example one containing "..", makes the
        // click do nothing.
        if (!isInsideFolder(file, file3)) {
          return;
        }
        // An existing target only shows a toast; no dialog opens.
        if (file3.exists()) {
          Toast.makeText(OpenImageActivity.this, "Already Image save Exist...!", Toast.LENGTH_SHORT).show();
        } else {
          alertBuilder = new AlertDialog.Builder(OpenImageActivity.this);
          AlertDialog.Builder confirmDialogBuilder = alertBuilder;
          AlertDialog.Builder params = confirmDialogBuilder;
          params.setTitle("Image Save !!!");
          params.setMessage("Do you want image save to gallery ?");
          params.setCancelable(false);
          DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
              // The source is the entry's getVideo path, the same value the pager loads into each
              // page.
              selectedFile = new File(images.get(currentPosition).getVideo());
              try {
                copyFile(selectedFile, file3, OpenImageActivity.this);
                downloadButton.setVisibility(View.GONE);
                Toast.makeText(OpenImageActivity.this, "Image save Sucessfully", Toast.LENGTH_SHORT).show();
              } catch (IOException e) {
                e.printStackTrace();
                // copyFile may have created an empty or partial target before failing; deleting it
                // keeps the existence check from hiding the button for an image that was not
                // saved.
                file3.delete();
                Toast.makeText(OpenImageActivity.this, "Image not saved", Toast.LENGTH_SHORT).show();
              }
            }
          };
          params.setPositiveButton("Save", onClickListener);

          DialogInterface.OnClickListener onClickListener2 = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              dialog.cancel();
            }
          };
          params.setNegativeButton("Cancle", onClickListener2);

          AlertDialog dialog = confirmDialogBuilder.create();
          // The dialog's buttons exist only after show, so the colour calls must come after it.
          dialog.show();
          dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.background));
          dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.background));
        }
      }
    });

    shareButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Shares the source file rather than the saved copy, so sharing works before anything is
        // saved.
        File file2 = new File(images.get(currentPosition).getVideo());
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("*/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Above API 23 the file is sent as a content URI from FileProvider under this authority
        // string, which must match the provider's registered authority; older versions get a plain
        // file URI. The read-permission flag lets the receiving app open the content URI.
        if (Build.VERSION.SDK_INT > 23) {
          intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(OpenImageActivity.this,
              "com.lanralix.indianvideostatusdownoader.provider", file2));
        } else {
          intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file2));
        }
        try {
          intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
          intent.putExtra(
              Intent.EXTRA_TEXT,
              getString(R.string.app_share_message) + "\nhttps://play.google.com/store/apps/details?id="
                  + getPackageName());
          // If no app can handle the send, the ActivityNotFoundException becomes a toast.
          startActivity(Intent.createChooser(intent, "Share File "));
        } catch (ActivityNotFoundException e) {
          Toast.makeText(OpenImageActivity.this, "No app to read Image File", Toast.LENGTH_SHORT).show();
        }
      }
    });
  }

  /**
   * Compares canonical paths, which resolve ".." and symbolic links. The separator appended to
   * base prevents a prefix match on a sibling folder: with base /a/Img, the path /a/Img2/x does
   * not start with /a/Img/, so the result is false. Any IOException from resolving a path also
   * gives false.
   */
  private static boolean isInsideFolder(File folder, File file) {
    try {
      String base = folder.getCanonicalPath();
      String path = file.getCanonicalPath();
      return path.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
    } catch (IOException e) {
      return false;
    }
  }

  /**
   * Creates the parent folders and the target, then copies file into file2 through NIO channels.
   * FileOutputStream truncates any existing target. The channels are closed in nested finally
   * blocks, output first, and a media-scan broadcast for file2 lets gallery apps list the copy.
   */
  public void copyFile(File file, File file2, Context context) throws IOException {
    Log.e("kkkkkk.......", ".....video_copyFile.....file :" + file + "\n....file2 : " + file2);
    if (!file2.getParentFile().exists()) {
      file2.getParentFile().mkdirs();
    }
    if (!file2.exists()) {
      file2.createNewFile();
    }
    ReadableByteChannel newChannel = new FileInputStream(file).getChannel();
    try {
      FileChannel channel = new FileOutputStream(file2).getChannel();
      try {
        // Requests file.length() bytes, written from offset 0 of the target, in a single call.
        channel.transferFrom(newChannel, 0, file.length());
        // The scan broadcast is sent only when the transfer returns without an exception.
        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        intent.setData(Uri.fromFile(file2));
        context.sendBroadcast(intent);
      } finally {
        channel.close();
      }
    } finally {
      newChannel.close();
    }
  }

  /**
   * Each page is an inflated adapter_image layout whose ImageView Glide fills from the entry's
   * getVideo path. The page view itself is returned as the page key.
   */
  public class ImagePagerAdapter extends PagerAdapter {
    public ArrayList<Video_List.Datum> videoList;
    public LayoutInflater inflater;
    public Context context;

    public ImagePagerAdapter(
        OpenImageActivity openVideoActivity, ArrayList<Video_List.Datum> arrayList, int mode) {
      context = openVideoActivity;
      videoList = arrayList;
      inflater = LayoutInflater.from(openVideoActivity);
    }

    // destroy page
    @Override
    public void destroyItem(ViewGroup viewGroup, int position, Object obj) {
      // The object here is the view that instantiateItem added, so it can be removed directly.
      viewGroup.removeView((View) obj);
    }

    // page count
    @Override
    public int getCount() {
      // Uses the same list instance the activity holds as images, so page indices and list indices
      // agree.
      return videoList.size();
    }

    // create page
    @Override
    public Object instantiateItem(ViewGroup viewGroup, int position) {
      View inflate = inflater.inflate(R.layout.adapter_image, viewGroup, false);
      Glide.with(context).load(videoList.get(position).getVideo()).into((ImageView) inflate.findViewById(R.id.image));
      // Inserted at index 0; ViewPager positions pages from its own records, not from child order.
      viewGroup.addView(inflate, 0);
      return inflate;
    }

    // is view from object
    @Override
    public boolean isViewFromObject(View view, Object obj) {
      // instantiateItem returns the inflated view itself as the page key, so the key is matched by equality with
      // the view.
      return view.equals(obj);
    }
  }

  /**
   * Plays slide_right on the given view, marks the hint as shown and hides the view when the
   * animation ends.
   */
  public void HandupAnimation(final View view) {
    Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_right);
    view.startAnimation(animation);
    // The hint slides three times, then the listener hides it.
    animation.setRepeatCount(2);
    // The flag is set when the animation starts, so leaving the screen part-way through still
    // counts as shown.
    handupShown = 1;
    animation.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {
      }

      @Override
      public void onAnimationRepeat(Animation animation) {
      }

      @Override
      public void onAnimationEnd(Animation animation) {
        // Runs after the last repeat, so the hint disappears only once the sliding is done.
        view.setVisibility(View.GONE);
      }
    });
  }

}
