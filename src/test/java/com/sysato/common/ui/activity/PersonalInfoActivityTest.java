/*
 * Exercises the profile screen against the server: choosing an avatar from the gallery or the
 * camera, the crop request that follows, the upload and the cached copy, the sex switch, and
 * nickname editing in RenameNicknameActivity. Most tests log a fresh phone in through
 * AccountFlows.smsLogin and then call open, which waits until the mobile row shows that phone so
 * the profile has loaded before anything is tapped. The @Before step puts external storage above
 * the app's external files dir. receiveResult hands results back to the screen in place of the
 * gallery, camera and crop apps.
 */
package com.sysato.common.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.Switch;

import com.peiqifresh.icebox.R;
import com.peiqifresh.icebox.TestSupport;
import com.sysato.common.core.UserRepository;
import com.sysato.common.core.bean.MallUserInfo;
import com.sysato.common.ui.widget.Preference;
import com.sysato.common.util.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/** Personal info: avatar (gallery or camera, crop, upload), sex and nickname, saved on the server. */
@RunWith(RobolectricTestRunner.class)
public class PersonalInfoActivityTest {
    /**
     * The standard eight-byte PNG signature followed by four arbitrary bytes. The cached avatar is
     * compared byte for byte against this array.
     */
    private static final byte[] IMAGE = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3, 4};

    /** As on a device, the app's external files dir lies inside external storage (FileProvider's external-path). */
    @Before
    public void deviceStorageLayout() {
        // The path must contain "/Android/data/", or indexOf returns -1 and substring throws.
        // Example: "/x/Android/data/app/files" gives external storage "/x".
        String files = RuntimeEnvironment.getApplication().getExternalFilesDir(null).getPath();
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(files.substring(0, files.indexOf("/Android/data/"))));
    }

    private static MallUserInfo profile() {
        // Blocks for the first value the repository's user-info stream emits, which is the profile
        // as it stands at that moment.
        return TestSupport.repository().getUserInfo().blockingFirst();
    }

    private static PersonalInfoActivity open(String phone) {
        PersonalInfoActivity a = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        Preference mobile = a.findViewById(R.id.pr_mobile);
        // The mobile row shows the phone only once the profile has arrived, so returning here
        // means the screen is loaded.
        TestSupport.until(() -> phone.equals(mobile.getDesc()), 15000);
        return a;
    }

    private static void chooseInDialog(int button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Asserting that the dialog is showing keeps a stale dialog from being clicked without
        // notice.
        assertTrue(dialog.isShowing());
        dialog.findViewById(button).performClick();
    }

    private static void write(String path, byte[] data) throws IOException {
        // mkdirs creates any missing parent directories, and try-with-resources closes the stream
        // even when write fails.
        new File(path).getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(data);
        }
    }

    /** Picks a picture from the gallery for the avatar; returns the crop request that follows. */
    private static Intent cropOfGalleryPick(PersonalInfoActivity a) throws IOException {
        a.findViewById(R.id.fl_avatar).performClick();
        chooseInDialog(R.id.bt_choose_from_gallery);
        // The gallery choice must start an ACTION_GET_CONTENT request for a result. The answer
        // given back is a file Uri to a picture written into external storage.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File picked = new File(Environment.getExternalStorageDirectory(), "picked.png");
        write(picked.getPath(), IMAGE);
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The screen answers the picked picture by starting the crop action on it.
        Intent crop = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        return crop;
    }

    @Test
    public void avatarFromGalleryIsCroppedUploadedAndShown() throws Exception {
        String phone = AccountFlows.freshPhone();
        UserRepository repo = AccountFlows.smsLogin(phone);
        PersonalInfoActivity a = open(phone);
        AccountFlows.started();

        // the crop app writes its result where the screen asked
        Intent crop = cropOfGalleryPick(a);
        // EXTRA_OUTPUT is where the crop app is told to write, so the test writes IMAGE there
        // before returning OK.
        Uri out = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        write(out.getPath(), IMAGE);
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK, new Intent().setData(out));

        TestSupport.until(() -> "更新头像成功".equals(ShadowToast.getTextOfLatestToast()), 15000);
        String pic = profile().getPic();
        assertNotNull(pic);
        // The cached avatar's path is derived from the account, so it sits at the same place
        // across logins.
        File cached = new File(AppUtils.getCacheFilePath(repo.getAccount()));
        assertArrayEquals(IMAGE, Files.readAllBytes(cached.toPath()));

        // the next login fetches the uploaded avatar into the same place
        assertTrue(cached.delete());
        AccountFlows.smsLogin(phone);
        // The avatar stored at login equals the pic that the server profile reported after the
        // upload.
        assertEquals(pic, repo.getSavedUserInfo().getAvatar());
        assertArrayEquals(IMAGE, Files.readAllBytes(cached.toPath()));
    }

    @Test
    public void cropResultWithoutDataStillUploadsTheCroppedFile() throws Exception {
        String phone = AccountFlows.freshPhone();
        UserRepository repo = AccountFlows.smsLogin(phone);
        PersonalInfoActivity a = open(phone);
        AccountFlows.started();

        // some crop apps write the file and answer OK without a result intent
        Intent crop = cropOfGalleryPick(a);
        write(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath(), IMAGE);
        // A null result intent: the screen must fall back to the EXTRA_OUTPUT file it asked the
        // crop app to write.
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK, null);

        TestSupport.until(() -> "更新头像成功".equals(ShadowToast.getTextOfLatestToast()), 15000);
        assertNotNull(profile().getPic());
        assertArrayEquals(IMAGE, Files.readAllBytes(Paths.get(AppUtils.getCacheFilePath(repo.getAccount()))));
    }

    @Test
    public void cameraPictureGoesToCrop() {
        String phone = AccountFlows.freshPhone();
        AccountFlows.smsLogin(phone);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        PersonalInfoActivity a = open(phone);
        a.findViewById(R.id.fl_avatar).performClick();
        chooseInDialog(R.id.bt_take_picture);
        TestSupport.idle(100);
        Intent capture = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The camera is told where to save the shot. Since the camera result carries no data, the
        // crop must take that same Uri, as the assertEquals below checks.
        Uri shot = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        shadowOf(a).receiveResult(capture, Activity.RESULT_OK, null);
        Intent crop = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(shot, crop.getData());
    }

    @Test
    public void sexSwitchAndNicknameAreSaved() {
        String phone = AccountFlows.freshPhone();
        UserRepository repo = AccountFlows.smsLogin(phone);
        PersonalInfoActivity a = open(phone);
        Switch sex = a.findViewById(R.id.sex_switch);
        assertTrue(sex.isChecked()); // a new user is "M"

        sex.performClick();
        // Unchecking the switch means "F". The change goes through the server, so the test waits
        // for the fetched profile to show it.
        TestSupport.until(() -> "F".equals(profile().getSex()), 15000);
        assertFalse(sex.isChecked());

        a.findViewById(R.id.pr_nickname).performClick();
        Intent rename = shadowOf(a).getNextStartedActivityForResult().intent;
        // The rename screen receives the current nickname in the "nickname" extra.
        assertEquals(profile().getNickName(), rename.getStringExtra("nickname"));
        RenameNicknameActivity r = Robolectric.buildActivity(RenameNicknameActivity.class, rename).setup().get();
        ((EditText) r.findViewById(R.id.et_nickname)).setText("  新昵称 ");
        r.findViewById(R.id.toolbar_action_button).performClick();
        assertTrue(r.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(r).getResultCode());
        // Hands the rename screen's own result intent back to the profile screen, as the system
        // would.
        shadowOf(a).receiveResult(rename, Activity.RESULT_OK, shadowOf(r).getResultIntent());

        Preference nickname = a.findViewById(R.id.pr_nickname);
        TestSupport.until(() -> "新昵称".equals(nickname.getDesc()), 15000);
        // A new nickname has to reach three places: the server profile, the saved user info and
        // the auth info.
        assertEquals("新昵称", profile().getNickName());
        assertEquals("新昵称", repo.getSavedUserInfo().getNickname());
        assertEquals("新昵称", repo.getUserAuthInfo().getNickName());
    }

    @Test
    public void showingTheLoadedSexSendsNoChange() {
        String phone = AccountFlows.freshPhone();
        AccountFlows.smsLogin(phone);
        PersonalInfoActivity a = open(phone);
        Switch sex = a.findViewById(R.id.sex_switch);
        // the profile ("M") turns the switch on; that is no tap, so no save runs and the switch stays tappable
        assertTrue(sex.isChecked());
        // The switch stays clickable only while no sex save is in progress, so a clickable switch
        // shows that loading the profile started no save.
        assertTrue("opening the screen started a sex save, which locks the switch", sex.isClickable());
    }

    @Test
    public void renameRefusesEmptyNameAndAsksBeforeDiscarding() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RenameNicknameActivity.class).putExtra("nickname", "Tom");
        RenameNicknameActivity r = Robolectric.buildActivity(RenameNicknameActivity.class, intent).setup().get();
        EditText edit = r.findViewById(R.id.et_nickname);
        // Whitespace alone counts as empty, so the rename is refused and the screen stays open.
        edit.setText("   ");
        r.findViewById(R.id.toolbar_action_button).performClick();
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(r.isFinishing());

        // "Tom " trims to the unchanged "Tom", so the screen finishes with RESULT_CANCELED and
        // returns no new name.
        edit.setText("Tom ");
        r.findViewById(R.id.toolbar_action_button).performClick();
        assertTrue(r.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(r).getResultCode());

        RenameNicknameActivity r2 = Robolectric.buildActivity(RenameNicknameActivity.class, intent).setup().get();
        ((EditText) r2.findViewById(R.id.et_nickname)).setText("Jerry");
        // With an unsaved edit, back shows a discard dialog instead of finishing. Only its
        // positive button closes the screen.
        r2.onBackPressed();
        assertFalse(r2.isFinishing());
        Dialog discard = ShadowDialog.getLatestDialog();
        discard.findViewById(R.id.bt_positive).performClick();
        assertTrue(r2.isFinishing());
    }
}
