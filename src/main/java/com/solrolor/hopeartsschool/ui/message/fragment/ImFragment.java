package com.solrolor.hopeartsschool.ui.message.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.event.MessageEvent;
import com.solrolor.hopeartsschool.ui.base.BaseFragment;
import com.solrolor.hopeartsschool.ui.homepage.activity.SearchActivity;
import com.solrolor.hopeartsschool.ui.message.activity.ContactListActivity;
import com.solrolor.hopeartsschool.ui.message.activity.SystemMessageActivity;
import com.solrolor.hopeartsschool.ui.message.presenter.ImPresenter;
import com.solrolor.hopeartsschool.ui.message.view.ImView;
import com.solrolor.hopeartsschool.utils.SpUtils;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.www.lib.tools.rx.RxBus;

import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.model.Conversation;

/**
 * 消息-导航
 */

public class ImFragment extends BaseFragment<ImView, ImPresenter> implements ImView {
    /**
     * Child list fragment placed in R.id.fragment_container; it shows the conversation types the URI names.
     */
    private ConversationListFragment conversationListFm;
    @Bind(R.id.tv_message_time)
    TextView tv_message_time;
    @Bind(R.id.tv_message_content)
    TextView tv_message_content;
    @Bind(R.id.fl_unread_view_left)
    FrameLayout fl_unread_view_left;
    @Bind(R.id.tv_unread_message)
    TextView tv_unread_message;
    @Bind(R.id.ll_app_helper)
    LinearLayout ll_app_helper;
    @Bind(R.id.rl_app_helper)
    RelativeLayout rl_app_helper;
    @Bind(R.id.search)
    TextView search;

    /**
     * Read once in onViewCreated; its id is what loadMessage queries.
     */
    private User user;

    public static ImFragment newInstance() {
        ImFragment fragment = new ImFragment();
        return fragment;
    }
    @Override
    protected ImPresenter createPresenterInstance() {
        return new ImPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_im;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        user = UserInfoManager.getUser();

        search.setHint(R.string.message_hint);
        // The badge is hidden and the shared push count cleared before a MessageEvent is posted,
        // so any RxBus subscriber reacting to that event sees the cleared count.
        rl_app_helper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SystemMessageActivity.startFrom(visitActivity());
                fl_unread_view_left.setVisibility(View.GONE);
                MessageEvent.clearPushNum();
                RxBus.post(new MessageEvent());
            }
        });
        // initConversationListFm already assigns the field; the cast is needed because it returns
        // a plain Fragment.
        conversationListFm = (ConversationListFragment) initConversationListFm();

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(R.id.fragment_container, conversationListFm);
        // commitAllowingStateLoss does not throw if the host state was already saved, but the add
        // can then be lost when that state is restored.
        transaction.commitAllowingStateLoss();

        // The badge appears only for a positive count. With null or zero it keeps the visibility
        // the layout gives it.
        if (MessageEvent.pushNum != null && MessageEvent.pushNum > 0) {
            tv_unread_message.setText(MessageEvent.pushNum.toString());
            fl_unread_view_left.setVisibility(View.VISIBLE);
        }
        // Needs a logged-in user, since getId is called on whatever UserInfoManager returned. The
        // result arrives in fillMessage.
        _presenter.loadMessage(user.getId());
    }

    private Fragment initConversationListFm() {
        // The authority is the app's package name and the path is conversationlist; the list
        // fragment reads its settings from this URI.
        conversationListFm = new ConversationListFragment();
        // Each query parameter names a conversation type the list shows; its flag tells whether
        // that type is folded into one row (only SYSTEM is).
        Uri uri = Uri.parse("rong://" + visitActivity().getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false")//不显示私人会话
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false")//不显示群组
                .appendQueryParameter(Conversation.ConversationType.PUBLIC_SERVICE.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.APP_PUBLIC_SERVICE.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "true")//显示系统消息
                .build();
        conversationListFm.setUri(uri);
        return conversationListFm;
    }


    /**
     * 切换到其他fragment
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can run before the view exists or after it is destroyed, so the view
        // and both text fields are checked first.
        if (getView() != null) {
            getView().setVisibility(isVisibleToUser ? View.VISIBLE : View.GONE);
        }

        if (isVisibleToUser && tv_message_content != null && tv_message_time != null) {
            // Restores the notice cached by fillMessage; TextUtils.isEmpty maps null to an empty
            // string too.
            tv_message_content.setText(TextUtils.isEmpty(SpUtils.getPushMessageContent()) ? "" : SpUtils.getPushMessageContent());
            tv_message_time.setText(TextUtils.isEmpty(SpUtils.getPushMessageTime()) ? "" : SpUtils.getPushMessageTime());
        }
    }

    @Override
    public void fillMessage(String msg, String time) {
        // Null or empty values display as empty text, but the raw values are cached as given for
        // setUserVisibleHint and updateUnReadMessage to reuse.
        tv_message_content.setText(TextUtils.isEmpty(msg) ? "" : msg);
        tv_message_time.setText(TextUtils.isEmpty(time) ? "" : time);
        SpUtils.savePushMessageContent(msg);
        SpUtils.savePushMessageTime(time);
    }

    @Override
    public void updateUnReadMessage() {
        // While num is null nothing changes. The badge needs pushNum above zero; for example,
        // pushNum 3 shows "3". The texts are replaced only when num is positive, the tab's view is
        // visible and both cached values are non-empty.
        if (MessageEvent.num != null) {
            if (MessageEvent.pushNum != null && MessageEvent.pushNum > 0) {
                tv_unread_message.setText(MessageEvent.pushNum.toString());
                fl_unread_view_left.setVisibility(View.VISIBLE);
           }
            if (MessageEvent.num > 0
                    && getView() != null
                    && getView().getVisibility() == View.VISIBLE
                    && tv_message_content != null
                    && tv_message_time != null
                    && !TextUtils.isEmpty(SpUtils.getPushMessageContent())
                    && !TextUtils.isEmpty(SpUtils.getPushMessageTime())) {
                tv_message_content.setText(SpUtils.getPushMessageContent());
                tv_message_time.setText(SpUtils.getPushMessageTime());
            }
        }
    }


    @Override
    public void onRightImgButton1Click(View view) {
        super.onRightImgButton1Click(view);
        ContactListActivity.startFrom(visitActivity());
    }

    @OnClick(R.id.search_layout)
    public void onViewClicked() {
        SearchActivity.startFrom(visitActivity(),search.getText().toString());
    }
}
