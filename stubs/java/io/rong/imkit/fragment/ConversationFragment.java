// Stand-in for RongCloud IM's io.rong.imkit.fragment.ConversationFragment (the vendor SDK is not
// available here): one conversation of the local IM, built in code. The URI
// "rong://<package>/conversation/<type>?targetId=.." names it; the messages are listed oldest
// first, reading clears the unread count, and the send button hands the typed text to
// onSendToggleClick, which stores it as a sent message.
package io.rong.imkit.fragment;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import io.rong.imkit.utils.RongDateUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

public class ConversationFragment extends Fragment {

    private ConversationType conversationType;
    private String targetId;
    private final List<Message> messages = new ArrayList<>();
    private MessageAdapter adapter;
    private ListView listView;
    private EditText input;
    private final Runnable refresher = new Runnable() {
        @Override
        public void run() {
            refresh();
        }
    };

    public void setUri(Uri uri) {
        conversationType = ConversationType.valueOf(uri.getLastPathSegment().toUpperCase(Locale.US));
        targetId = uri.getQueryParameter("targetId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        listView = new ListView(getActivity());
        listView.setDivider(null);
        adapter = new MessageAdapter();
        listView.setAdapter(adapter);
        root.addView(listView, new LinearLayout.LayoutParams(-1, 0, 1));

        LinearLayout bar = new LinearLayout(getActivity());
        bar.setGravity(Gravity.CENTER_VERTICAL);
        input = new EditText(getActivity());
        input.setHint("请输入消息");
        final Button send = new Button(getActivity());
        send.setText("发送");
        send.setEnabled(false);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                send.setEnabled(!TextUtils.isEmpty(s.toString().trim()));
            }
        });
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSendToggleClick(v, input.getText().toString());
            }
        });
        bar.addView(input, new LinearLayout.LayoutParams(0, -2, 1));
        bar.addView(send);
        root.addView(bar, new LinearLayout.LayoutParams(-1, -2));
        return root;
    }

    /** Sends text as a message of this conversation and empties the input. */
    public void onSendToggleClick(View v, String text) {
        if (TextUtils.isEmpty(text) || text.trim().isEmpty()) {
            return;
        }
        // Only plain text can be sent from this stub's input bar, unlike RongCloud's fragment,
        // whose extension bar also offers other message kinds; the null callback means a failure
        // (no database) goes unnoticed here.
        RongIMClient.getInstance().sendMessage(conversationType, targetId, TextMessage.obtain(text), null);
        input.setText("");
        refresh();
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
        if (adapter == null || conversationType == null) {
            return;
        }
        messages.clear();
        messages.addAll(RongIMClient.getInstance().getHistoryMessages(conversationType, targetId));
        adapter.notifyDataSetChanged();
        listView.setSelection(messages.size() - 1);
        RongIMClient.getInstance().clearMessagesUnreadStatus(conversationType, targetId);
    }

    private class MessageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public Object getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout row = (LinearLayout) convertView;
            if (row == null) {
                int pad = (int) (10 * parent.getResources().getDisplayMetrics().density);
                row = new LinearLayout(parent.getContext());
                row.setOrientation(LinearLayout.VERTICAL);
                row.setPadding(pad, pad / 2, pad, pad / 2);
                TextView head = new TextView(parent.getContext());
                head.setTextColor(Color.parseColor("#999999"));
                TextView body = new TextView(parent.getContext());
                body.setTextColor(Color.parseColor("#333333"));
                body.setPadding(pad, pad / 2, pad, pad / 2);
                row.addView(head);
                row.addView(body);
            }
            Message m = messages.get(position);
            UserInfo sender = RongIMClient.getInstance().getUserInfo(m.getSenderUserId());
            String name = sender != null ? sender.getName() : m.getSenderUserId();
            TextView head = (TextView) row.getChildAt(0);
            TextView body = (TextView) row.getChildAt(1);
            head.setText(name + "  " + RongDateUtils.getConversationListFormatDate(m.getSentTime(), parent.getContext()));
            body.setText(m.getContent().getContent());
            body.setBackgroundColor(m.isSend() ? Color.parseColor("#D7ECFF") : Color.parseColor("#F0F0F0"));
            row.setGravity(m.isSend() ? Gravity.END : Gravity.START);
            return row;
        }
    }
}
