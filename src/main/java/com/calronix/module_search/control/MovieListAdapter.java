/*
 * Binds each SearchBean to a row of the layout given to the constructor, writing its title into
 * tv_name and its URL into tv_url.
 */
package com.calronix.module_search.control;

import androidx.annotation.NonNull;

import com.calronix.module_search.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dortetec.common.bean.SearchBean;

/**
 * Shows each search result's name and URL.
 */
public class MovieListAdapter extends BaseQuickAdapter<SearchBean, BaseViewHolder> {

    public MovieListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SearchBean item) {
        holder.setText(R.id.tv_name, item.getMovieNAme()).setText(R.id.tv_url, item.getMovieUrl());
    }
}
