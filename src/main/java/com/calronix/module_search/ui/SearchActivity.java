/*
 * Runs a keyword search for movies, comics or novels by loading web search result pages into a
 * WebView and collecting the parsed items in a list. The type and keyword arrive as intent extras,
 * and every search URL is built from the first rule in a bundled JSON asset. Each page load is
 * queued as a Handler message. getSource, exposed to page JavaScript as java_obj, receives the
 * page HTML, has the matching search control parse it, and then queues the next page until a fixed
 * page limit is reached. Items come back through success. Tapping a result drops queued loads and
 * opens a magnet detail, chapter or player screen; the player is reached after a reward ad
 * attempt.
 */
package com.calronix.module_search.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calronix.comic_module.ComicChapterActivity;
import com.calronix.comic_module.novelChapterActivity;
import com.calronix.module_play.MagnetDetailActivity;
import com.calronix.module_play.MoviePlayActivity;
import com.calronix.module_play.bean.MovieBean;
import com.calronix.module_search.R;
import com.calronix.module_search.SearchRelultsIntf;
import com.calronix.module_search.SearchWebClient;
import com.calronix.module_search.bean.DefRules;
import com.calronix.module_search.control.ComicSearchControl;
import com.calronix.module_search.control.MovieListAdapter;
import com.calronix.module_search.control.MovieSearchControl;
import com.calronix.module_search.control.NovelSearchControl;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chyuer.sdk.helper.KsAdHelper;
import com.chyuer.sdk.helper.TencentAdHelper;
import com.dortetec.common.bean.SearchBean;
import com.dortetec.common.common.AdLiveResult;
import com.dortetec.common.common.AdType;
import com.dortetec.common.common.SearchType;
import com.dortetec.common.net.RetrofitUtil;
import com.dortetec.common.utils.NoDoubleClickUtils;
import com.dortetec.common.view.LoadingDialog;
import com.dortetec.common.view.RefreshProgressBar;
import com.dortetec.module_ks.utils.ADHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements SearchRelultsIntf so the search controls can hand parsed items straight to the list
 * adapter.
 */
public class SearchActivity extends AppCompatActivity implements SearchRelultsIntf {


    /**
     * Created while the activity is constructed on the main thread, so its messages run on the UI
     * thread as WebView calls require.
     */
    MyHandler myHandler = new MyHandler(this);

    /**
     * An inner class, so it reads the activity's fields directly. Message 1 loads a movie page
     * paged by ciliPageNum and message 2 a second movie query paged by zaixianPageNum. Messages 3
     * and 4 load comic and novel pages, also paged by zaixianPageNum.
     */
    class MyHandler extends Handler {

        private final WeakReference<Activity> mActivityReference;

        MyHandler(Activity activity) {
            mActivityReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (!refreshProgressBar.isAutoLoading()) {
                        refreshProgressBar.setAutoLoading(true);
                    }
                    webView.setWebViewClient(new SearchWebClient("磁力"));
                    // The URL is the host, the prefix, the encoded keyword, a fixed term, the page
                    // key, the page number and the suffix, all taken from rule 0. With ciliPageNum
                    // at 11, for example, 11 follows the page key. Uri.encode keeps spaces and
                    // symbols in the keyword from breaking the query.
                    webView.loadUrl(data.get(0).getHostUrl() + data.get(0).getSearchqian() + Uri.encode(etSearch.getText().toString()) + "磁力地址" + data.get(0).getSearchPagekey() + ciliPageNum + data.get(0).getSearchhou());
                    break;
                case 2:
                    // Sent only by the movie paging in getSource after the ciliPageNum pass ends,
                    // so the progress bar is already running and is left as it is.
                    webView.setWebViewClient(new SearchWebClient("在线观看"));
                    webView.loadUrl(data.get(0).getHostUrl() + data.get(0).getSearchqian() + Uri.encode(etSearch.getText().toString()) + "在线观看" + data.get(0).getSearchPagekey() + zaixianPageNum + data.get(0).getSearchhou());
                    break;
                case 3:
                    if (!refreshProgressBar.isAutoLoading()) {
                        refreshProgressBar.setAutoLoading(true);
                    }
                    webView.setWebViewClient(new SearchWebClient("漫画"));
                    // The fixed term starts with a space so it stays separate from the keyword in
                    // the query.
                    webView.loadUrl(data.get(0).getHostUrl() + data.get(0).getSearchqian() + Uri.encode(etSearch.getText().toString()) + " 漫画免费阅读下拉式" + data.get(0).getSearchPagekey() + zaixianPageNum + data.get(0).getSearchhou());
                    break;
                case 4:
                    if (!refreshProgressBar.isAutoLoading()) {
                       refreshProgressBar.setAutoLoading(true);
                    }
                    webView.setWebViewClient(new SearchWebClient("小说"));
                    webView.loadUrl(data.get(0).getHostUrl() + data.get(0).getSearchqian() + Uri.encode(etSearch.getText().toString()) + " 笔趣阁" + data.get(0).getSearchPagekey() + zaixianPageNum + data.get(0).getSearchhou());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The adapter is handed this same list in initView, so clearing it empties the shown results
     * before notifyDataSetChanged.
     */
    MovieListAdapter movieListAdapter = new MovieListAdapter(R.layout.item_search_movie);
    ArrayList<SearchBean> movieBeanArrayList = new ArrayList<>();
    private EditText etSearch;
    private WebView webView;
    private TextView btnSearch;
    private RecyclerView recyclerView;
    private RefreshProgressBar refreshProgressBar;
    /**
     * Page counters start at 1, grow by 10 after each parsed page in getSource, and are reset to 1
     * before each new search.
     */
    int ciliPageNum = 1;
    int zaixianPageNum = 1;
    /**
     * Every load and every parse reads only index 0, so the rules asset must hold at least one
     * entry.
     */
    private List<DefRules.DataBean> data;

    /**
     * Read from the intent extra and fixed for this screen; it picks the message, parser, hint and
     * click target.
     */
    private SearchType searchType;

    private Dialog dialog;

    /**
     * SearchType is an enum and therefore Serializable, which is how putExtra carries it and how
     * onCreate reads it back with getSerializableExtra.
     */
    public static void start(Activity context, String keyWord, SearchType searchType) {
        Intent starter = new Intent(context, SearchActivity.class);
        starter.putExtra("keyWord", keyWord);
        starter.putExtra("searchType", searchType);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ciliPageNum = 1;
        zaixianPageNum = 1;
        searchType = (SearchType) getIntent().getSerializableExtra("searchType");
        // Built once here and shown or dismissed around the reward ad on movie result taps.
        dialog = new LoadingDialog.Builder(this).setMessage("加载中...").setCancelable(true)
                .setCancelOutside(false).create();
        dialog.dismiss();
        // initView must run first, because initData writes into etSearch and webView, which
        // initView looks up.
        initView();
        initData();
    }

    private void initView() {
        webView = findViewById(R.id.web_view);
        etSearch = findViewById(R.id.et_search);
        btnSearch = findViewById(R.id.btn_search);
        recyclerView = findViewById(R.id.rlv_list);
        refreshProgressBar = findViewById(R.id.refresh_progress_bar);
        movieListAdapter.setNewInstance(movieBeanArrayList);
        recyclerView.setAdapter(movieListAdapter);
        setSearchHint();
        setListener();
    }

    protected void initData() {
        String keyWord = getIntent().getStringExtra("keyWord");

        // Rules are read from the bundled asset and parsed with Gson on each create.
        String rulesJson = ResourceUtils.readAssets2String("defaultData/defRules.json");
        DefRules defRules = GsonUtils.fromJson(rulesJson, DefRules.class);
        data = defRules.getData();
        etSearch.setText(keyWord);
        WebSettings webSettings = webView.getSettings();
        // JavaScript must be enabled for any page script to reach the java_obj bridge.
        webSettings.setJavaScriptEnabled(true);
        // 添加js交互接口类，并起别名 java_obj
        webView.addJavascriptInterface(new InJavaScriptLocalObj(), "java_obj");
        // The comic and novel controls are singletons holding a list across screens. Clearing it
        // gives this screen an empty start.
        ComicSearchControl.getInstance().listClear();
        NovelSearchControl.getInstance().listClear();
        // An empty keyword starts no search and leaves the screen waiting for input. A movie
        // search starts with message 1, and message 2 takes over later.
        if (!keyWord.isEmpty()) {
            switch (searchType) {
                case MOVIE: myHandler.sendEmptyMessage(1);
                break;
                case COMIC: myHandler.sendEmptyMessage(3);
                break;
                case NOVEL: myHandler.sendEmptyMessage(4);
                break;
            }
        }
    }


    /**
     * MOVIE has no case, so a movie search keeps the hint from the layout.
     */
    public void setSearchHint(){
        switch (searchType) {
            case COMIC: etSearch.setHint("搜索想要查看的漫画名称");break;
            case NOVEL: etSearch.setHint("搜索想要查看的小说名称");break;
        }
    }

    public void setListener() {
        movieListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Stopping the bar and removing the queued messages for this type halts paging
                // once a result is chosen.
                if (refreshProgressBar.isAutoLoading()) {
                    refreshProgressBar.setAutoLoading(false);
                }
                switch (searchType) {
                    case MOVIE:
                        if (myHandler.hasMessages(1)) {
                            myHandler.removeMessages(1);
                        }
                        if (myHandler.hasMessages(2)) {
                            myHandler.removeMessages(2);
                        }
                        SearchBean searchMovieBean = (SearchBean) adapter.getData().get(position);
                        // A URL containing magnet opens the magnet detail screen with no ad. Any
                        // other URL goes to the player behind a reward ad.
                        if (searchMovieBean.getMovieUrl().contains("magnet")) {
                            MovieBean movieBean = new MovieBean();
                            movieBean.detailUrl = searchMovieBean.getMovieUrl();
                            MagnetDetailActivity.start(SearchActivity.this, movieBean);
                        } else {
                            // The double-click guard keeps one tap from showing the dialog and
                            // requesting two ads.
                            if (!NoDoubleClickUtils.isDoubleClick()) {
                            dialog.show();
                            ADHelper.getInstance(null).loadRewardAd(SearchActivity.this, new AdLiveResult() {
                                @Override
                                public void onShow(AdType adType, String reward) {
                                    // Logs an adShow action with the stored channel and closes the
                                    // dialog. The player itself opens only from onEnd.
                                    RetrofitUtil.getRetrofitUtil().setAction("adShow", SPUtils.getInstance().getString("channel"), "adsteer_reward");
                                    dialog.dismiss();
                                }

                                @Override
                                public void onEnd(AdType adType, String reward) {
                                    MoviePlayActivity.start(SearchActivity.this, searchMovieBean.getMovieUrl(), searchMovieBean.getMovieNAme());
                                }

                                @Override
                                public void onFaile(AdType adType, String reward) {
                                    // Falls back to TencentAdHelper's reward ad. Its first
                                    // callback, given a code and a message, closes the dialog,
                                    // logs adError and still opens the player. The second logs a
                                    // show and closes the dialog, the third opens the player, and
                                    // the fourth does nothing.
                                    TencentAdHelper.INSTANCE.showRewardAd(SearchActivity.this, (code, s) -> {
                                        dialog.dismiss();
                                        RetrofitUtil.getRetrofitUtil().setAction("adError", SPUtils.getInstance().getString("channel"), "reward_error");
                                        MoviePlayActivity.start(SearchActivity.this, searchMovieBean.getMovieUrl(), searchMovieBean.getMovieNAme());
                                        return null;
                                    },() -> {
                                        RetrofitUtil.getRetrofitUtil().setAction("adShow", SPUtils.getInstance().getString("channel"),"adsteer_reward");
                                        dialog.dismiss();
                                        return null;
                                    }, () -> {
                                        MoviePlayActivity.start(SearchActivity.this, searchMovieBean.getMovieUrl(), searchMovieBean.getMovieNAme());
                                        return null;
                                    }, () -> null);
                                }

                                @Override
                                public void OnDataNul(AdType adType, String reward) {
                                    // With no ad data the dialog closes and the player opens right
                                    // away.
                                    dialog.dismiss();
                                    MoviePlayActivity.start(SearchActivity.this, searchMovieBean.getMovieUrl(), searchMovieBean.getMovieNAme());
                                }

                                @Override
                                public void OnSkip(AdType adType, String reward) {

                                }
                            });
                        }
                        }
                        break;
                    case COMIC:
                        // Removing queued message 3 stops further comic pages once a result is
                        // chosen.
                        if (myHandler.hasMessages(3)) {
                            myHandler.removeMessages(3);
                        }
                        SearchBean bean = (SearchBean) adapter.getData().get(position);
                        ComicChapterActivity.start(SearchActivity.this, bean);
                        break;
                    case NOVEL:
                        if (myHandler.hasMessages(4)) {
                            myHandler.removeMessages(4);
                        }
                        SearchBean novelBean = (SearchBean) adapter.getData().get(position);
                        novelChapterActivity.start(SearchActivity.this, novelBean);
                        break;
                }
            }
        });
        // A new search hides the keyboard, empties the shown list and resets both counters to 1.
        // For comics and novels it also clears the control's list, then queues the first page for
        // the current type.
        btnSearch.setOnClickListener(view -> {
            KeyboardUtils.hideSoftInput(this);
            movieBeanArrayList.clear();
            ciliPageNum = 1;
            zaixianPageNum = 1;
            movieListAdapter.notifyDataSetChanged();
            switch (searchType) {
                case MOVIE: myHandler.sendEmptyMessage(1);
                break;
                case COMIC:
                    ComicSearchControl.getInstance().listClear();
                    myHandler.sendEmptyMessage(3);
                    break;
                case NOVEL:
                    NovelSearchControl.getInstance().listClear();
                    myHandler.sendEmptyMessage(4);
                    break;
            }
        });
        // The keyboard's search action runs the same reset and first load as the button. Returning
        // true consumes only that action; any other action returns false and falls through.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                movieBeanArrayList.clear();
                movieListAdapter.notifyDataSetChanged();
                ciliPageNum = 1;
                zaixianPageNum = 1;
                KeyboardUtils.hideSoftInput(SearchActivity.this);
                switch (searchType) {
                    case MOVIE: myHandler.sendEmptyMessage(1);
                        break;
                    case COMIC: ComicSearchControl.getInstance().listClear();
                        myHandler.sendEmptyMessage(3);
                        break;
                    case NOVEL: NovelSearchControl.getInstance().listClear();
                        myHandler.sendEmptyMessage(4);
                        break;
                }
                return true;
            }
            return false;
        });
    }

    @Override
    public void success(SearchBean data) {
        if (!movieListAdapter.getAnimationEnable()) {
            movieListAdapter.addData(data);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to this screen tries a KsAdHelper interstitial. The lambda, when KsAdHelper
        // invokes it, shows a TencentAdHelper interstitial instead.
        KsAdHelper.INSTANCE.showInterstitialAd(this,() -> {
            TencentAdHelper.INSTANCE.showInterstitialAd(this);
            return null;
        }, null);
    }

    @Override
    protected void onDestroy() {
        // Queued messages are dropped before the WebView is destroyed, so no pending message calls
        // loadUrl on a destroyed view.
        myHandler.removeCallbacksAndMessages(null);
        webView.destroy();
        super.onDestroy();
    }

    /**
     * Registered as java_obj in initData. JavaScript bridge methods run on a WebView background
     * thread, so getSource moves its work to the UI thread.
     */
    final class InJavaScriptLocalObj {
        @JavascriptInterface
        public void getSource(String html, String url) {
            // Parses one page's HTML with the current type's control and then picks the next page.
            // All three parsers use rule 0's item rule.
            runOnUiThread(() -> { switch (searchType) {
                case MOVIE:
                    // Only the movie parser also receives the page URL.
                    MovieSearchControl.getInstance().getSearchList(url, html, data.get(0).getItemRule(), SearchActivity.this);
                    // Movie trace: ciliPageNum goes 1, 11, 21, 31, 41, 51, each page queued with
                    // message 1. After page 51 the counter stays at 51, and zaixianPageNum goes
                    // 11, 21 and on up to 61 with message 2. Once page 61 is parsed, 61 > 51 stops
                    // the bar and nothing more is queued.
                    if (ciliPageNum >= 51) {
                        if (zaixianPageNum > 51) {
                            if (refreshProgressBar.isAutoLoading()) {
                                refreshProgressBar.setAutoLoading(false);
                            }
                        } else {
                            zaixianPageNum += 10;
                            myHandler.sendEmptyMessage(2);
                        }
                    } else {
                        ciliPageNum += 10;
                        myHandler.sendEmptyMessage(1);
                    }
                    break;
                case COMIC:
                    // The comic parser also receives the keyword as it stands in the field now.
                    ComicSearchControl.getInstance().getSearchList(html, data.get(0).getItemRule(), etSearch.getText().toString(), SearchActivity.this);
                    // Comic trace: page 1 loads first, then 11, 21, 31, 41, 51 and 61, all with
                    // message 3. Both branches add 10 while the counter is at most 51, and after
                    // page 61 is parsed the bar stops.
                    if (zaixianPageNum >= 51) {
                        if (zaixianPageNum > 51) {
                            if (refreshProgressBar.isAutoLoading()) {
                                refreshProgressBar.setAutoLoading(false);
                            }
                        } else {
                            zaixianPageNum += 10;
                            myHandler.sendEmptyMessage(3);
                        }
                    } else {
                        zaixianPageNum += 10;
                        myHandler.sendEmptyMessage(3);
                    }
                    break;
                case NOVEL:
                    // Novel paging follows the same steps as comics, using message 4 and the
                    // current keyword text.
                    NovelSearchControl.getInstance().getSearchList(html, data.get(0).getItemRule(), etSearch.getText().toString(), SearchActivity.this);
                    if (zaixianPageNum >= 51) {
                        if (zaixianPageNum > 51) {
                            if (refreshProgressBar.isAutoLoading()) {
                                refreshProgressBar.setAutoLoading(false);
                            }
                        } else {
                            zaixianPageNum += 10;
                            myHandler.sendEmptyMessage(4);
                        }
                    } else {
                        zaixianPageNum += 10;
                        myHandler.sendEmptyMessage(4);
                    }
                    break;
            }});
        }
    }
}
