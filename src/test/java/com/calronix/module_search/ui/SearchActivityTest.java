/*
 * Checks SearchActivity under Robolectric with Launch's helpers and canned pages: which search
 * URLs each type loads and in what order, which hits reach the list, what a tapped row opens, and
 * how a movie row behaves when every ad fails.
 */
package com.calronix.module_search.ui;

import static com.dortetec.common.common.SearchType.COMIC;
import static com.dortetec.common.common.SearchType.MOVIE;
import static com.dortetec.common.common.SearchType.NOVEL;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;

import com.calronix.comic_module.ComicChapterActivity;
import com.calronix.comic_module.novelChapterActivity;
import com.calronix.module_play.MagnetDetailActivity;
import com.calronix.module_play.MoviePlayActivity;
import com.calronix.module_play.bean.MovieBean;
import com.calronix.module_search.R;
import com.dortetec.common.bean.SearchBean;
import com.dortetec.common.common.SearchType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    static final String SEARCH = "https://www.bing.com/search?q=Dune";
    /**
     * A magnet link and a relative link, so the list must hold both an untouched and a resolved
     * URL.
     */
    static final String MOVIES = "<li class=b_algo><h2><a href='magnet:?xt=1'>Dune 1</a></h2><li class=b_algo><h2><a href=/play/2>Dune 2</a></h2>";
    /**
     * Only the first hit holds the keyword Dune, so comic and novel searches should keep one row.
     */
    static final String BOOKS = "<li class=b_algo><h2><a href=https://a.example/1>Dune 1</a></h2><li class=b_algo><h2><a href=/2>Top 10</a></h2>";
    final List<String> loaded = new ArrayList<>();

    SearchActivity search(SearchType type, String html) {
        SearchActivity activity = Launch.start("Dune", type);
        // add always returns true, so every URL is recorded and answered with the same page.
        Launch.browse(activity, url -> loaded.add(url) ? html : null);
        return activity;
    }

    @Test
    public void movieSearchLoadsEveryPageOfTheRuleIntoTheList() {
        SearchActivity activity = search(MOVIE, MOVIES);
        assertEquals(12, loaded.size());
        assertEquals(SEARCH + "磁力地址&first=1", loaded.get(0));
        assertEquals(SEARCH + "磁力地址&first=11", loaded.get(1));
        assertEquals(SEARCH + "在线观看&first=61", loaded.get(11));
        // Each page holds two links and the movie search keeps all, so 12 pages give 24 rows; row
        // 1 is the relative link resolved against the search host.
        assertEquals(24, activity.movieListAdapter.getData().size());
        assertEquals("https://www.bing.com/play/2", activity.movieListAdapter.getData().get(1).getMovieUrl());
    }

    @Test
    public void comicAndNovelSearchesKeepMatchingHitsOnceAlsoOnAKeyboardSearchAndOpenTheirChapters() {
        for (SearchType type : new SearchType[]{COMIC, NOVEL}) {
            loaded.clear();
            SearchActivity activity = search(type, BOOKS);
            String query = SEARCH + (type == COMIC ? " 漫画免费阅读下拉式" : " 笔趣阁") + "&first=";
            assertEquals(query + 1, loaded.get(0));
            assertEquals(query + 11, loaded.get(1));
            // Every page repeats the same matching hit, so a single row remains however many pages
            // load.
            assertEquals(1, activity.movieListAdapter.getData().size());
            // Fires the keyboard search action and runs the resulting loads; Dune 1 must still be
            // the first row.
            activity.<EditText>findViewById(R.id.et_search).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            Launch.browse(activity, url -> BOOKS);
            assertEquals("Dune 1", activity.movieListAdapter.getData().get(0).getMovieNAme());
            Launch.tap(activity, 0);
            Intent chapter = opened(activity, type == COMIC ? ComicChapterActivity.class : novelChapterActivity.class);
            assertEquals("https://a.example/1", ((SearchBean) chapter.getSerializableExtra("bean")).getMovieUrl());
        }
    }

    @Test
    public void emptyKeywordLoadsNothing() {
        SearchActivity activity = Launch.start("", MOVIE);
        // browse gets no page source, so the test would throw if any load started; the WebView
        // must have loaded nothing.
        Launch.browse(activity, null);
        assertNull(shadowOf(activity.<WebView>findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void movieRowsOpenTheMagnetDetailOrPlayOnceAfterTheAdsFail() throws Exception {
        MockWebServer backend = new MockWebServer();
        // Set before the search, since RetrofitUtil reads it only when first built; the
        // MockWebServer then receives the action report.
        System.setProperty("backend.url", backend.url("/").toString());
        SearchActivity activity = search(MOVIE, MOVIES);
        Launch.tap(activity, 0);
        assertEquals("magnet:?xt=1", ((MovieBean) opened(activity, MagnetDetailActivity.class).getSerializableExtra("movieBean")).detailUrl);
        Launch.tap(activity, 1);
        Intent play = opened(activity, MoviePlayActivity.class);
        assertEquals("https://www.bing.com/play/2", play.getStringExtra("url"));
        assertEquals("Dune 2", play.getStringExtra("name"));
        // With all ad helpers failing, the loading dialog is closed and the play screen is already
        // open.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The failed reward ad is reported as an adError action with an empty channel and type
        // reward_error.
        assertEquals("/action?action=adError&channel=&type=reward_error", backend.takeRequest(5, TimeUnit.SECONDS).getPath());
        Launch.tap(activity, 1);
        assertNull(shadowOf(activity).getNextStartedActivity());
        backend.shutdown();
    }

    static Intent opened(SearchActivity activity, Class<?> screen) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
