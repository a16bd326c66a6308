/*
 * Checks the handoff from camera capture to crop in CropHelper. With the permissions already
 * granted, choosing the first dialog item should start the camera with an output uri. A successful
 * camera result should then start a crop of that same uri, with read and write grants that also
 * cover the crop's output.
 */
package com.garvalio.basecode.tool;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The photo helper: take or pick a photo, then crop it. */
@RunWith(RobolectricTestRunner.class)
public class CropHelperTest {

    @Test
    public void theCropScreenMayReadThePhotoAndWriteTheResult() {
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Granted in advance, so the helper goes ahead without asking for permissions.
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        CropHelper helper = CropHelper.newInstance().setCrop(true);
        helper.show(screen, path -> { });
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // 拍照
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri photo = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The data intent is null because the camera writes the photo to the EXTRA_OUTPUT uri
        // rather than returning it.
        helper.onActivityResult(camera.requestCode, Activity.RESULT_OK, null);

        Intent crop = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(photo, crop.getData());
        int grants = Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
        // Masked, so other flags on the intent do not affect the check.
        assertEquals(grants, crop.getFlags() & grants);
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Uri grant flags apply to an intent's data and ClipData but not to extras, so the output
        // uri must also be in ClipData for the crop screen to write to it.
        assertNotNull(crop.getClipData());
        assertEquals(output, crop.getClipData().getItemAt(0).getUri());
    }
}
