/*
 * Shows a list of conversation search results handed in through the launching bundle and opens a
 * chat when one is tapped. startFrom stores the list under "conversation_record", onViewCreated
 * reads it back, and initView builds the vertical list whose adapter click listener starts the
 * matching conversation. With no results the list is hidden and an empty page is shown instead.
 */
package com.solrolor.hopeartsschool.ui.message.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.message.adapter.ConversationRecordAdapter;
import com.solrolor.hopeartsschool.ui.message.presenter.ConversationRecordPresenter;
import com.solrolor.hopeartsschool.ui.message.view.ConversationRecordView;
import com.solrolor.www.lib.tools.launcher.LauncherManager;
import com.solrolor.www.lib.widget.base.BaseViewHolder;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.SearchConversationResult;

import java.util.ArrayList;

/**
 * 聊天记录
 */
public class ConversationRecordActivity extends BaseActivity<ConversationRecordView, ConversationRecordPresenter> implements ConversationRecordView {

    @Bind(R.id.rv_record)
    RecyclerView rvRecord;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;

    private ArrayList<SearchConversationResult> searchConversationResults;
    private ConversationRecordAdapter adapter;

    public static void startFrom(Context context, ArrayList<SearchConversationResult> searchConversationResults) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("conversation_record", searchConversationResults);
        LauncherManager.getLauncher().launch((Activity) context, ConversationRecordActivity.class, bundle);
    }

    @Override
    protected ConversationRecordPresenter createPresenterInstance() {
        return new ConversationRecordPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_conversation_record;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // Reads back the list stored by startFrom under the same key; a null list is handled by
        // initView.
        searchConversationResults = getIntent().getExtras().getParcelableArrayList("conversation_record");
        initView();
    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(visitActivity(), LinearLayoutManager.VERTICAL, false);
        rvRecord.setLayoutManager(manager);
        // setHasFixedSize tells RecyclerView that changes to its items do not alter its own size,
        // so it can skip relaying out the view itself.
        rvRecord.setHasFixedSize(true);
        // Each tap opens the result's conversation with its type, target id and title, passing its
        // sent time as the last argument.
        adapter = new ConversationRecordAdapter(visitActivity(), new BaseViewHolder.OnItemListener<SearchConversationResult>() {
            @Override
            public void onClick(View v, SearchConversationResult object, int pos) {
                Conversation conversation = object.getConversation();
                RongIM.getInstance().startConversation(visitActivity(), conversation.getConversationType(), conversation.getTargetId(), conversation.getConversationTitle(), conversation.getSentTime());
            }
        });
        rvRecord.setAdapter(adapter);
        // Null and empty lists both take the empty-page branch, so the adapter is refreshed only
        // when at least one result exists.
        if (searchConversationResults != null && searchConversationResults.size() > 0) {
            rvRecord.setVisibility(View.VISIBLE);
            emptyPage.setVisibility(View.GONE);
            adapter.refresh(searchConversationResults);
        } else {
            rvRecord.setVisibility(View.GONE);
            emptyPage.setVisibility(View.VISIBLE);
            emptyPage.setEmptyType(EmptyPageLayout.libEmptyData, "暂无聊天记录");
        }
    }
}
