/*
 * Content categories a search can target: movies, novels or comics.
 */
package com.dortetec.common.common;

public enum SearchType {
    MOVIE,NOVEL,COMIC
}
