// Stand-in for RongCloud IM's io.rong.imkit.fragment.ConversationListFragment (the vendor SDK is
// not available here): the list of the local IM's conversations, built in code. The URI's query
// names each conversation type the list shows (its value, "true" or "false", tells the vendor's
// list whether to fold that type into one row; here every row shows); a tap opens the
// conversation, a long press tops, untops or removes it.
package io.rong.imkit.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imkit.utils.RongDateUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Conversation.ConversationType;

public class ConversationListFragment extends Fragment {

    private Uri uri;
    private final List<Conversation> conversations = new ArrayList<>();
    private ListAdapter adapter;
    private TextView emptyView;
    private final Runnable refresher = new Runnable() {
        @Override
        public void run() {
            refresh();
        }
    };

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    private ConversationType[] shownTypes() {
        List<ConversationType> types = new ArrayList<>();
        for (ConversationType type : ConversationType.values()) {
            if (uri == null || uri.getQueryParameter(type.getName()) != null) {
                types.add(type);
            }
        }
        return types.toArray(new ConversationType[0]);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(getActivity());
        ListView listView = new ListView(getActivity());
        adapter = new ListAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Conversation c = conversations.get(position);
                RongIM.getInstance().startConversation(getActivity(), c.getConversationType(), c.getTargetId(),
                        c.getConversationTitle(), (Bundle) null);
            }
        });
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                showMenu(conversations.get(position));
                return true;
            }
        });
        emptyView = new TextView(getActivity());
        emptyView.setText("暂无会话");
        emptyView.setGravity(Gravity.CENTER);
        root.addView(listView, new FrameLayout.LayoutParams(-1, -1));
        root.addView(emptyView, new FrameLayout.LayoutParams(-1, -1));
        listView.setEmptyView(emptyView);
        return root;
    }

    private void showMenu(final Conversation c) {
        new AlertDialog.Builder(getActivity())
                .setTitle(c.getConversationTitle())
                .setItems(new String[]{c.isTop() ? "取消置顶" : "置顶会话", "删除会话"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            RongIM.getInstance().setConversationToTop(c.getConversationType(), c.getTargetId(), !c.isTop(), null);
                        } else {
                            RongIM.getInstance().removeConversation(c.getConversationType(), c.getTargetId(), null);
                        }
                    }
                })
                .show();
    }

    @Override
    public void onResume() {
        super.onResume();
        RongIMClient.getInstance().addConversationChangeListener(refresher);
        refresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        RongIMClient.getInstance().removeConversationChangeListener(refresher);
    }

    private void refresh() {
        if (adapter == null) {
            return;
        }
        conversations.clear();
        conversations.addAll(RongIM.getInstance().getConversationList(shownTypes()));
        adapter.notifyDataSetChanged();
    }

    private class ListAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return conversations.size();
        }

        @Override
        public Object getItem(int position) {
            return conversations.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout row = (LinearLayout) convertView;
            if (row == null) {
                int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
                row = new LinearLayout(parent.getContext());
                row.setOrientation(LinearLayout.VERTICAL);
                row.setPadding(pad, pad, pad, pad);
                LinearLayout top = new LinearLayout(parent.getContext());
                TextView title = new TextView(parent.getContext());
                title.setTypeface(Typeface.DEFAULT_BOLD);
                title.setTextColor(Color.parseColor("#333333"));
                TextView time = new TextView(parent.getContext());
                time.setTextColor(Color.parseColor("#999999"));
                top.addView(title, new LinearLayout.LayoutParams(0, -2, 1));
                top.addView(time);
                TextView content = new TextView(parent.getContext());
                content.setSingleLine(true);
                content.setTextColor(Color.parseColor("#666666"));
                row.addView(top);
                row.addView(content);
            }
            Conversation c = conversations.get(position);
            LinearLayout top = (LinearLayout) row.getChildAt(0);
            int unread = c.getUnreadMessageCount();
            ((TextView) top.getChildAt(0)).setText(c.getConversationTitle() + (unread > 0 ? " (" + unread + ")" : "")
                    + (c.getNotificationStatus() == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB ? " [免打扰]" : ""));
            ((TextView) top.getChildAt(1)).setText(c.getSentTime() > 0
                    ? RongDateUtils.getConversationListFormatDate(c.getSentTime(), parent.getContext()) : "");
            ((TextView) row.getChildAt(1)).setText(c.getLatestMessage() == null ? "" : c.getLatestMessage().getContent());
            row.setBackgroundColor(c.isTop() ? Color.parseColor("#F2F6FA") : Color.WHITE);
            return row;
        }
    }
}
