/*
 * Shows a two-column grid of videos for one category, fetched page by page from a remote API, with
 * one native ad row inserted at a position picked for each fragment instance. onCreateView wires
 * the views, takes the ad slot from StartActivity.pageIds and starts loadData for the first page.
 * loadData chains three asynchronous requests (token, API link, video page) and hands the last one
 * to VideoListCallback, while loadFailed rolls the page counter back when a request fails.
 * VideoAdapter maps grid rows to list indexes around the ad row, and the search box filters
 * videoList through filter and replaces the adapter's items.
 */
package ads;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b5.j_2;
import com.google.android.gms.ads.AdLoader;
import util.AppUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lanralix.indianvideostatusdownoader.R;
import com.lanralix.indianvideostatusdownoader.Activity.SplashScreenActivity;
import com.lanralix.indianvideostatusdownoader.Activity.StartActivity;
import com.lanralix.indianvideostatusdownoader.Activity.VideoPlayActivity;
import com.lanralix.indianvideostatusdownoader.Utils.APIClient;
import com.lanralix.indianvideostatusdownoader.Utils.Glob;
import com.lanralix.indianvideostatusdownoader.Utils.MainUrlResponse;
import com.lanralix.indianvideostatusdownoader.Utils.Tokan;
import com.lanralix.indianvideostatusdownoader.Utils.Video_List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AllDataFragment extends Fragment {
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public VideoAdapter adapter;
    public LottieAnimationView progressView;
    public LinearLayout noDataLayout;
    public Button retryButton;
    public EditText searchEdit;
    public View rootView;
    public String categoryId;
    public boolean hasData = false;
    public boolean isLoading = false;
    public int extraCount = 0;
    /**
     * Row index where the ad is placed, and also the view type used for the ad row; onCreateView
     * replaces the -1 before the adapter is built.
     */
    public  int adPosition = -1;
    public boolean isLoaded = false;
    /**
     * Last page number requested; loadData increments it before sending and loadFailed decrements
     * it on failure, so it is 0 before the first request.
     */
    public int currentPage = 0;
    /**
     * Static, so it is shared by every instance: each onCreateView takes the next entry of
     * StartActivity.pageIds and wraps back to 0 past the end, e.g. with three ids successive
     * fragments get entries 0, 1, 2, 0.
     */
    public static int randomIndex;
    public Integer lastPage ;
    public Integer totalPages ;
    public Dialog loadingDialog;

    /**
     * Source list for search filtering; the adapter shows either a copy of it or a filtered
     * subset.
     */
    public List<Video_List.Datum> videoList = new ArrayList<>();
    public List<Video_List.Datum> tempList = new ArrayList<>();

    public AllDataFragment() {

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_alldata, container, false);

        // Initialize views
        recyclerView = rootView.findViewById(R.id.recyclerview);
        progressView = rootView.findViewById(R.id.progress);
        noDataLayout = rootView.findViewById(R.id.no_data);
        retryButton = rootView.findViewById(R.id.retry);

        // The fragment must be given an arguments bundle, since a missing bundle throws here;
        // category "1" is sent to the API as "0" in loadData.
        categoryId = getArguments().getString("catInt");

        Log.e("llll......","onCreat: ran :: "+StartActivity.pageIds);
        Log.e("llll......","onCreat: done :: "+ randomIndex);

        // Wraps the shared index before reading, so get never passes the end; pageIds must hold at
        // least one entry.
        if (randomIndex>=StartActivity.pageIds.size()) {
            randomIndex = 0;
        }
        adPosition  = StartActivity.pageIds.get(randomIndex);
        randomIndex++;
        Log.e("llll......","onCreat: done randomNumber:: "+ adPosition);



        // Initialize adapter and layout manager
        adapter = new VideoAdapter(getActivity());
        // Two columns with no span lookup, so the ad row takes one cell like a video.
        layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);


        // The dialog cannot be dismissed by the user; loadFailed dismisses it only when it is
        // showing.
        loadingDialog = new Dialog(getActivity());
        loadingDialog.setContentView(R.layout.dialog_loading_data);
        loadingDialog.setCancelable(false);


        searchEdit = rootView.findViewById(R.id.edit_search);
        Log.e("Home_Fragment", "onCreateView:  category_id...........     " + categoryId);

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("vvvv....", "....s........." + s);
                // Filters the full videoList on every keystroke, not the rows now shown, so
                // deleting characters widens the result again; an empty query matches every title.
                List<Video_List.Datum> filtered = filter(AllDataFragment.this.videoList, String.valueOf(s));
                Log.e("llll....", "..datumList_new.....filtervideolist ::: " + filtered.size());
                Log.e("kkkk...online..", "Query --> search search_models filterlist : " + filtered.size());
                if (filtered.size() > 0) {
                    adapter.setItems(filtered);
                } else {
                    adapter.setItems(new ArrayList<>());

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.e("llll1.....", ".........Load_data........search_models....... :: " + videoList.size());

            }
        });


        videoList = new ArrayList<>();
        isLoaded = false;

        recyclerView.addOnScrollListener(new LoadMoreScrollListener(this));


        // Starting offline shows the no-data layout, whose Retry button loads the first page once
        // a network is available.
        if (isNetworkAvailable() == true) {


            if (!isLoaded) {
                // Reset so that loadData's pre-increment requests page 1.
                currentPage = 0;
                loadData(true);


            } else {
                noDataLayout.setVisibility(View.GONE);
                progressView.setVisibility(View.GONE);
                adapter.shuffleList();
            }
        } else {
            progressView.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
        }
        // Does nothing while offline. The page is not reset: after a failed first load loadFailed
        // has already brought currentPage back to 0, so the retry asks for page 1 again.
        retryButton.setOnClickListener(view -> {

            if (isNetworkAvailable() == true) {
                noDataLayout.setVisibility(View.GONE);
                progressView.setVisibility(View.VISIBLE);
                loadData(true);

            }

        });
        // Return the root view
        return rootView;
    }

    public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public Context context;
        public List<Video_List.Datum> items = new ArrayList<>();

        public j_2 adManager;


        public VideoAdapter(Context context) {
            this.context = context;
        }

        public void setItems(List<Video_List.Datum> newItems) {
            // Copies into a new list, so later changes to the caller's list, such as videoList, do
            // not alter the shown rows until setItems is called again.
            items = new ArrayList<>();
            items.addAll(newItems);
            notifyDataSetChanged();
        }

        /**
         * Reorders the shown list in place; row positions change but the ad row stays at
         * adPosition.
         */
        public void shuffleList() {
            Collections.shuffle(items);
            notifyDataSetChanged();
        }

        /**
         * Returns adPosition as the view type for the ad row and 0 for video rows. The ad row
         * exists only while the device is connected and the list holds more than adPosition items;
         * e.g. adPosition 4 needs at least 5 videos.
         */
        @Override
        public int getItemViewType(int position) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            if (activeNetwork != null && activeNetwork.isConnected()) {

                Log.e("kkkkkkkkk","........iii..........."+adPosition);
                Log.e("kkkkkkkkk","........iii..vvvv........."+position);
                if (items.size() > adPosition && items.size() > 0 && position == adPosition) {
                    return adPosition;
                }
            }
            return 0;
        }


        // The ad row is inserted at adPosition, so it adds one row to the videos.
        @Override
        public int getItemCount() {
            // Probes the type of the ad row itself; e.g. 10 videos with adPosition 4 online give
            // 11 rows, while 3 videos give 3 rows.
            return items.size() + (getItemViewType(adPosition) == adPosition ? 1 : 0);
        }


        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int adapterPosition) {
            // Rows after the ad show the video one index before their row.
            int position = adapterPosition > adPosition && getItemCount() > items.size() ? adapterPosition - 1 : adapterPosition;

            // With adPosition 4 and 11 rows, row 4 is the ad, row 5 binds video 4 and row 10 binds
            // video 9; without the shift the last row would index past the list.
            if (holder instanceof VideoViewHolder ) {
                VideoViewHolder videoHolder = (VideoViewHolder) holder;
                Glide.with(context).load(items.get(position).thumb).into(videoHolder.thumbView);
                videoHolder.titleView.setText(items.get(position).title);

                videoHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Serializes the adapter's whole current list, which is the filtered list
                        // during a search, so "pos" indexes into that same list.
                        String json = new Gson().toJson(items);

                        Intent intent = new Intent(context, VideoPlayActivity.class);

                        intent.putExtra("pos", position);
                        intent.putExtra("currentpage", currentPage);
                        intent.putExtra("totalpage", totalPages);
                        intent.putExtra("c_id", categoryId);
                        intent.putExtra("down", 1);
                        context.startActivity(intent);
                        // The list reaches the player through shared preferences under "MyObject"
                        // instead of the intent; commit writes synchronously.
                        SharedPreferences.Editor prefsEditor = context.getSharedPreferences("yourPrefsKey", Context.MODE_PRIVATE).edit();
                        prefsEditor.putString("MyObject", json);
                        prefsEditor.commit();
                    }
                });


            } else if (holder instanceof AdViewHolder) {
                // Ad content is requested once in the holder's constructor, so binding has nothing
                // to do.
                AdViewHolder adViewHolder = (AdViewHolder) holder;

            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Matches the type getItemViewType returns for the ad row; every other type gets a
            // video cell.
            if (viewType == adPosition) {
                Log.e("kkk...", ".......aaaaa..if.............");
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ads_layout, parent, false);
                return new AdViewHolder(view);
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_all_data, parent, false);
                return new VideoViewHolder(view);
            }
        }

        public class AdViewHolder extends RecyclerView.ViewHolder {
            public FrameLayout bigFrame;
            public FrameLayout placeFrame;
            public Space space;
            public VideoAdapter adapter = VideoAdapter.this;
            public AdViewHolder(@NonNull View itemView) {
                super(itemView);
                bigFrame = itemView.findViewById(R.id.frm_big);
                space = itemView.findViewById(R.id.space);
                placeFrame = itemView.findViewById(R.id.frm_place);


                ViewGroup.LayoutParams params = space.getLayoutParams();
                // A fifth of the screen height stored by SplashScreenActivity, e.g. 1920 px gives
                // 384 px.
                int screenHeight = SplashScreenActivity.screenHeight / 5;
                params.height = screenHeight;
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                space.setLayoutParams(params);



               boolean thereIsConnection= false;
                try
                {
                    ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                    // Uses isConnectedOrConnecting, a looser test than the row-type check, so a
                    // network that is still connecting starts an ad load; an exception leaves the
                    // flag false and hides the frame.
                    if (activeNetwork != null && activeNetwork.isConnectedOrConnecting())
                    {
                        thereIsConnection = true;
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }


                // A new ad request starts each time an ad holder is created, not on each bind.
                if (thereIsConnection == true)
                {
                    bigFrame.setVisibility(View.VISIBLE);

                    // Build the native ad loader for this slot and start loading
                    Context adContext = context;
                    String google_native = Glob.google_native;
                    w4.e_2.m(adContext, "context cannot be null");
                    AdLoader.Builder loaderBuilder = new AdLoader.Builder(adContext, google_native);
                    GoogleAdLoadedHandler nativeAdHandler = new GoogleAdLoadedHandler(this, AdViewHolder.this);
                    loaderBuilder.forUnifiedNativeAd(nativeAdHandler);
                    CardAdListener adListener = new CardAdListener(this, AdViewHolder.this);
                    loaderBuilder.withAdListener(adListener);
                    AdLoader adLoader = loaderBuilder.build();
                    AppUtils.loadAd(adLoader);
                }else {
                    bigFrame.setVisibility(View.GONE);
                }
            }
        }

        public class VideoViewHolder extends RecyclerView.ViewHolder {
            public TextView titleView;
            public ImageView thumbView;

            public VideoViewHolder(@NonNull View itemView) {
                super(itemView);
                titleView = itemView.findViewById(R.id.tv_audio_title);
                thumbView = itemView.findViewById(R.id.imageItem);
            }
        }
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // All three checks must pass, and a null network info means no active network; the
        // fragment must be attached, since getActivity supplies the service.
        boolean isAvailable = activeNetworkInfo != null && activeNetworkInfo.isConnected() && activeNetworkInfo.isAvailable();
        return isAvailable;
    }

    public void loadData(boolean isFirstPage) {
        // isLoading stays true until a failure path or the list callback resets it.
        isLoaded = true;
        isLoading = true;
        // Incremented before the request, so the page sent is the new value; the first call from 0
        // asks for page 1.
        currentPage++;

        Log.e("llll1.....", ".....###....Load_data.......mCurrentPage............category_id :: " + categoryId);
        Log.e("llll1.....", "....###.....Load_data...................mCurrentPage :: " + String.valueOf(currentPage));

        Call<Tokan> tokanCall = APIClient.getTokan().Tokan_Url();
        tokanCall.enqueue(new Callback<Tokan>() {
            @Override
            public void onResponse(Call<Tokan> call1, Response<Tokan> response) {
                // Continues only when the status field equals 200. Any other code is logged and
                // counts as a failed load.
                if (response.code() == 200) {

                    Tokan token = response.body();
                    // The token is sent as a Bearer authorization value in the list request below.
                    String tokenstr = "Bearer " + token.tokan;
                    Log.e("llll.....", ".........Load_data....Tokenstr :: " + tokenstr);

                    Call<MainUrlResponse> mainUrlResponseCall = APIClient.getClient().Main_Url();
                    mainUrlResponseCall.enqueue(new Callback<MainUrlResponse>() {
                        @Override
                        public void onResponse(Call<MainUrlResponse> call2, Response<MainUrlResponse> response1) {
                            if (response1.code() == 200) {
                                MainUrlResponse mainUrlResponse = response1.body();
                                if (mainUrlResponse != null) {


                                    // Only the first entry of aPIlinks is used as the list
                                    // endpoint.
                                    Log.e("llll.....", ".........Load_data....videoStatusAPI :: " + mainUrlResponse.aPIlinks.get(0).videoStatusAPI);

                                    Call<Video_List> videoListCall;
                                    // Category "1" is requested as "0"; other ids go through
                                    // unchanged. VideoListCallback receives isFirstPage along with
                                    // this fragment.
                                    if (categoryId.equals("1")) {
                                        videoListCall = APIClient.getClient().doGetList(mainUrlResponse.aPIlinks.get(0).videoStatusAPI, tokenstr, String.valueOf(currentPage), "0");
                                    } else {
                                        videoListCall = APIClient.getClient().doGetList(mainUrlResponse.aPIlinks.get(0).videoStatusAPI, tokenstr, String.valueOf(currentPage), categoryId);

                                    }

                                    videoListCall.enqueue(new VideoListCallback(AllDataFragment.this, isFirstPage));
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<MainUrlResponse> call1, Throwable t) {
                            // Network failure of the link request rolls the page back like a
                            // failed token request.
                            Log.i("llll.....", "onFailure: " + t.getMessage());
                            loadFailed(isFirstPage);
                        }
                    });
                } else {
                    Log.e("llll.....", "..frg..token...response :: " + response.message());
                    loadFailed(isFirstPage);
                }

            }

            @Override
            public void onFailure(Call<Tokan> call1, Throwable t) {
                loadFailed(isFirstPage);
            }
        });

    }

    /**
     * A request of the page chain failed: the page counts as not loaded, so scrolling can ask for
     * it again, and a failed first page shows the no-data layout with its Retry button.
     */
    public void loadFailed(boolean isFirstPage) {
        // Undoes loadData's increment; e.g. a failed page 3 leaves currentPage at 2, so the next
        // load asks for page 3 again.
        currentPage--;
        isLoading = false;
        if (isFirstPage) {
            progressView.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
        }
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Both query and titles are lowercased and trimmed, so "  love " matches "Love Song"; every
     * title must be non-null, since toLowerCase is called on each.
     */
    public List<Video_List.Datum> filter(List<Video_List.Datum> list, String query) {
        query = query.toLowerCase().trim();
        List<Video_List.Datum> filterlist = new ArrayList<>();
        for (Video_List.Datum model : list) {
            final String text = model.title.toLowerCase().trim();
            if (text.contains(query)) {
                filterlist.add(model);
            }

        }


        return filterlist;
    }
}
