/*
 * Lets the user take a photo or pick one from the gallery, optionally crop it, and reports the
 * resulting path to an OnFinishListener. show checks permissions and offers a two-item dialog, and
 * onClick launches the camera or the picker with its own request code. The host Activity must
 * forward onActivityResult to the same instance, which getInstance returns; it dispatches on the
 * request code for OK results only. The camera and the Android N+ crop write into the file from
 * getFile. Older crops return a bitmap that bitmapToFile saves there. mSavePath and mSaveName are
 * filled once and then reused, so every step and the reported path resolve to the same file.
 */
package com.garvalio.basecode.tool;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 裁剪工具
 */
public class CropHelper implements DialogInterface.OnClickListener {
    private static CropHelper mInstance;
    /**
     * If PermissionHelper.check returns false, no dialog appears and the listener is never called.
     */
    static final private String[] PERMISSIONS_CROP = {  //裁剪权限
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * onActivityResult handles only these three codes; other results are ignored.
     */
    private static final int REQUEST_TAKE_PHOTO = 5001;    //拍照
    private static final int REQUEST_PIC_SELECT = 5002;    //从相册中选择
    private static final int REQUEST_CROP_PICTURE = 5003;  //裁剪
    /**
     * Used in place of a crop width or height that is zero or negative.
     */
    private final int CROP_SIZE = 50;           //默认裁剪大小
    private final int COMPRESS_SIZE = 1024;     //压缩大小

    private String mSavePath;                   //保存路径
    private String mSaveName;                   //保存名字
    private boolean isCrop = false;             //是否裁剪
    private int mCropWidth = CROP_SIZE;         //裁剪大小
    private int mCropHeight = CROP_SIZE;
    private Context mContext;
    private OnFinishListener mListener;

    /**
     * 实例化
     */
    public static CropHelper newInstance() {
        // Replaces the shared object, dropping the path, name, crop settings and listener set on
        // the previous one.
        mInstance = new CropHelper();
        return mInstance;
    }

    /**
     * 获取实例
     */
    public static CropHelper getInstance() {
        if (mInstance == null) {
            mInstance = new CropHelper();
        }

        return mInstance;
    }

    /**
     * 注释: 照片保存路径
     */
    public CropHelper setSavePath(String savePath) {
        mSavePath = savePath;
        return this;
    }

    /**
     * 注释: 照片保存名字
     */
    public CropHelper setSaveName(String saveName) {
        mSaveName = saveName;
        return this;
    }

    /**
     * 是否需要裁剪
     */
    public CropHelper setCrop(boolean isCrop) {
        this.isCrop = isCrop;
        return this;
    }

    /**
     * 注释: 裁剪大小
     */
    public CropHelper setCropSize(int width, int height) {
        mCropWidth = width;
        mCropHeight = height;
        return this;
    }

    /**
     * 注释:弹出对话框
     */
    public void show(Context context, OnFinishListener listener) {
        mContext = context;
        mListener = listener;

        if (!PermissionHelper.check(context, "相机及存储", PERMISSIONS_CROP)) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Item order must match onClick: index 0 is the camera, index 1 the gallery.
        builder.setItems(new String[]{"拍照", "相册"}, this);
        builder.show();
    }

    /**
     * 注释:监听对话框点击事件
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0: //拍照
                takePhoto(mContext);
                break;

            case 1: //相册
                selectPicture(mContext);
                break;
        }

        // Any other index launches nothing and just closes the dialog.
        dialog.dismiss();
    }

    /**
     * 页面回调
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results end the flow without calling the listener.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_TAKE_PHOTO:
                    takePhotoResult();
                    break;
                case REQUEST_PIC_SELECT:
                    selectPictureResult(data);
                    break;
                case REQUEST_CROP_PICTURE:
                    cropResult(data);
                    break;
            }
        }
    }

    /**
     * 注释:拍照
     */
    private void takePhoto(Context context) {
        // The camera app writes the photo into this file through the URI from FileProvider7.
        Uri uri = FileProvider7.getUriForFile(context, getFile(context));

        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);

        // With a non-Activity context the camera starts without a result, so onActivityResult and
        // the listener are never reached.
        if (context instanceof Activity) {
            ActivityCompat.startActivityForResult((Activity) context, intent, REQUEST_TAKE_PHOTO, null);
        } else {
            ContextCompat.startActivity(context, intent, null);
        }
    }

    /**
     * 获取文件
     */
    private File getFile(Context context) {
        //获取目录
        if (TextUtils.isEmpty(mSavePath)) {
            // Defaults to the app's external cache directory.
            mSavePath = context.getExternalCacheDir().getPath();
        }

        //获取名字
        if (TextUtils.isEmpty(mSaveName)) {
            // For example "123456.jpg" from the uptime; once set, the name is kept so later calls
            // return the same file.
            mSaveName = SystemClock.uptimeMillis() + ".jpg";
        }

        //创建文件夹路
        File photoFile = new File(mSavePath + File.separator + mSaveName);
        // Only the parent directories are created; the file itself is left for the camera, crop
        // app or bitmapToFile to write.
        if (!photoFile.exists()) {
            //noinspection ResultOfMethodCallIgnored
            photoFile.getParentFile().mkdirs();
        }

        return photoFile;
    }

    /**
     * 注释:拍照结果回调
     */
    private void takePhotoResult() {
        // Rebuilds the same path takePhoto used, which relies on the stored path and name.
        File file = getFile(mContext);
        Uri uri = FileProvider7.getUriForFile(mContext, file);

        if (isCrop) {
            // When cropping, the photo file serves as the crop input, and on Android N+ also as
            // its output.
            crop(uri);
        } else {
            if (mListener != null) {
                mListener.onFinish(file.getAbsolutePath());
            }
        }
    }

    /**
     * 注释:从相册中选择
     */
    private void selectPicture(Context context) {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        //给定选取的数据源和数据类型
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");

        if (context instanceof Activity) {
            ActivityCompat.startActivityForResult((Activity) context, intent, REQUEST_PIC_SELECT, null);
        } else {
            ContextCompat.startActivity(context, intent, null);
        }
    }

    /**
     * 注释:相册回调
     */
    private void selectPictureResult(Intent data) {
        if (data == null) {
            return;
        }

        Uri uri = data.getData();
        if (isCrop) {
            crop(uri);
        } else {
            if (mListener != null) {
                // The gallery URI is converted to a file path before it is reported.
                String path = PictureHelper.getPathFromUri(mContext, uri);
                mListener.onFinish(path);
            }
        }
    }

    /**
     * 注释:打开裁剪界面
     */
    private void crop(Uri uri) {
        // For example setCropSize(0, 80) crops at 50x80.
        mCropWidth = (mCropWidth <= 0 ? CROP_SIZE : mCropWidth);
        mCropHeight = (mCropHeight <= 0 ? CROP_SIZE : mCropHeight);

        // From Android N the crop writes to a file through granted URIs; earlier versions return
        // the bitmap in the result intent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            cropBigPhoto(mContext, uri);
        } else {
            cropSmallPhoto(mContext, uri);
        }
    }

    /**
     * 注释:裁剪结果回调
     */
    private void cropResult(Intent data) {
        if (data != null) {
            Bundle extras = data.getExtras();
            if (extras != null) {
                // Only the pre-N crop, which asks for return-data, fills this extra; on N+ the
                // crop app has already written the file.
                Bitmap bitmap = extras.getParcelable("data");

                if (bitmap != null) {
                    bitmapToFile(bitmap, getFile(mContext));
                }
            }
        }

        if (mListener != null) {
            // The path is built from the stored fields and reported even when no bitmap came back.
            mListener.onFinish(mSavePath + File.separator + mSaveName);
        }
    }

    /**
     * Android 7.0以前裁剪
     */
    private void cropSmallPhoto(Context context, Uri uri) {
        Intent intent = new Intent();
        intent.setAction("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 9998);
        // Integer arithmetic: a 300x200 crop gives 9999 * 200 / 300 = 6666.
        int aspectY = 9999 * mCropHeight / mCropWidth;
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("outputX", mCropWidth);
        intent.putExtra("outputY", mCropHeight);
        // Asks the crop app to return the result as a bitmap, which cropResult reads from the
        // "data" extra.
        intent.putExtra("return-data", true);

        if (context instanceof Activity) {
            ActivityCompat.startActivityForResult((Activity) context, intent, REQUEST_CROP_PICTURE, null);
        } else {
            ContextCompat.startActivity(context, intent, null);
        }
    }

    /**
     * Android 7.0以后裁剪
     */
    private void cropBigPhoto(Context context, Uri uri) {
        File file = getFile(context);
        // The output target is the same stored file that cropResult later reports.
        Uri targetUri = FileProvider7.getUriForFile(context, file);

        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 9998);
        int aspectY = 9999 * mCropHeight / mCropWidth;
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("outputX", mCropWidth);
        intent.putExtra("outputY", mCropHeight);

        intent.putExtra(MediaStore.EXTRA_OUTPUT, targetUri);
        // The crop app may read the source and write the output; the output is granted through
        // the clip data, as extras carry no grant.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setClipData(ClipData.newRawUri(MediaStore.EXTRA_OUTPUT, targetUri));
        // Passes the format name "JPEG" as the requested output encoding.
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        // The result is taken from the output file rather than from the intent.
        intent.putExtra("return-data", false);

        if (context instanceof Activity) {
            ActivityCompat.startActivityForResult((Activity) context, intent, REQUEST_CROP_PICTURE, null);
        } else {
            ContextCompat.startActivity(context, intent, null);
        }
    }

    /**
     * bitmap转file并释放内存
     */
    private void bitmapToFile(Bitmap bitmap, File file) {
        FileOutputStream fos = null;
        try {
            // The old file is deleted, and getFile then yields that same path again to write the
            // new JPEG.
            FileHelper.deleteFile(file.getAbsolutePath());

            File resultFile = getFile(mContext);
            fos = new FileOutputStream(resultFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    // The stream is flushed and closed in finally, and the bitmap is recycled
                    // whether or not the write succeeded.
                    fos.flush();
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            bitmap.recycle();
        }
    }

    /**
     * 裁剪回调接口
     */
    public interface OnFinishListener {
        /**
         * Receives an absolute file path from the camera or crop flow, or the path resolved from
         * the gallery URI.
         */
        void onFinish(String path);
    }
}
