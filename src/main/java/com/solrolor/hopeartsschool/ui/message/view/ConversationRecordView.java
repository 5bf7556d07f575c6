/*
 * Declares nothing beyond IBaseView, because ConversationRecordPresenter makes no calls on it.
 */
package com.solrolor.hopeartsschool.ui.message.view;

import com.solrolor.www.lib.mvp.IBaseView;

public interface ConversationRecordView extends IBaseView {
}
