/*
 * Robolectric tests that open the launcher, the main screen's four tabs, and each listed screen
 * the way its caller opens it. The first test uses the splash screen's started intent to check
 * where the launcher leads. It then clicks each bottom tab and checks which fragment is resumed
 * and visible. The second test runs each Screen entry's start call from a plain host activity and
 * resolves the intent through the manifest. It then builds the screen through resume, steps its
 * fragment pagers, checks fragment views and destroys it. Failures are gathered rather than
 * thrown, so one run reports every broken screen. settle() stands in for the short waits the
 * screens' network calls need.
 */
package com.solrolor.hopeartsschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.data.model.response.ClassFilterResponse;
import com.solrolor.hopeartsschool.data.model.response.GetEmpDataAuthCampusResponse;
import com.solrolor.hopeartsschool.data.model.response.StudentConditionResponse;
import com.solrolor.hopeartsschool.ui.MainActivity;
import com.solrolor.hopeartsschool.ui.SplashActivity;
import com.solrolor.hopeartsschool.ui.common.activity.CommonWebActivity;
import com.solrolor.hopeartsschool.ui.enter.activity.*;
import com.solrolor.hopeartsschool.ui.homedata.avtivity.*;
import com.solrolor.hopeartsschool.ui.homedata.fragment.DataFragment;
import com.solrolor.hopeartsschool.ui.homepage.activity.*;
import com.solrolor.hopeartsschool.ui.homepage.fragment.HomePageFragment;
import com.solrolor.hopeartsschool.ui.homepage.fragment.HomeWorkListFragment;
import com.solrolor.hopeartsschool.ui.message.activity.*;
import com.solrolor.hopeartsschool.ui.message.fragment.ImFragment;
import com.solrolor.hopeartsschool.ui.mine.activity.*;
import com.solrolor.hopeartsschool.ui.mine.fragment.MineFragment;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.www.lib.app.SysConfiger;
import com.solrolor.www.lib.mvp.libactivity.AppConsoleActivity;
import com.solrolor.www.lib.mvp.libactivity.AppDebugModeActivity;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.SearchConversationResult;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** The launcher's two ways, the main screen's tabs, and every screen of the manifest opened as the app opens it. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /** A screen and how its caller opens it (the caller's startFrom with the extras it puts in). */
    record Screen(Class<? extends Activity> cls, Consumer<Activity> start) {}

    /**
     * The pool settling keeps this test's background tasks from reaching the next test's
     * application; the debug flag is reset because the last screen entry sets it.
     */
    @After
    public void tearDown() throws Exception {
        JobTest.settleBackgroundWork();
        SysConfiger.DEBUG_STATIC = false;
    }

    @Test
    public void launcherOpensSignInOrTheMainScreenWithItsFourTabs() {
        // With no stored user, the splash screen goes to password sign-in.
        assertEquals(PwdLoginActivity.class.getName(), startedFrom(SplashActivity.class).getComponent().getClassName());

        UserInfoManager.update(user());
        // Once a user is stored, the same launcher goes to the main screen instead.
        Intent main = startedFrom(SplashActivity.class);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        settle();
        ViewGroup bar = activity.findViewById(R.id.bottomBar);
        ViewGroup container = activity.findViewById(R.id.fragmentContainer);
        assertEquals(4, bar.getChildCount());
        List<Class<?>> tabs = Arrays.asList(HomePageFragment.class, DataFragment.class, ImFragment.class, MineFragment.class);
        // The walk ends back on tab 0 to check that a tab shown earlier becomes resumed and
        // visible again after the others.
        for (int tab : new int[] {0, 1, 2, 3, 0}) {
            UserInfoManager.update(user()); // a server that refuses this user's token signs it out
            bar.getChildAt(tab).performClick();
            settle();
            assertTrue("tab " + tab + " selected", bar.getChildAt(tab).isSelected());
            for (int i = 0; i < tabs.size(); i++) {
                // The tag is the one FragmentPagerAdapter gives its pages, the container id plus
                // the position, so tab 2 is found under "android:switcher:" + the container id +
                // ":2".
                Fragment f = activity.getSupportFragmentManager()
                        .findFragmentByTag("android:switcher:" + R.id.fragmentContainer + ":" + i);
                // The selected tab's fragment must exist, be the expected class, be resumed, have
                // its view inside the container, and be marked visible to the user.
                if (i == tab) {
                    assertNotNull("tab " + tab, f);
                    assertSame(tabs.get(tab), f.getClass());
                    assertTrue("tab " + tab + " resumed", f.isResumed());
                    assertSame("tab " + tab + " view in the container", container, f.getView().getParent());
                    assertTrue("tab " + tab + " shown", f.getUserVisibleHint());
                } else if (f != null) {
                    assertFalse("tab " + i + " hidden while " + tab + " shows", f.getUserVisibleHint());
                }
            }
        }
    }

    @Test
    public void everyScreenOpensAsTheAppOpensIt() {
        // The lists and beans below are the extras that the filter, campus, birthday and search
        // screens expect from their callers, each filled with one entry.
        ArrayList<ClassFilterResponse.ResultBean.GradeBean> grades = new ArrayList<>();
        grades.add(filter(new ClassFilterResponse.ResultBean.GradeBean(), "1", "一年级"));
        ArrayList<ClassFilterResponse.ResultBean.BranchBean> branches = new ArrayList<>();
        branches.add(filter(new ClassFilterResponse.ResultBean.BranchBean(), "1", "东区"));
        GetEmpDataAuthCampusResponse.ResultBean.Campus campus = new GetEmpDataAuthCampusResponse.ResultBean.Campus();
        campus.id = "1";
        campus.name = "东区";
        campus.department_name = "东区";
        // The campus has an empty, non-null child list, as its screen receives from a caller.
        campus.son = new ArrayList<>();
        StudentConditionResponse.ResultBean condition = new StudentConditionResponse.ResultBean();
        condition.goods = new ArrayList<>();
        condition.statusX = new ArrayList<>();
        condition.timecode = new ArrayList<>();
        ArrayList<SearchConversationResult> found = new ArrayList<>();
        Conversation chat = new Conversation(Conversation.ConversationType.PRIVATE, "2");
        chat.setConversationTitle("李老师");
        chat.setLatestMessage(TextMessage.obtain("明天上课"));
        chat.setSentTime(System.currentTimeMillis());
        // A single search hit wraps the private conversation built above, which gives the record
        // screen one row to show.
        found.add(new SearchConversationResult(chat, 1));
        // The bundle carries the friend extras that the chat screen reads when it is opened
        // through the chat library.
        Bundle friend = new Bundle();
        friend.putString("friend_id", "2");
        friend.putString("friend_name", "李老师");
        friend.putString("friend_avatar", "");

        // Each entry pairs a screen with the call its caller makes; the arguments are sample
        // values of the types each startFrom takes.
        List<Screen> screens = Arrays.asList(
                new Screen(PwdLoginActivity.class, a -> PwdLoginActivity.startFrom(a)),
                new Screen(VerifyPhoneActivity.class, a -> VerifyPhoneActivity.startFrom(a)),
                new Screen(ResetPwdActivity.class, a -> ResetPwdActivity.startFrom(a, "13800000001", "123456", "k1")),
                new Screen(MainActivity.class, a -> MainActivity.startFrom(a)),
                new Screen(CommonWebActivity.class, a -> CommonWebActivity.startFrom(a, "serviceAgreement", "服务协议", null)),
                new Screen(SettingsActivity.class, a -> SettingsActivity.startFrom(a)),
                new Screen(UserInfoActivity.class, a -> UserInfoActivity.startFrom(a)),
                new Screen(EditUserInfoActivity.class, a -> EditUserInfoActivity.startFrom(a, "昵称", 2, "小张")),
                new Screen(ModifyPhoneActivity.class, a -> ModifyPhoneActivity.startFrom(a)),
                new Screen(QieHuanPinPaiActivity.class, a -> QieHuanPinPaiActivity.startFrom(a)),
                new Screen(SystemMessageActivity.class, a -> SystemMessageActivity.startFrom(a)),
                new Screen(ContactListActivity.class, a -> ContactListActivity.startFrom(a)),
                new Screen(ConversationRecordActivity.class, a -> ConversationRecordActivity.startFrom(a, found)),
                new Screen(ConversationActivity.class, a -> RongIM.getInstance().startConversation(a,
                        Conversation.ConversationType.PRIVATE, "2", "李老师", friend)),
                new Screen(GroupListActivity.class, a -> GroupListActivity.startFrom(a)),
                new Screen(GroupSettingActivity.class, a -> GroupSettingActivity.startFrom(a, "1")),
                new Screen(FriendSettingActivity.class, a -> FriendSettingActivity.startFrom(a, "2")),
                new Screen(OrganizationActivity.class, a -> OrganizationActivity.startFrom(a, null, "组织架构")),
                new Screen(BiDataFilterActivity.class, a -> BiDataFilterActivity.startFrom(a, "1", "1", "本月", false, "1", "2026-12-01", "2026-12-31")),
                new Screen(BiDetailsActivity.class, a -> BiDetailsActivity.startFrom(a, "1")),
                new Screen(BuKePersonalActivity.class, a -> BuKePersonalActivity.startFrom(a)),
                new Screen(BuKeTeamActivity.class, a -> BuKeTeamActivity.startFrom(a)),
                new Screen(ClassEducationPersonalActivity.class, a -> ClassEducationPersonalActivity.startFrom(a)),
                new Screen(ClassEducationTeamActivity.class, a -> ClassEducationTeamActivity.startFrom(a)),
                new Screen(DailyCampusSelectActivity.class, a -> DailyCampusSelectActivity.startFrom(a, 2)),
                new Screen(DailyBranchCampusSelectActivity.class, a -> DailyBranchCampusSelectActivity.startFrom(a, campus, 2)),
                new Screen(MarketUserCheckActivity.class, a -> MarketUserCheckActivity.startFrom(a, 1)),
                new Screen(PersonalMarketActivity.class, a -> PersonalMarketActivity.startFrom(a, "1", DataFragment.MarketDailyType.personal.getN())),
                new Screen(TeamMarketActivity.class, a -> TeamMarketActivity.startFrom(a, "1", DataFragment.MarketDailyType.team.getN())),
                new Screen(ResourceInputActivity.class, a -> ResourceInputActivity.startFrom(a, null)),
                new Screen(ResourceManageActivity.class, a -> ResourceManageActivity.startFrom(a)),
                new Screen(ResourceListActivity.class, a -> ResourceListActivity.startFrom(a, "我的线索", "1")),
                new Screen(ResourceDetailActivity.class, a -> ResourceDetailActivity.startFrom(a, "1", "王小明")),
                new Screen(SearchActivity.class, a -> SearchActivity.startFrom(a, "王")),
                new Screen(CrmFilterActivity.class, a -> CrmFilterActivity.startFrom(a, "1", "我的线索", "1", Arrays.asList("1"), "1", "1", Arrays.asList("1"))),
                new Screen(AddConnectRecordActivity.class, a -> AddConnectRecordActivity.startFrom(a, "1")),
                new Screen(BirthdaySelectActivity.class, a -> BirthdaySelectActivity.startFrom(a, 3, condition, false, "1", "2026-01-01", "2026-12-31")),
                new Screen(CitySelectActivity.class, a -> CitySelectActivity.startFrom(a)),
                new Screen(AuditionClassActivity.class, a -> AuditionClassActivity.startFrom(a)),
                new Screen(AuditionLessonFilterActivity.class, a -> AuditionLessonFilterActivity.startFrom(a, "1", "1", "1", "2", "1", "1")),
                new Screen(SelectSchoolActivity.class, a -> SelectSchoolActivity.startFrom(a)),
                new Screen(BranchFilerActivity.class, a -> BranchFilerActivity.startFrom(a, branches)),
                new Screen(GradeFilerActivity.class, a -> GradeFilerActivity.startFrom(a, grades)),
                // no caller opens these three
                new Screen(CampusFilerActivity.class, a -> CampusFilerActivity.startFrom(a, grades)),
                new Screen(Subject1FilerActivity.class, a -> Subject1FilerActivity.startFrom(a, grades)),
                new Screen(Subject2FilerActivity.class, a -> Subject2FilerActivity.startFrom(a, grades)),
                new Screen(AttendanceActivity.class, a -> AttendanceActivity.startFrom(a, "1")),
                new Screen(DateSelectActivity.class, a -> DateSelectActivity.startFrom(a)),
                new Screen(DateSelectDialogActivity.class, a -> DateSelectDialogActivity.startFrom(a, 1)),
                new Screen(StudentAttendActivity.class, a -> StudentAttendActivity.startFrom(a, "素描", "1", "2026-12-17", "3", "1")),
                new Screen(SelectStudentActivity.class, a -> SelectStudentActivity.startFrom(a, "素描", "1", "2026-12-17", "3", "1")),
                new Screen(SwitchClassActivity.class, a -> SwitchClassActivity.startFrom(a, "1")),
                new Screen(MissedLessonListActivity.class, a -> MissedLessonListActivity.startFrom(a)),
                new Screen(MakeUpLessonDialogActivityActivity.class, a -> MakeUpLessonDialogActivityActivity.startFrom(a)),
                new Screen(MakeUpStudentFilterActivity.class, a -> MakeUpStudentFilterActivity.startFrom(a, "1", "1")),
                new Screen(MakeUpHistoryActivity.class, a -> MakeUpHistoryActivity.startFrom(a)),
                new Screen(MyStudentsActivity.class, a -> MyStudentsActivity.startFrom(a)),
                new Screen(MyStudentFilterActivity.class, a -> MyStudentFilterActivity.startFrom(a, "1", "1", "本月", false, "1", "2026-12-01", "2026-12-31")),
                new Screen(ArtCollectionActivity.class, a -> ArtCollectionActivity.startFrom(a, ArtCollectionActivity.ArtCollectionEnum.cut.getValue(), "1")),
                new Screen(ArtCommentActivity.class, a -> ArtCommentActivity.startFrom(a, ArtCollectionActivity.ArtCollectionEnum.art.getValue(), "1")),
                new Screen(ArtUploadActivity.class, a -> ArtUploadActivity.startFrom(a, ArtCollectionActivity.ArtCollectionEnum.art.getValue(), "1", 0)),
                new Screen(ClassSwitchRecordActivity.class, a -> ClassSwitchRecordActivity.startFrom(a)),
                new Screen(SwitchSchoolActivity.class, a -> SwitchSchoolActivity.startFrom(a)),
                new Screen(ReturnPremiumActivity.class, a -> ReturnPremiumActivity.startFrom(a)),
                new Screen(ReturnPremiumRecordActivity.class, a -> ReturnPremiumRecordActivity.startFrom(a)),
                new Screen(ReturnPremiumDatailsActivity.class, a -> ReturnPremiumDatailsActivity.startFrom(a, "王小明", "1", true)),
                new Screen(ReturnClassDatailsActivity.class, a -> ReturnClassDatailsActivity.startFrom(a, "王小明", "1")),
                new Screen(TerminateClassActivity.class, a -> TerminateClassActivity.startFrom(a)),
                new Screen(TerminateClassRecordActivity.class, a -> TerminateClassRecordActivity.startFrom(a)),
                new Screen(TerminateClassDatailsActivity.class, a -> TerminateClassDatailsActivity.startFrom(a, "王小明", "1", true)),
                new Screen(TerminateLessonDatailsActivity.class, a -> TerminateLessonDatailsActivity.startFrom(a, "王小明", "1")),
                new Screen(HomeWorkListActivity.class, a -> HomeWorkListActivity.startFrom(a)),
                new Screen(KeChengListActivity.class, a -> KeChengListActivity.startFrom(a)),
                new Screen(WorkLessonFilterActivity.class, a -> WorkLessonFilterActivity.startFrom(a)),
                new Screen(WorkLessonTimeFilterActivity.class, a -> WorkLessonTimeFilterActivity.startFrom(a)),
                new Screen(ReleaseWorkActivity.class, a -> ReleaseWorkActivity.startFrom(a, "1", "1", "素描")),
                new Screen(HomeWorkSelectStudentActivity.class, a -> HomeWorkSelectStudentActivity.startFrom(a, "素描", "1", "", "", "", new ArrayList<>())),
                new Screen(HomeWorkInfoActivity.class, a -> HomeWorkInfoActivity.startFrom(a, "1")),
                new Screen(HomeWorkContextActivity.class, a -> HomeWorkContextActivity.startFrom(a, "1", HomeWorkListFragment.Type.JinXing)),
                new Screen(HomeWorkDianPingActivity.class, a -> HomeWorkDianPingActivity.startFrom(a, "1", "王小明", "1", "1", HomeWorkDianPingActivity.Type.Edit)),
                new Screen(WorkPhotoViewActivity.class, a -> WorkPhotoViewActivity.startFrom(a, new ArrayList<>(Arrays.asList("http://127.0.0.1:18080/a.png")), 0)),
                new Screen(com.luck.picture.lib.PictureSelectorActivity.class, a -> PictureSelector.create(a).openGallery(PictureMimeType.ofImage()).forResult(188)),
                new Screen(AppConsoleActivity.class, a -> AppConsoleActivity.startFrom(a, "日志")),
                new Screen(AppDebugModeActivity.class, a -> { SysConfiger.DEBUG_STATIC = true; AppDebugModeActivity.start(a); }));

        // Failures are collected by screen name so that one broken screen does not stop the others
        // from being checked.
        List<String> failures = new ArrayList<>();
        for (Screen screen : screens) {
            String name = screen.cls().getSimpleName();
            try {
                // Storing the user again for each screen keeps every screen signed in, even after
                // an earlier screen signed the user out.
                UserInfoManager.update(user()); // each screen opens signed in
                // A bare Activity is enough as host: Robolectric records the intents it starts
                // instead of launching them.
                Activity host = Robolectric.buildActivity(Activity.class).setup().get();
                screen.start().accept(host);
                Intent intent = shadowOf(host).getNextStartedActivity();
                assertNotNull(name + " not started", intent);
                // Resolving through the package manager checks the screen is declared in the
                // manifest, including intents that carry no explicit class, such as the one from
                // the chat library.
                ResolveInfo declared = host.getPackageManager().resolveActivity(intent, 0);
                assertNotNull(name + " not declared in the manifest", declared);
                // The class name from the resolved entry is set on the intent, so both explicit
                // and implicit intents end up with a component that can be compared and built.
                intent.setClassName(host, declared.activityInfo.name);
                assertEquals(name, screen.cls().getName(), intent.getComponent().getClassName());
                // setup() takes the screen through create, start and resume with the caller's
                // intent, so the screen reads the same extras it would get on a device.
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen.cls(), intent).setup();
                Activity activity = controller.get();
                settle();
                // isResumed is invoked reflectively because Activity does not expose it publicly.
                assertTrue(name + " not resumed", (Boolean) ReflectionHelpers.callInstanceMethod(activity, "isResumed"));
                assertTrue(name + " layout empty", ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount() > 0);
                // Pagers are gathered from the whole decor view, so pagers nested inside layouts
                // or fragments are found too.
                List<ViewPager> pagers = new ArrayList<>();
                findPagers(activity.getWindow().getDecorView(), pagers);
                for (ViewPager pager : pagers) { // swiped page by page, as the user shows each fragment page
                    // Only fragment adapters are stepped: for any other adapter the flag is false
                    // and the page loop does not run.
                    boolean fragments = pager.getAdapter() instanceof FragmentPagerAdapter || pager.getAdapter() instanceof FragmentStatePagerAdapter;
                    for (int page = 0; fragments && page < pager.getAdapter().getCount(); page++) {
                        // Passing false switches pages without animation, so each page's fragment
                        // is created and shown before settle returns.
                        pager.setCurrentItem(page, false);
                        settle();
                    }
                }
                if (activity instanceof FragmentActivity) {
                    checkFragments(name, ((FragmentActivity) activity).getSupportFragmentManager());
                }
                // The screen is taken through pause, stop and destroy, so its teardown code runs
                // and it leaves nothing behind for the next screen.
                controller.pause().stop().destroy();
            } catch (Throwable e) {
                e.printStackTrace();
                failures.add(name + ": " + e);
            }
        }
        // The joined message lists one failing screen per line; the test passes only when none
        // failed.
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }

    /** Each fragment of the app that a screen shows (each page of its pagers) has its view. */
    private static void checkFragments(String name, FragmentManager fm) {
        // Only fragments whose class name starts with the app's or the chat library's package are
        // checked and descended into. So a chat library fragment inside an app fragment is
        // checked, while a fragment from another library is skipped along with its children.
        for (Fragment f : fm.getFragments()) {
            if (f.getClass().getName().startsWith("com.solrolor") || f.getClass().getName().startsWith("io.rong")) {
                assertNotNull(name + ": " + f.getClass().getSimpleName() + " has no view", f.getView());
                checkFragments(name, f.getChildFragmentManager());
            }
        }
    }

    /**
     * Walks the view tree depth first, adding every ViewPager it meets and still descending into
     * it, so a pager inside another pager is found as well.
     */
    private static void findPagers(View view, List<ViewPager> pagers) {
        if (view instanceof ViewPager) {
            pagers.add((ViewPager) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                findPagers(((ViewGroup) view).getChildAt(i), pagers);
            }
        }
    }

    /**
     * Builds the launcher through resume and returns the first activity it started, or null if it
     * started none.
     */
    private static Intent startedFrom(Class<? extends Activity> cls) {
        Activity launcher = Robolectric.buildActivity(cls).setup().get();
        return shadowOf(launcher).getNextStartedActivity();
    }

    /** Runs what is due on the main looper, giving the failing network calls time to come back. */
    private static void settle() {
        // Three rounds of idling with a 100 ms sleep after each, then a final idle, give
        // background replies about 300 ms to post their results to the main looper.
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A new User is built on each call, so every update stores the same signed-in staff member.
     */
    private static User user() {
        return new User("1", "e1", "m1", "校区", "张老师", "张", "13800000001", "1", "");
    }

    /**
     * The generic type keeps the bean's own subclass, so a grade or branch bean can be added
     * straight into its typed list.
     */
    private static <T extends ClassFilterResponse.ResultBean.FilterBean> T filter(T bean, String id, String name) {
        bean.id = id;
        bean.name = name;
        return bean;
    }
}
