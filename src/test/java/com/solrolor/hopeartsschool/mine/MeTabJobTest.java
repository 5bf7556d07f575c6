/*
 * Drives the me tab end to end: each test signs in through the inherited JobTest helpers and opens
 * the tab's MineFragment. It then taps through the profile, edit, phone-change, brand and settings
 * screens and checks the outcome on screen, in UserInfoManager and in the stub server's user row.
 * Screens started for a result are closed with backTo, which waits for them to finish and forwards
 * their result to the opener by hand. click idles the main looper after each press, and toastShows
 * clears the recorded toast after matching, so a later check cannot pass on an old toast.
 */
package com.solrolor.hopeartsschool.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelectorActivity;
import com.solrolor.hopeartsschool.JobTest;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.data.AppEnvironmentFactory;
import com.solrolor.hopeartsschool.students.HomeMenu;
import com.solrolor.hopeartsschool.ui.homepage.activity.MyStudentsActivity;
import com.solrolor.hopeartsschool.ui.MainActivity;
import com.solrolor.hopeartsschool.ui.enter.activity.PwdLoginActivity;
import com.solrolor.hopeartsschool.ui.mine.activity.EditUserInfoActivity;
import com.solrolor.hopeartsschool.ui.mine.activity.ModifyPhoneActivity;
import com.solrolor.hopeartsschool.ui.mine.activity.QieHuanPinPaiActivity;
import com.solrolor.hopeartsschool.ui.mine.activity.SettingsActivity;
import com.solrolor.hopeartsschool.ui.mine.activity.UserInfoActivity;
import com.solrolor.hopeartsschool.ui.mine.fragment.MineFragment;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.stub.server.SchoolServer;
import com.solrolor.stub.server.SchoolStore;
import com.solrolor.www.lib.widget.bottombar.BottomBar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/** The me tab: profile, profile edits, avatar, phone change, brand switch, settings and sign-out. */
public class MeTabJobTest extends JobTest {

    @Test
    public void profileIsShownAndAnEditIsSaved() {
        MainActivity main = signIn();
        MineFragment mine = openMeTab(main);
        JsonObject me = serverUser();
        // The tab shows the server's nickname and the account line built from its prefix and the
        // phone.
        assertEquals(me.get("nickname").getAsString(), text(mine.getView(), R.id.tv_name));
        assertEquals("账号：" + PHONE, text(mine.getView(), R.id.tv_account));

        UserInfoActivity info = openUserInfo(mine);
        assertEquals(PHONE, text(info, R.id.tv_phone));
        assertEquals(me.get("realname").getAsString(), text(info, R.id.tv_real_name));

        click(info, R.id.ll_nick_name);
        EditUserInfoActivity edit = follow(EditUserInfoActivity.class);
        ((EditText) edit.findViewById(R.id.memberInformation)).setText("新昵称");
        click(edit, R.id.tv_right_text_button);
        // The edit screen's result must reach the info screen before its fields are read.
        backTo(info, edit);

        // The new nickname must appear in four places: the info screen, the me tab, the locally
        // cached user and the server row.
        assertEquals("新昵称", text(info, R.id.tv_nick_name));
        assertEquals("新昵称", text(mine.getView(), R.id.tv_name));
        assertEquals("新昵称", UserInfoManager.getUser().getNickname());
        assertEquals("新昵称", serverUser().get("nickname").getAsString());
    }

    @Test
    public void emptyEditIsRefused() {
        UserInfoActivity info = openUserInfo(openMeTab(signIn()));
        click(info, R.id.ll_real_name);
        EditUserInfoActivity edit = follow(EditUserInfoActivity.class);
        ((EditText) edit.findViewById(R.id.memberInformation)).setText("");
        click(edit, R.id.tv_right_text_button);
        // An empty value is refused with a toast, and the edit screen stays open.
        toastShows("内容不能为空");
        assertFalse(edit.isFinishing());
    }

    @Test
    public void avatarIsPickedFromThePicturesFolderAndUploaded() throws Exception {
        // Storage and camera permissions are granted before anything opens, so the avatar flow
        // runs with that access already in place.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The public pictures folder is created and given a single PNG, so the picker's list holds
        // exactly that one entry.
        pictures.mkdirs();
        File png = new File(pictures, "head.png");
        Files.write(png.toPath(), onePixelPng());

        MineFragment mine = openMeTab(signIn());
        UserInfoActivity info = openUserInfo(mine);
        click(info, R.id.fl_header);
        // The header tap shows a popup window, taken as the latest one the application recorded.
        PopupWindow choose = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        choose.getContentView().findViewById(R.id.select_picture).performClick();
        PictureSelectorActivity picker = follow(PictureSelectorActivity.class);
        ListView list = findList(picker.getWindow().getDecorView());
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        // Picking the one entry finishes the picker at once; its result is then forwarded to the
        // info screen by hand, with the picker's own intent as the request.
        assertTrue(picker.isFinishing());
        shadowOf(info).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        String domain = AppEnvironmentFactory.getAppModel().getDomain();
        // The upload counts as done once the server's avatar starts with the app model's domain.
        waitUntil("avatar saved", () -> serverUser().get("avatar").getAsString().startsWith(domain));
        String avatar = serverUser().get("avatar").getAsString();
        assertTrue(avatar, avatar.endsWith(".png"));
        assertEquals(avatar, UserInfoManager.getUser().getAvatar());
        // the me tab shows the new one too
        Field shown = MineFragment.class.getDeclaredField("user");
        shown.setAccessible(true);
        assertEquals(avatar, ((User) shown.get(mine)).getAvatar());
        // the address gives back the picture that went to the server's OSS bucket
        try (InputStream in = new URL(avatar).openStream()) {
            assertArrayEquals(onePixelPng(), in.readAllBytes());
        }
    }

    @Test
    public void phoneIsChangedWithACode() {
        UserInfoActivity info = openUserInfo(openMeTab(signIn()));
        click(info, R.id.ll_phone);
        ModifyPhoneActivity modify = follow(ModifyPhoneActivity.class);
        // The old phone is filled in from the signed-in user.
        assertEquals(PHONE, text(modify, R.id.oldPhone));
        ((EditText) modify.findViewById(R.id.newPhone)).setText("13900000009");
        click(modify, R.id.tv_getSmscode);
        toastShows("验证码已发送");
        ((EditText) modify.findViewById(R.id.et_smscode)).setText(SchoolServer.verifyCode("13900000009"));
        click(modify, R.id.tv_confirm);
        backTo(info, modify);

        assertEquals("13900000009", text(info, R.id.tv_phone));
        assertEquals("13900000009", UserInfoManager.getUser().getPhone());
        assertEquals("13900000009", serverUser().get("phone").getAsString());
    }

    @Test
    public void phoneChangeRefusesBadInputAndAWrongCode() {
        UserInfoActivity info = openUserInfo(openMeTab(signIn()));
        click(info, R.id.ll_phone);
        ModifyPhoneActivity modify = follow(ModifyPhoneActivity.class);
        EditText phone = modify.findViewById(R.id.newPhone);
        EditText code = modify.findViewById(R.id.et_smscode);

        // The checks run in a fixed order with one toast each: no new number, a malformed number,
        // the current number, no code, then a code before any was requested; each step corrects
        // only the previous problem, so each toast also proves that the check before it passed.
        click(modify, R.id.tv_confirm);
        toastShows("请输入新手机号");
        phone.setText("139000");
        click(modify, R.id.tv_confirm);
        toastShows("手机号输入有误，请重新输入");
        phone.setText(PHONE);
        click(modify, R.id.tv_confirm);
        toastShows("新手机号不能与原手机号相同");
        phone.setText("13900000009");
        click(modify, R.id.tv_confirm);
        toastShows("请输入验证码");
        code.setText("123456");
        click(modify, R.id.tv_confirm);
        toastShows("请先获取验证码");

        click(modify, R.id.tv_getSmscode);
        toastShows("验证码已发送");
        // The typed code always differs from the issued one: "111111" if the issued code is
        // "000000", otherwise "000000".
        code.setText(SchoolServer.verifyCode("13900000009").equals("000000") ? "111111" : "000000");
        click(modify, R.id.tv_confirm);
        toastShows("验证码错误");
        // After the wrong code the screen stays open, and neither the server nor the local user
        // holds the new number.
        assertFalse(modify.isFinishing());
        assertEquals(PHONE, serverUser().get("phone").getAsString());
        assertEquals(PHONE, UserInfoManager.getUser().getPhone());
    }

    @Test
    public void switchedBrandIsKept() {
        MineFragment mine = openMeTab(signIn());
        click(mine.getView(), R.id.tv_qiehuan_pinpai);
        QieHuanPinPaiActivity brands = follow(QieHuanPinPaiActivity.class);
        RecyclerView list = laidOut(brands);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("希望美术", text(list.getChildAt(0), R.id.name));
        assertEquals("希望音乐", text(list.getChildAt(1), R.id.name));
        // Brand id "1" is current before any switch.
        assertEquals("1", UserInfoManager.getNowBrand().getId());

        // Row 1 is selected, and confirming closes the screen and makes brand "2" current.
        list.getChildAt(1).performClick();
        click(brands, R.id.btn_confirm);
        assertTrue(brands.isFinishing());
        assertEquals("2", UserInfoManager.getNowBrand().getId());

        // opened again, the second brand is the chosen one
        click(mine.getView(), R.id.tv_qiehuan_pinpai);
        RecyclerView shown = laidOut(follow(QieHuanPinPaiActivity.class));
        // On reopening, the icons are compared by the mipmap each ImageView's drawable was created
        // from: row 0 unselected, row 1 selected.
        assertEquals(R.mipmap.ic_unselect_all, iconOf(shown.getChildAt(0)));
        assertEquals(R.mipmap.ic_select_all, iconOf(shown.getChildAt(1)));
    }

    @Test
    public void signOutFromSettingsGoesBackToSignIn() {
        MineFragment mine = openMeTab(signIn());
        click(mine.getView(), R.id.tv_settings);
        SettingsActivity settings = follow(SettingsActivity.class);
        click(settings, R.id.btn_logout);
        PwdLoginActivity login = follow(PwdLoginActivity.class);
        assertNotNull(login);
        // Sign-out clears the cached user and leaves the token key as an empty string rather than
        // null.
        assertNull(UserInfoManager.getUser());
        assertEquals("", UserInfoManager.getTokenKey());
    }

    @Test
    public void theNextUserDoesNotInheritTheBrandChosenBeforeSignOut() {
        MainActivity main = signIn();
        MineFragment mine = openMeTab(main);
        click(mine.getView(), R.id.tv_qiehuan_pinpai);
        QieHuanPinPaiActivity brands = follow(QieHuanPinPaiActivity.class);
        // Brand 2 is picked and confirmed for the first account before it signs out.
        laidOut(brands).getChildAt(1).performClick();
        click(brands, R.id.btn_confirm);
        click(mine.getView(), R.id.tv_settings);
        click(follow(SettingsActivity.class), R.id.btn_logout);

        // 13800000001 has brand 1 only: his students are listed under it
        typeAndSignIn(follow(PwdLoginActivity.class), "13800000001", PASSWORD);
        HomeMenu.open(follow(MainActivity.class), "my_students");
        // The second account's current brand is "1", not the 2 chosen before sign-out, and its
        // student list loads under it.
        assertEquals("1", UserInfoManager.getNowBrand().getId());
        ListView students = follow(MyStudentsActivity.class).findViewById(R.id.lv_student);
        waitUntil("his students", () -> students.getAdapter() != null && students.getAdapter().getCount() > 0);
    }

    @Test
    public void refusedTokenSendsTheUserBackToSignIn() throws Exception {
        UserInfoActivity info = openUserInfo(openMeTab(signIn()));
        // the server forgets every token it gave out (it restarts)
        SchoolServer.start();
        // The nickname save is the first request after the restart, and it is the one refused.
        click(info, R.id.ll_nick_name);
        EditUserInfoActivity edit = follow(EditUserInfoActivity.class);
        ((EditText) edit.findViewById(R.id.memberInformation)).setText("新昵称");
        click(edit, R.id.tv_right_text_button);

        // The refusal sends the app to the sign-in screen with a toast, clears the cached user and
        // leaves the server's nickname unchanged.
        follow(PwdLoginActivity.class);
        toastShows("登录已失效，请重新登录");
        assertNull(UserInfoManager.getUser());
        assertFalse("新昵称".equals(serverUser().get("nickname").getAsString()));
    }

    // region helpers

    private static MineFragment openMeTab(MainActivity main) {
        BottomBar bar = main.findViewById(R.id.bottomBar);
        // Idling the looper after the tab press lets the tab switch finish before the fragment
        // manager is searched.
        bar.getChildAt(MainActivity.Index.MINE).performClick();
        ShadowLooper.idleMainLooper();
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return (MineFragment) f;
            }
        }
        // Fails the test when no MineFragment was added.
        throw new AssertionError("me tab not shown");
    }

    private static UserInfoActivity openUserInfo(MineFragment mine) {
        click(mine.getView(), R.id.ll_head);
        return follow(UserInfoActivity.class);
    }

    /** The screen closes and hands its result back to the one that opened it. */
    private static void backTo(Activity opener, Activity opened) {
        // Waits until the opened screen has called finish, then replays its result code and intent
        // into the opener, keyed by the opened screen's start intent, and idles so the opener's
        // handling runs.
        waitUntil(opened.getClass().getSimpleName() + " closes", opened::isFinishing);
        shadowOf(opener).receiveResult(opened.getIntent(), shadowOf(opened).getResultCode(), shadowOf(opened).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    private static JsonObject serverUser() {
        // The user row whose id field is "1" is read fresh from the stub store on each call, so
        // asserts see the server's current value.
        SchoolStore store = SchoolServer.store();
        return store.find("users", "id", "1");
    }

    private static RecyclerView laidOut(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.recycle);
        // A measure spec of 0 is UNSPECIFIED with size 0 on both axes; the layout then places the
        // list in 1000 by 2000 so it creates the row views that getChildAt returns.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    private static int iconOf(android.view.View row) {
        // Robolectric's drawable shadow records the resource id a drawable was created from, so
        // icons are compared by resource rather than by pixels.
        return shadowOf(((ImageView) row.findViewById(R.id.selector)).getDrawable()).getCreatedFromResId();
    }

    private static ListView findList(android.view.View view) {
        // Returns the first ListView in depth-first order, or null when the tree has none.
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** One press, then the screen settles (ButterKnife drops a second press before the looper has run). */
    private static void click(Activity screen, int id) {
        click(screen.getWindow().getDecorView(), id);
    }

    private static void click(android.view.View root, int id) {
        // If the id is not under root, findViewById returns null and the press throws
        // NullPointerException.
        root.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    private static String text(android.view.View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void toastShows(String text) {
        // Waits until the latest toast has exactly this text; reset then forgets it, so the next
        // toastShows needs a new toast even when the text is the same.
        waitUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
    }

    /** A 1x1 PNG, one green pixel. */
    private static byte[] onePixelPng() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Writes the PNG signature, then the header, pixel data and end chunks; the data chunk
        // holds the deflate output of the raw scanline bytes.
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[]{0, 0, 0, 1, 0, 0, 0, 1, 8, 2, 0, 0, 0});
        Deflater deflater = new Deflater();
        deflater.setInput(new byte[]{0, 0x20, (byte) 0xa0, 0x40});
        deflater.finish();
        byte[] buf = new byte[64];
        // Deflate after finish writes the stream into buf, and only the n bytes written are kept.
        int n = deflater.deflate(buf);
        chunk(out, "IDAT", java.util.Arrays.copyOf(buf, n));
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws Exception {
        // Each chunk is a four-byte big-endian length of the data alone, the ASCII type, the data,
        // then a CRC-32 over type and data, also four bytes big-endian, as the PNG format lays
        // out.
        out.write(new byte[]{(byte) (data.length >>> 24), (byte) (data.length >>> 16), (byte) (data.length >>> 8), (byte) data.length});
        byte[] t = type.getBytes("US-ASCII");
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        // getValue holds the 32-bit CRC in the low bits of a long, so the shifts take its four
        // bytes from high to low.
        long c = crc.getValue();
        out.write(new byte[]{(byte) (c >>> 24), (byte) (c >>> 16), (byte) (c >>> 8), (byte) c});
    }
    // endregion
}
