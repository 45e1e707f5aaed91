package com.calronix.module_play;

import android.app.Activity;
import android.content.Intent;

import com.calronix.module_play.bean.MovieBean;

/**
 * Shows a magnet result's detail page, as a movie's page is shown.
 */
public class MagnetDetailActivity extends MoviePlayActivity {

    public static void start(Activity context, MovieBean movieBean) {
        // detailUrl also goes under "url", which the inherited onCreate loads. No "name" is put,
        // so the title set is null.
        context.startActivity(new Intent(context, MagnetDetailActivity.class).putExtra("movieBean", movieBean).putExtra("url", movieBean.detailUrl));
    }
}
