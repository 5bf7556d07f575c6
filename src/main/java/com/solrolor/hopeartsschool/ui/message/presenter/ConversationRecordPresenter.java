package com.solrolor.hopeartsschool.ui.message.presenter;

import com.solrolor.hopeartsschool.ui.message.view.ConversationRecordView;
import com.solrolor.www.lib.mvp.BaseRxPresenter;

/**
 * Presenter of the chat-record screen: the found records come in the intent, so it makes no calls.
 */
public class ConversationRecordPresenter extends BaseRxPresenter<ConversationRecordView> {
}
