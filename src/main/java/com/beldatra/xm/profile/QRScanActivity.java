/*
 * Returns a decoded code to the caller as the activity result. The code comes from a live camera
 * read or from a gallery picture. A CaptureManager runs the camera path, and the activity forwards
 * its lifecycle, state-saving and permission callbacks to it. The gallery path decodes the picked
 * image here with ZXing and returns the same result extras the camera path uses.
 */
package com.beldatra.xm.profile;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.client.android.Intents;
import com.google.zxing.common.HybridBinarizer;
import com.journeyapps.barcodescanner.CaptureManager;
import com.tencent.qcloud.tuicore.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuicore.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.beldatra.xm.R;
import com.beldatra.xm.databinding.ActivityQrscanBinding;

import java.io.InputStream;

/**
 * IntentIntegrator 启动的扫码页: 相机扫码, 或从相册选图识别
 */
public class QRScanActivity extends BaseLightActivity {
    /**
     * Request code for the gallery pick. onActivityResult ignores results that carry any other
     * code.
     */
    private static final int REQUEST_ALBUM = 1;

    private ActivityQrscanBinding binding;
    /**
     * Created in onCreate; every forwarding method below relies on it being set.
     */
    private CaptureManager captureManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityQrscanBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.qrcodeTitleBar.setTitle(getString(R.string.app_scan_title), ITitleBarLayout.Position.MIDDLE);
        binding.qrcodeTitleBar.getRightIcon().setVisibility(View.GONE);
        binding.qrcodeTitleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, REQUEST_ALBUM);
            }
        });

        captureManager = new CaptureManager(this, binding.dbvCustom);
        // Takes the scan options from the launching intent and restores any saved state. decode()
        // then starts waiting for a single camera read.
        captureManager.initializeFromIntent(getIntent(), savedInstanceState);
        captureManager.decode();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result for another request, does nothing, and the camera scan
        // keeps running.
        if (requestCode != REQUEST_ALBUM || resultCode != RESULT_OK) {
            return;
        }
        // Try-with-resources closes the stream once the bitmap has been read.
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // One ARGB int per pixel: a 1080×1920 photo needs 2,073,600 ints, about 8 MB.
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            // The pixels are turned into luminance, HybridBinarizer makes them black and white,
            // and MultiFormatReader tries each format it supports. It throws when it finds no
            // code.
            Result result = new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))));
            // the same extras CaptureManager returns for a camera scan
            Intent intent = new Intent(Intents.Scan.ACTION)
                    .putExtra(Intents.Scan.RESULT, result.getText())
                    .putExtra(Intents.Scan.RESULT_FORMAT, result.getBarcodeFormat().toString());
            setResult(RESULT_OK, intent);
            finish();
        } catch (Exception e) {
            // Any failure on the way only shows this toast and leaves the screen open for another
            // try. Examples are a file that can't be read or decoded, or an image that holds no
            // code.
            ToastUtil.toastShortMessage(getString(R.string.app_scan_no_code));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera preview follows the activity's resume and pause through these forwards.
        captureManager.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        captureManager.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        captureManager.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        captureManager.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        captureManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
