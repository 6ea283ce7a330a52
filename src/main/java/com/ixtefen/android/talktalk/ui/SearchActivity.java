/*
 * Search screen for live channels. The keyboard's search action schedules SearchRunnable on a
 * main-thread handler, and SearchRunnable starts a search only for a new, non-empty query while no
 * search is refreshing. A search first asks the injected ChannelSearcher in the background and
 * replaces the list on the UI thread. It then runs two remote queries, whose merged results come
 * back through an event into onResultsLoaded and are appended only if that query is still the
 * latest. The adapter drops results that repeat a channel id and sub-channel id pair, and tapping
 * a row hands the item to ResultClickListener.
 */
package com.ixtefen.android.talktalk.ui;

import android.support.v4.content.ContextCompat;
import android.support.v4.util.Pair;
import bolts.Task;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import okhttp3.OkHttpClient;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtefen.android.talktalk.R;
import com.ixtefen.android.talktalk.application.TalkTalkApplication;
import com.ixtefen.android.talktalk.injection.ActivityComponent;
import com.ixtefen.android.talktalk.injection.ActivityModule;
import com.ixtefen.android.talktalk.injection.DaggerActivityComponent;
import com.ixtefen.android.talktalk.plugin.data.ChannelInfo;
import com.ixtefen.android.talktalk.plugin.data.ChannelItem;
import com.ixtefen.android.talktalk.plugin.data.ChannelSearcher;
import com.ixtefen.android.talktalk.plugin.di.SessionStore;
import com.ixtefen.android.talktalk.plugin.util.ScreenUtil;
import com.ixtefen.android.talktalk.util.ToastUtil;
import com.ixtefen.android.talktalk.widget.LineItemDecoration;
import com.ixtefen.android.talktalk.widget.TTEditText;
import com.ixtefen.android.ui.widget.CompatLoadingProgressBar;
import com.ixtefen.events.bus.EventBinders;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import com.logging.core.Logger;

/**
 * Allows user to search for live channels.
 *
 */
public class SearchActivity extends BaseActivity {
    SwipeRefreshLayout  refreshLayout;
    TTEditText searchInput;
    LinearLayout searchBar;
    RecyclerView resultList;
    ImageButton cancelButton;
    CompatLoadingProgressBar progressBar;

    /**
     * These fields are filled by dependency injection in onCreate. ChannelSearchTask reads
     * httpClient and session on a background thread, and parseSearchResponse uses gson there too.
     */
    ChannelSearcher dataSource;
    OkHttpClient httpClient;
    SessionStore session;
    Gson gson;

    private ActivityComponent component;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        component = DaggerActivityComponent.builder()
                .appComponent(TalkTalkApplication.getAppComponent())
                .activityModule(new ActivityModule(this))
                .build();
        component.inject(this);
        // Bound to the main looper, so delayed searches run on the UI thread and can be cancelled
        // with removeCallbacks.
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    protected void onResume() {
        super.onResume();
        analytics.setScreenName("Search Channel");
        analytics.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());
    }

    public void initViews() {
        // Listeners are registered here, before any search can start, so a network reply has a
        // receiver when it arrives.
        eventRegistrar = EventBinders.createBinder(this);
        eventRegistrar.bind();
        searchInput.addTextChangedListener(new SearchTextWatcher(this));
        searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
        // The swipe gesture is off. The layout's refreshing state is used only as the busy
        // indicator and as the flag checked before a new search starts.
        refreshLayout.setEnabled(false);
        adapter = new SearchAdapter();
        resultList.addItemDecoration(new LineItemDecoration(ScreenUtil.dpToPx(14),
                ContextCompat.getColor(this, R.color.divider_color),
                ScreenUtil.dpToPx(1)));
        // A one-column grid, so each row spans the full width.
        resultList.setLayoutManager(new GridLayoutManager(this, 1));
        resultList.setAdapter(adapter);
        resultList.setHasFixedSize(true);
    }

    public void onClickCancel(View view) {
        onBackPressed();
    }

    public void onClearText(View v) {
        searchInput.setText("");
    }

    Handler handler;
    /**
     * A single shared Runnable, so removeCallbacks can cancel a pending search before a new one is
     * posted.
     */
    Runnable searchRunnable = new SearchRunnable(this);
    /**
     * The last query handed to search. It blocks repeating the same text and is compared against
     * incoming network results to drop stale ones.
     */
    String lastQuery = null;


    void search(String query) {
        refreshLayout.setRefreshing(true);
        // The steps run in order: local search in the background, list replacement on the UI
        // thread, then the remote search in the background. continueWith runs each step even if
        // the one before faulted. Refreshing ends in the second step, so a newer search may start
        // while the remote one is still running; onResultsLoaded then ignores the stale reply.
        Task.call(new SearchCallable(this,query), Task.BACKGROUND_EXECUTOR)
                .continueWith(new SearchResultCallback(this), Task.UI_THREAD_EXECUTOR).
                continueWith(new ChannelSearchTask(this,query), Task.BACKGROUND_EXECUTOR);
    }

    ArrayList<ChannelItem> parseSearchResponse(String text) {
        ArrayList<ChannelItem> result = new ArrayList<>();
        // Expects a JSON object. Text that is not an object throws here, which faults the calling
        // background task before anything is posted.
        JsonObject vo = new JsonParser().parse(text).getAsJsonObject();
        // A reply without a "result" key is logged and yields an empty list.
        if(vo.has("result")) {
            Iterator<JsonElement> resItr = vo.get("result").getAsJsonArray().iterator();
            while(resItr.hasNext()) {
                result.add(new ChannelItem(gson.fromJson(resItr.next(), ChannelInfo.class)));
            }
        } else {
            Logger.error("search error " + text);
        }
        return result;
    }

    SearchAdapter adapter;

    public void onResultsLoaded(Pair<String, List<ChannelItem>> result) {
        if (result != null) {
            if(result.second!= null) {
                // Results for any query other than the latest are dropped. For example, a reply
                // for "ab" that arrives after "abc" was searched is ignored.
                if(lastQuery != null && lastQuery.equals(result.first)) {
                    // Counting before and after means only rows actually added are announced. With
                    // 3 rows and 5 results, 2 of them duplicates, the count grows to 6 and
                    // notifyItemRangeInserted(3, 3) is sent.
                    int originalCount = adapter.getItemCount();
                    for (ChannelItem item : result.second) {
                        adapter.addItem(item);
                    }
                    int newCount = adapter.getItemCount();
                    if(newCount > originalCount) adapter.notifyItemRangeInserted(originalCount, newCount - originalCount);
                    // The not-found message appears only when the local and remote results
                    // together left the list empty.
                    if(adapter.getItemCount() == 0) {
                        ToastUtil.showMessage(refreshLayout, R.string.tt_live_show_not_found);
                    }
                }
            }
        }
    }


    /**
     * Keeps rows in arrival order plus a set of (id, sub-channel id) keys. addItem and clearItems
     * change both together, which keeps the set matching the list.
     */
    class SearchAdapter extends RecyclerView.Adapter {
        private ArrayList<ChannelItem> items = new ArrayList<>();
        private Set<Pair<Integer, Integer>> itemKeys = new HashSet<>();

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((ResultViewHolder) holder, position);
        }

        public void replaceItems(List<ChannelItem> newItems) {
            clearItems();
            for(ChannelItem t : newItems) {
                addItem(t);
            }
        }

        public void addItem(ChannelItem newItem) {
            // The key uses Pair equality over two Integers. The same channel and sub-channel from
            // the local and remote searches count once, while the same channel with another
            // sub-channel becomes a new row.
            Pair<Integer, Integer> key = new Pair<>(newItem.getId(), newItem.getSubChannelId());
            if (!itemKeys.contains(key)) {
                itemKeys.add(key);
                items.add(newItem);
            }
        }

        public ResultViewHolder inflateHolder(ViewGroup parent, int viewType) {
            // Inflating with a null parent means the root layout parameters from the row layout
            // are not applied.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_item_layout, null);
            return new ResultViewHolder(itemView);
        }

        public void bindHolder(ResultViewHolder holder, int position) {
            holder.bind(items.get(position));
        }

        @Override
        public int getItemCount() {
            return (items == null) ? 0 : items.size();
        }

        public void clearItems() {
            items.clear();
            itemKeys.clear();
        }

    }

    class ResultViewHolder extends RecyclerView.ViewHolder {
        private View itemView;
        private ImageView iconView;
        private TextView nameView;
        private TextView descView;
        Context context;
        // the search screen, used by the click listener and its callbacks
        final SearchActivity activity = SearchActivity.this;

        public ResultViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            context = itemView.getContext();
            iconView = (ImageView) itemView.findViewById(R.id.ttResultIcon);
            nameView = (TextView) itemView.findViewById(R.id.ttResultName);
            descView = (TextView) itemView.findViewById(R.id.ttResultDesc);
        }

        public void bind(ChannelItem item) {
            nameView.setText(item.getTitle());
            // For example, singer "Ann" with id 42 is shown as "Ann (ID: 42)".
            descView.setText(item.getSingerName() + " (ID: " + item.getId() + ")");
            Picasso.with(context)
                    .load(item.getCoverUrl()).into(iconView);
            // A new listener is set on each bind, so a recycled row opens the item it now shows.
            itemView.setOnClickListener(new ResultClickListener(this, item));

        }
    }


}
