/*
 * A marker view for the common web screen; it adds nothing to IBaseView.
 */
package com.solrolor.hopeartsschool.ui.common.view;

import com.solrolor.www.lib.mvp.IBaseView;

public interface CommonWebView extends IBaseView {
}
