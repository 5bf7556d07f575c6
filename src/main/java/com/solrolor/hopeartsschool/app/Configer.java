package com.solrolor.hopeartsschool.app;

import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

/**
 * The app's empty pages: no data, and a failed request.
 */
public class Configer {
    public static final EmptyPageLayout.Builder.Empty emptyData = EmptyPageLayout.libEmptyData;
    public static final EmptyPageLayout.Builder.Empty networkError = EmptyPageLayout.libNetworkError;
}
