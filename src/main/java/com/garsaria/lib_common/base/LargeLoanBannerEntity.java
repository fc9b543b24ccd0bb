package com.garsaria.lib_common.base;

/**
 * A banner of the pager in ShowViewAdapter; the app passes only null lists of it, so it holds no
 * data.
 */
public class LargeLoanBannerEntity {
}
