/*
 * Drives the app's messages tab end to end under Robolectric. Most tests sign in through the
 * inherited JobTest helpers and wait until the IM client is connected as that user. They then tap
 * through contacts, the organisation tree, groups, system messages and the record search. IM
 * conversation screens are reached through followConversation, which catches the IM's view intent
 * and builds ConversationActivity from it; other screens are taken with the inherited follow. The
 * static helpers find views by walking the view tree, so their results depend on tree order, and
 * assertions check the screen, the IM client's stored conversations and the stub server's store.
 */
package com.solrolor.hopeartsschool.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.solrolor.hopeartsschool.JobTest;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.clue.MenuJobTest;
import com.solrolor.hopeartsschool.dao.DaoSessionHelper;
import com.solrolor.hopeartsschool.dao.RongToken;
import com.solrolor.hopeartsschool.dao.RongTokenDao;
import com.solrolor.hopeartsschool.event.MessageEvent;
import com.solrolor.hopeartsschool.ui.MainActivity;
import com.solrolor.hopeartsschool.ui.enter.activity.PwdLoginActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.SearchActivity;
import com.solrolor.hopeartsschool.ui.message.activity.ContactListActivity;
import com.solrolor.hopeartsschool.ui.message.activity.ConversationActivity;
import com.solrolor.hopeartsschool.ui.message.activity.ConversationRecordActivity;
import com.solrolor.hopeartsschool.ui.message.activity.GroupListActivity;
import com.solrolor.hopeartsschool.ui.message.activity.GroupSettingActivity;
import com.solrolor.hopeartsschool.ui.message.activity.OrganizationActivity;
import com.solrolor.hopeartsschool.ui.message.activity.SystemMessageActivity;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.hopeartsschool.widget.TitleBar;
import com.solrolor.stub.server.SchoolServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/** The messages tab: the IM connection, a conversation, the record search. */
public class MessageJobTest extends JobTest {

    /**
     * MessageEvent's counters are static, so values set in one test would survive into the next in
     * the same JVM; clearing them to null before each test keeps one test's counts from leaking
     * into another's.
     */
    @Before
    public void resetCounts() {
        MessageEvent.num = null;
        MessageEvent.pushNum = null;
        MessageEvent.conversationNum = null;
    }

    /** Signs in, waits for the IM connection with the server's token and opens the messages tab. */
    static MainActivity signInToMessages() {
        // The user id is read only after signIn returns, so the wait below compares against the
        // account that just signed in.
        MainActivity main = signIn();
        String me = UserInfoManager.getUser().getId();
        // The tab is tapped only after the IM reports this user as current, so the tab opens with
        // the connection already in place.
        waitUntil("IM connected as the signed-in user", () -> me.equals(RongIMClient.getInstance().getCurrentUserId()));
        ((ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(MainActivity.Index.MESSAGE).performClick();
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** Waits for the IM's view intent of a conversation and opens the app's conversation screen. */
    static ConversationActivity followConversation() {
        // A one-element array carries the intent out of the lambda, which can only capture
        // effectively final locals.
        final Intent[] found = new Intent[1];
        waitUntil("a conversation opened", () -> {
            Intent intent;
            // Every started intent is taken off the queue in turn, and any that is not the IM view
            // intent is dropped, so a screen started before the conversation can no longer be
            // followed afterwards.
            while ((intent = nextStarted()) != null) {
                // The conversation is recognised by ACTION_VIEW with a data URI whose scheme is
                // rong; an intent without data is skipped rather than failing.
                if (Intent.ACTION_VIEW.equals(intent.getAction()) && intent.getData() != null
                        && "rong".equals(intent.getData().getScheme())) {
                    found[0] = intent;
                    return true;
                }
            }
            return false;
        });
        // The caught intent is replayed into a freshly built ConversationActivity taken through
        // create, start and resume.
        ConversationActivity activity = Robolectric.buildActivity(ConversationActivity.class, found[0]).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @SuppressWarnings("unchecked")
    static <T extends View> List<T> viewsOf(View root, Class<T> cls) {
        List<T> out = new ArrayList<>();
        if (cls.isInstance(root)) {
            out.add((T) root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(viewsOf(((ViewGroup) root).getChildAt(i), cls));
            }
        }
        return out;
    }

    /**
     * Types into the first EditText and presses the first Button under the IM content area, both
     * taken in tree order, then idles the looper so the send and the list update run before the
     * caller checks them.
     */
    static void send(ConversationActivity chat, String text) {
        View content = chat.findViewById(R.id.rong_content);
        viewsOf(content, EditText.class).get(0).setText(text);
        viewsOf(content, Button.class).get(0).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The texts the conversation screen's message list shows. */
    static List<String> shownMessages(ConversationActivity chat) {
        // The first ListView under the IM content area, in tree order, is read as the message
        // list.
        ListView list = viewsOf(chat.findViewById(R.id.rong_content), ListView.class).get(0);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is inflated fresh with a null convert view, so the texts come from the
            // adapter even for rows that are not on screen.
            View row = list.getAdapter().getView(i, null, list);
            // The row's second child is read as the message text; a row built differently would
            // throw ClassCastException or return other text.
            texts.add(((TextView) ((ViewGroup) row).getChildAt(1)).getText().toString());
        }
        return texts;
    }

    static void layout(View v) {
        // Both specs are EXACTLY, so the view is sized to 1080 by 1920 whatever its layout params
        // say, then placed at the origin; this pass is what makes a RecyclerView create its row
        // views.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    /** The messages tab's title button opens the contacts. */
    static ContactListActivity openContacts(MainActivity main) {
        // Several tabs' fragments may carry a TitleBar in the container, so only the one currently
        // shown is taken; if none is shown, get() throws NoSuchElementException.
        viewsOf(main.findViewById(R.id.fragmentContainer), TitleBar.class).stream()
                .filter(View::isShown).findFirst().get().getRightImgButton1().performClick();
        return follow(ContactListActivity.class);
    }

    /** The row views of a recycler after a layout pass. */
    static View row(RecyclerView rv, int position) {
        // A fresh layout pass before each lookup lets a row be found right after the adapter's
        // data changed; findViewByPosition returns null for a position that was not laid out.
        layout(rv);
        return rv.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void chatWithAContactSendsTextAndTheSearchFindsIt() {
        MainActivity main = signInToMessages();

        // contacts from the title button, then the seeded contact
        ViewGroup container = main.findViewById(R.id.fragmentContainer);
        ContactListActivity contacts = openContacts(main);
        ListView list = contacts.findViewById(R.id.swipe_target);
        waitUntil("contacts shown", () -> list.getAdapter().getCount() == 2); // header + 张顾问
        list.performItemClick(null, 0, 0); // the header row is no contact: a tap on it is ignored
        // Position 1 with id 1 is the contact under the header, and its click is expected to start
        // the IM view intent that followConversation catches.
        list.performItemClick(null, 1, 1);

        ConversationActivity chat = followConversation();
        // The title shows the contact's name, read from the title bar's own tv_title.
        assertEquals("张顾问", ((TextView) chat.findViewById(R.id.titleBar).findViewById(R.id.tv_title)).getText().toString());
        send(chat, "明天下午三点开会");
        // Exactly one message is listed, so the send neither failed nor showed the text twice.
        assertEquals(java.util.Collections.singletonList("明天下午三点开会"), shownMessages(chat));
        // The IM client's stored private conversation must carry the same text as its latest
        // message, so the send reached the IM and not just the screen.
        assertEquals("明天下午三点开会", RongIMClient.getInstance()
                .getConversationList(Conversation.ConversationType.PRIVATE).get(0).getLatestMessage().getContent());

        // the messages tab lists the conversation
        ListView conversations = viewsOf(container, ListView.class).get(0);
        // The tab's conversation list is the first ListView under the container in tree order.
        waitUntil("conversation listed", () -> conversations.getAdapter().getCount() == 1);

        // the search on the main screen finds it in the records
        main.findViewById(R.id.search_layout).performClick();
        // The search screen is started for a result, so it is built here from the recorded intent
        // rather than followed.
        Intent searchIntent = shadowOf(main).getNextStartedActivityForResult().intent;
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, searchIntent).setup().get();
        ((EditText) search.findViewById(R.id.searchContent)).setText("三点");
        search.findViewById(R.id.ll_search_message).performClick();
        // Tapping the message-search row finishes the search with result code 3, and forwarding
        // that code and its result intent to the main screen is what opens the record screen.
        assertEquals(3, shadowOf(search).getResultCode());
        shadowOf(main).receiveResult(searchIntent, 3, shadowOf(search).getResultIntent());
        ConversationRecordActivity records = follow(ConversationRecordActivity.class);
        RecyclerView rv = records.findViewById(R.id.rv_record);
        // Without this layout pass the recycler has no child views and getChildAt(0) would be
        // null.
        layout(rv);
        assertEquals(1, rv.getAdapter().getItemCount());
        View row = rv.getChildAt(0);
        assertEquals("张顾问", ((TextView) row.findViewById(R.id.rc_conversation_title)).getText().toString());
        assertEquals("明天下午三点开会", ((TextView) row.findViewById(R.id.tv_message_content)).getText().toString());
        // The time must be two digits, a colon and two digits, for example 15:04; any other form
        // fails the match.
        assertTrue(((TextView) row.findViewById(R.id.tv_message_time)).getText().toString().matches("\\d\\d:\\d\\d"));
    }

    @Test
    public void contactSearchWithoutAMatchListsNone() {
        ContactListActivity contacts = openContacts(signInToMessages());
        ListView list = contacts.findViewById(R.id.swipe_target);
        waitUntil("contacts shown", () -> list.getAdapter().getCount() == 2); // header + 张顾问
        contacts.findViewById(R.id.search_layout).performClick();
        SearchActivity search = follow(SearchActivity.class);
        ((EditText) search.findViewById(R.id.searchContent)).setText("没有的人");
        // The same message-search row runs a contact search here, and the search screen is then
        // closed back into contacts with MenuJobTest.back.
        search.findViewById(R.id.ll_search_message).performClick();
        MenuJobTest.back(search, contacts);
        // A count of one means only the header row is left, so no contact matched.
        waitUntil("no contact listed", () -> list.getAdapter().getCount() == 1);
    }

    @Test
    public void aLongPressedContactOpensNoChatAndIsDeleted() {
        ContactListActivity contacts = openContacts(signInToMessages());
        ListView list = contacts.findViewById(R.id.swipe_target);
        waitUntil("contacts shown", () -> list.getAdapter().getCount() == 2);
        // The long-press listener is called directly with position 1 and id 1, the contact under
        // the header, and must return true.
        assertTrue(list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 1)); // consumed: no click follows
        ShadowDialog.getLatestDialog().findViewById(R.id.right).performClick(); // 是
        waitUntil("张顾问 no longer listed", () -> list.getAdapter().getCount() == 1);
        // The server store must keep no acquaintance row pointing at user "3", so the delete
        // reached the server and not only the list.
        assertTrue(SchoolServer.store().rows("acquaintances").stream()
                .noneMatch(a -> "3".equals(a.get("toUserId").getAsString())));
    }

    @Test
    public void organisationTreeOpensAChatWithAColleague() {
        MainActivity main = signInToMessages();
        ContactListActivity contacts = openContacts(main);
        contacts.findViewById(R.id.rl_organization).performClick();
        OrganizationActivity root = follow(OrganizationActivity.class);
        RecyclerView rv = root.findViewById(R.id.rv_organization);
        // Three rows at the root: the asserts read department fields from row 0 and a user name
        // from row 2, and row 1 is opened below as another department.
        waitUntil("the school's departments and staff", () -> rv.getAdapter().getItemCount() == 3);
        assertEquals("教学部", ((TextView) row(rv, 0).findViewById(R.id.tv_group_name)).getText().toString());
        assertEquals("2", ((TextView) row(rv, 0).findViewById(R.id.tv_num)).getText().toString());
        assertEquals("赵校长", ((TextView) row(rv, 2).findViewById(R.id.tv_user_name)).getText().toString());

        // A department row's click opens another OrganizationActivity for it, so the tree is
        // walked one screen per level.
        row(rv, 1).findViewById(R.id.rl_organization).performClick(); // 市场部
        OrganizationActivity market = follow(OrganizationActivity.class);
        RecyclerView staff = market.findViewById(R.id.rv_organization);
        waitUntil("the department's staff", () -> staff.getAdapter().getItemCount() == 1);
        assertEquals("张顾问", ((TextView) row(staff, 0).findViewById(R.id.tv_user_name)).getText().toString());
        // A staff row's click starts the IM conversation with that colleague instead of opening
        // another level.
        row(staff, 0).findViewById(R.id.rl_organization).performClick();

        ConversationActivity chat = followConversation();
        assertEquals("张顾问", ((TextView) chat.findViewById(R.id.titleBar).findViewById(R.id.tv_title)).getText().toString());
        send(chat, "你好");
        assertEquals(java.util.Collections.singletonList("你好"), shownMessages(chat));
    }

    @Test
    public void groupChatAndItsSettingsShowMembersTopAndMute() {
        MainActivity main = signInToMessages();
        ContactListActivity contacts = openContacts(main);
        contacts.findViewById(R.id.rl_groups).performClick();
        GroupListActivity groups = follow(GroupListActivity.class);
        RecyclerView rv = groups.findViewById(R.id.rv_groups);
        // Two groups are listed, and row 0 is the one opened.
        waitUntil("the user's groups", () -> rv.getAdapter().getItemCount() == 2);
        assertEquals("教学部群", ((TextView) row(rv, 0).findViewById(R.id.tv_group_name)).getText().toString());
        row(rv, 0).performClick();

        ConversationActivity chat = followConversation();
        assertEquals("教学部群", ((TextView) chat.findViewById(R.id.titleBar).findViewById(R.id.tv_title)).getText().toString());
        send(chat, "本周教研安排");
        assertEquals(java.util.Collections.singletonList("本周教研安排"), shownMessages(chat));

        ((TitleBar) chat.findViewById(R.id.titleBar)).getRightImgButton1().performClick();
        GroupSettingActivity settings = follow(GroupSettingActivity.class);
        RecyclerView members = settings.findViewById(R.id.rv_members);
        // opening the chat synced the group with its department (教学部: 王老师, 李老师)
        waitUntil("the group's members", () -> members.getAdapter().getItemCount() == 3); // head + 2
        // Row 0 of the members recycler is the header holding the group's name, count and
        // switches, so the member count of 2 leaves it out.
        View head = row(members, 0);
        assertEquals("教学部群", ((TextView) head.findViewById(R.id.tv_group_name)).getText().toString());
        assertEquals("2", ((TextView) head.findViewById(R.id.tv_member_count)).getText().toString());

        // Top and do-not-disturb are both toggled before the looper idles, so both changes are
        // checked together against the IM's stored group conversation.
        head.findViewById(R.id.sw_group_top).performClick();
        head.findViewById(R.id.sw_group_notification).performClick();
        ShadowLooper.idleMainLooper();
        Conversation group = RongIMClient.getInstance().getConversationList(Conversation.ConversationType.GROUP).get(0);
        assertTrue(group.isTop());
        assertEquals(Conversation.ConversationNotificationStatus.DO_NOT_DISTURB, group.getNotificationStatus());
        // A second tap on the top switch turns it back off, which shows that the switch toggles
        // rather than only setting.
        head.findViewById(R.id.sw_group_top).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(RongIMClient.getInstance().getConversationList(Conversation.ConversationType.GROUP).get(0).isTop());
    }

    @Test
    public void systemMessagesListAndMarkReadAndTheBadgeFollows() {
        MainActivity main = signInToMessages();
        ViewGroup container = main.findViewById(R.id.fragmentContainer);
        TextView badge = container.findViewById(R.id.tv_unread_message);
        TextView tabBadge = ((ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(MainActivity.Index.MESSAGE)
                .findViewById(R.id.navbarRed);
        // The in-tab badge and the bottom bar badge must both be shown with 2 at the same time
        // before the helper row is tapped.
        waitUntil("two unread system messages on the badges", () -> badge.isShown() && "2".equals(badge.getText().toString())
                && tabBadge.isShown() && "2".equals(tabBadge.getText().toString()));

        container.findViewById(R.id.rl_app_helper).performClick();
        // The left unread marker is hidden as soon as the helper row is tapped, before the system
        // message screen has loaded.
        assertFalse(container.findViewById(R.id.fl_unread_view_left).isShown());
        SystemMessageActivity messages = follow(SystemMessageActivity.class);
        RecyclerView rv = viewsOf(messages.findViewById(R.id.recycleEmptypage), RecyclerView.class).get(0);
        // The adapter may still be null until the screen's data arrives, so that is checked before
        // the count.
        waitUntil("the system messages", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 3);
        assertEquals("审批提醒", ((TextView) row(rv, 0).findViewById(R.id.itemNotificationTitle)).getText().toString());
        // Opening the list clears the bottom tab badge, and the server store keeps no unread
        // message for user "1".
        assertFalse(tabBadge.isShown());
        assertEquals(0, SchoolServer.store().rows("messages").stream()
                .filter(m -> "1".equals(m.get("user_id").getAsString()) && !m.get("read").getAsBoolean()).count());
    }

    @Test
    public void aDeletedSystemMessageLeavesTheList() {
        MainActivity main = signInToMessages();
        main.findViewById(R.id.fragmentContainer).findViewById(R.id.rl_app_helper).performClick();
        SystemMessageActivity messages = follow(SystemMessageActivity.class);
        RecyclerView rv = viewsOf(messages.findViewById(R.id.recycleEmptypage), RecyclerView.class).get(0);
        waitUntil("the system messages", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 3);
        row(rv, 0).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.right).performClick(); // 确认
        // The count drops to 2 straight after the confirm, with no wait, so the row leaves the
        // adapter during the click itself.
        assertEquals(2, rv.getAdapter().getItemCount());
        // The message that was first before the delete is no longer at position 0.
        assertFalse("审批提醒".equals(((TextView) row(rv, 0).findViewById(R.id.itemNotificationTitle)).getText().toString()));
    }

    @Test
    public void aStoredImTokenTheImRefusesIsReplacedByTheServers() {
        PwdLoginActivity login = launchSignedOut();
        RongTokenDao tokens = DaoSessionHelper.getDaoSession().getRongTokenDao();
        tokens.deleteAll();
        // Every stored token is deleted and a refused one is stored for user "1" before sign-in,
        // so the sign-in starts from that stored token.
        tokens.insert(new RongToken("stale-token", "1"));
        typeAndSignIn(login, PHONE, PASSWORD);
        follow(MainActivity.class);
        // Connecting as "1" shows the app did not stop at the refused token.
        waitUntil("IM connected with a new token", () -> "1".equals(RongIMClient.getInstance().getCurrentUserId()));
        List<RongToken> stored = tokens.loadAll();
        // Exactly one token is kept afterwards and it starts with "1@", which the stale value does
        // not, so the stale row was replaced rather than kept beside the new one.
        assertEquals(1, stored.size());
        assertTrue(stored.get(0).getRongToken().startsWith("1@"));
    }

    @Test
    public void recordSearchWithoutAMatchShowsTheEmptyPage() {
        MainActivity main = signInToMessages();
        main.findViewById(R.id.search_layout).performClick();
        Intent searchIntent = shadowOf(main).getNextStartedActivityForResult().intent;
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, searchIntent).setup().get();
        ((EditText) search.findViewById(R.id.searchContent)).setText("没有的话");
        search.findViewById(R.id.ll_search_message).performClick();
        // Code 3 is forwarded as in the matching search test, here without first asserting it.
        shadowOf(main).receiveResult(searchIntent, 3, shadowOf(search).getResultIntent());
        ConversationRecordActivity records = follow(ConversationRecordActivity.class);
        // With no match the recycler is hidden and the empty page is shown with its no-records
        // text.
        assertFalse(records.findViewById(R.id.rv_record).isShown());
        assertTrue(records.findViewById(R.id.emptyPage).isShown());
        assertTrue(viewsOf(records.findViewById(R.id.emptyPage), TextView.class).stream()
                .anyMatch(t -> "暂无聊天记录".equals(t.getText().toString())));
    }

    @Test
    public void anIncomingChatMessageRaisesTheTabBadgeUntilItIsRead() {
        MainActivity main = signInToMessages();
        ViewGroup container = main.findViewById(R.id.fragmentContainer);
        TextView tabBadge = ((ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(MainActivity.Index.MESSAGE)
                .findViewById(R.id.navbarRed);
        // The two unread system messages are counted first, so the later 3 is those 2 plus one
        // chat message.
        waitUntil("the system messages counted", () -> "2".equals(tabBadge.getText().toString()));

        // a colleague writes: the IM delivers it to the signed-in user
        RongIMClient.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, "3", "3",
                io.rong.message.TextMessage.obtain("王老师，家长在前台等您"));
        // The message was inserted with target "3" and sender "3", and the badge moving from 2 to
        // 3 counts that single unread message.
        waitUntil("the chat counted on the badge", () -> "3".equals(tabBadge.getText().toString()));
        ListView conversations = viewsOf(container, ListView.class).get(0);
        waitUntil("the conversation listed", () -> conversations.getAdapter().getCount() == 1);

        // Opening the only listed conversation from the tab reads it, and the badge falls back to
        // 2 once the read is counted.
        conversations.performItemClick(null, 0, 0);
        ConversationActivity chat = followConversation();
        assertEquals(java.util.Collections.singletonList("王老师，家长在前台等您"), shownMessages(chat));
        waitUntil("the chat read", () -> "2".equals(tabBadge.getText().toString()));
    }

    @Test
    public void aColleaguesConversationIsTitledWithTheNameHisMessageCarries() {
        MainActivity main = signInToMessages();
        // his app attaches his user info to what he sends, as this one does
        io.rong.message.TextMessage text = io.rong.message.TextMessage.obtain("下午的课我来代");
        // The attached user info carries id "2" and a name, with no portrait.
        text.setUserInfo(new io.rong.imlib.model.UserInfo("2", "李老师", null));
        RongIMClient.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, "2", "2", text);
        ListView conversations = viewsOf(main.findViewById(R.id.fragmentContainer), ListView.class).get(0);
        waitUntil("the conversation listed", () -> conversations.getAdapter().getCount() == 1);
        View row = conversations.getAdapter().getView(0, null, conversations);
        // The first TextView of the conversation row must show the name the message carried
        // followed by "(1)", not the bare target id "2".
        assertEquals("李老师 (1)", viewsOf(row, TextView.class).get(0).getText().toString());
    }
}
