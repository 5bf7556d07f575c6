/*
 * Shows the signed-in user's contacts in a pull-to-refresh list with a header row for groups and
 * organization. The user is read once in onViewCreated and supplies the id for every contacts
 * query, delete request and merchant check. The presenter loads contacts into fillContacts, which
 * keeps the list for click handling and feeds the adapter. A tap opens a RongIM private
 * conversation, and a long press asks whether to delete the contact. The search box opens
 * SearchActivity, and its result comes back through onActivityResult to reload the list filtered
 * by that text.
 */
package com.solrolor.hopeartsschool.ui.message.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.dao.Friend;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.SearchActivity;
import com.solrolor.hopeartsschool.ui.message.adapter.FriendListAdapter;
import com.solrolor.hopeartsschool.ui.message.presenter.ContactListPresenter;
import com.solrolor.hopeartsschool.ui.message.view.ContactListView;
import com.solrolor.hopeartsschool.utils.Constants;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.hopeartsschool.widget.SimpleTipDialog;
import com.solrolor.www.lib.tools.TipToast;
import com.solrolor.www.lib.tools.launcher.LauncherManager;
import com.solrolor.www.lib.widget.pullrefresh.ClassicLoadMoreFooter;
import com.solrolor.www.lib.widget.pullrefresh.RefreshHeaderView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.List;

/***
 * 常用联系人
 */

public class ContactListActivity
        extends BaseActivity<ContactListView, ContactListPresenter>
        implements ContactListView, View.OnClickListener,
        AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
    @Bind(R.id.search)
    TextView search;

    @Bind(R.id.swipe_refresh_header)
    RefreshHeaderView swipeRefreshHeader;

    @Bind(R.id.swipe_target)
    ListView swipeTarget;

    @Bind(R.id.swipe_load_more_footer)
    ClassicLoadMoreFooter swipeLoadMoreFooter;

    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    private View mHeadView;
    private TextView tv_organization;
    private LinearLayout ll_tip;
    private FriendListAdapter mFriendListAdapter;

    private User user;

    /**
     * The context is cast to Activity, so a non-Activity context throws ClassCastException.
     */
    public static void startFrom(Context context) {
        LauncherManager.getLauncher().launch((Activity) context, ContactListActivity.class);
    }

    @Override
    protected ContactListPresenter createPresenterInstance() {
        return new ContactListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contact_list;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // Fetched once; later clicks and reloads reuse this object, not a fresh copy.
        user = UserInfoManager.getUser();

        search.setHint(R.string.contact_hint);
        // Only pull-to-refresh is enabled, so each reload fetches the whole contact list.
        swipeToLoadLayout.setLoadMoreEnabled(false);

        mHeadView = LayoutInflater.from(visitActivity()).inflate(R.layout.item_contact_list_header, null);
        RelativeLayout groupLayout = (RelativeLayout) mHeadView.findViewById(R.id.rl_groups);
        RelativeLayout organizationLayout = (RelativeLayout) mHeadView.findViewById(R.id.rl_organization);
        ll_tip = (LinearLayout) mHeadView.findViewById(R.id.ll_tip);
        tv_organization = (TextView) mHeadView.findViewById(R.id.tv_organization);
        tv_organization.setText(user.getMerchantName());
        groupLayout.setOnClickListener(this);
        organizationLayout.setOnClickListener(this);
        // The header takes list position 0, which is why item handlers subtract one from the
        // position.
        swipeTarget.addHeaderView(mHeadView);

        // The adapter starts with no data and gets rows only through fillContacts.
        mFriendListAdapter = new FriendListAdapter(visitActivity(), null);
        swipeTarget.setAdapter(mFriendListAdapter);
        swipeTarget.setOnItemClickListener(this);
        swipeTarget.setOnItemLongClickListener(this);

        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh reuses whatever text is in the search box as the filter.
                _presenter.getMyContacts(user.getId(),search.getText().toString());
            }
        });

       // The first load runs as soon as the view is set up, with the initial search text.
       _presenter.getMyContacts(user.getId(),search.getText().toString());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_organization:
                // Both header rows need a non-empty merchant id; otherwise a toast is shown
                // instead of navigation.
                if (!TextUtils.isEmpty(user.getMerchantId())) {
                    OrganizationActivity.startFrom(visitActivity(), null,tv_organization.getText().toString());
                } else {
                    TipToast.shortTip("您尚未加入任何机构");
                }
                break;
            case R.id.rl_groups:
                if (!TextUtils.isEmpty(user.getMerchantId())) {
                    GroupListActivity.startFrom(visitActivity());
                } else {
                    TipToast.shortTip("您尚未加入机构");
                }
                break;
        }
    }

    /**
     * Set only by fillContacts and mirrors the adapter's rows, so list positions minus the header
     * map into it.
     */
    private List<Friend> friends;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps on the header row are ignored here; the header's own rows handle their clicks.
        if (position < swipeTarget.getHeaderViewsCount()) {
            return;
        }
        // With one header, list position 3 maps to friends.get(2).
        Friend friend = friends.get(position - 1);

        Bundle bundle = new Bundle();
        bundle.putString("friend_id", friend.getId());
        bundle.putString("friend_name", friend.getName());
        bundle.putString("friend_avatar", friend.getPortraitUri());
        // The friend's id, name and avatar also go in the bundle passed to the conversation.
        RongIM.getInstance().startConversation(visitActivity(),
                Conversation.ConversationType.PRIVATE,
                friend.getId(),
                friend.getName(),
                bundle);
    }

    private SimpleTipDialog simpleTipDialog;
    // Position of the item the reused delete dialog currently refers to
    private int longClickPosition;

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
        // Returning false for the header lets the long press go unhandled.
        if (position < swipeTarget.getHeaderViewsCount()) {
            return false;
        }
        // Written on every long press, before the dialog is shown, so the shared delegate deletes
        // the newly pressed contact.
        longClickPosition = position;
        // The dialog is built once and reused; its delegate reads longClickPosition only when "是"
        // is pressed.
        if (simpleTipDialog == null) {
            simpleTipDialog = new SimpleTipDialog.Builder()
                    .attach(visitActivity())
                    .tipMsg("是否删除该常用联系人")
                    .rightButtonText("是")
                    .leftButtonText("否")
                    .delegate(new SimpleTipDialog.SimpleRightClickDelegate() {
                        @Override
                        public void onRightClick(DialogInterface dialog) {
                            // The same one-header offset applies, e.g. a long press at position 4
                            // deletes friends.get(3).
                            _presenter.deleteFriend(user.getId(),friends.get(longClickPosition - 1).getId());
                            dialog.dismiss();
                        }
                    })
                    .create();
        }
        simpleTipDialog.show();
        // Returning true consumes the long press.
        return true;
    }

    @Override
    public void fillContacts(List<Friend> friendList) {
        // Keeping this reference makes click and delete indexes match what the adapter displays.
        this.friends = friendList;
        mFriendListAdapter.updateListView(friendList);
    }

    @OnClick(R.id.search_layout)
    public void onViewClicked() {
        // The current search text is handed on so the search screen can start from it.
        SearchActivity.startFrom(visitActivity(), search.getText().toString());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must equal SEARCH before the result is used.
        if (requestCode == Constants.RequestCode.SEARCH && resultCode == Constants.RequestCode.SEARCH) {
            String searchName = data.getStringExtra("search_result");
            // The returned text becomes the filter for this query and for later pull-to-refresh
            // reloads.
            search.setText(searchName);
            _presenter.getMyContacts(user.getId(),searchName);
        }
    }
}
