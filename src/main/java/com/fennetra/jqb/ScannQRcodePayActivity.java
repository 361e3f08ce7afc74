/*
 * Scans a QR code with the camera and turns a matching code into the start of a payment. onResume
 * registers this activity as the scan handler and uses the ringer mode to decide whether a beep is
 * loaded and played. handleResult beeps and vibrates, checks the code's host, and copies the s and
 * m query values into JqbApplication.stationId and memNo. It then opens either the login
 * screen or the pay screen, depending on login state. Any exception while parsing shows an error
 * toast and restarts scanning.
 */
package com.fennetra.jqb;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.fennetra.jqb.app.JqbApplication;
import com.fennetra.jqb.base.BaseActivity;
import com.fennetra.jqb.pay.JqbPayActivity;

import com.google.zxing.Result;

import java.io.IOException;

import me.dm7.barcodescanner.core.ViewFinderView;
import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class ScannQRcodePayActivity extends BaseActivity  implements ZXingScannerView.ResultHandler{

    private ZXingScannerView scannerView;

    /**
     * Kept in one field so every MediaPlayer made by prepareBeep gets the same completion
     * listener.
     */
    private final MediaPlayer.OnCompletionListener completionListener = new BeepCompletionListener(this);
    private MediaPlayer beepPlayer;
    private boolean beepEnabled;
    private boolean vibrateEnabled;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scannerView=new CustomScannerView(this,this);
        setContentView(scannerView);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {

    }

    private void showErrorAndRescan(String message){
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        scannerView.startCamera();
    }

    @Override
    public void onPause() {
        super.onPause();
        scannerView.stopCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        scannerView.setResultHandler(this);
        scannerView.startCamera();

        // The beep is used only in normal ringer mode; in silent and vibrate modes beepEnabled
        // stays false, so prepareBeep creates no player.
        beepEnabled = true;
        AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            beepEnabled = false;
        }
        // Runs on every resume but builds a player only while beepPlayer is null, so a player made
        // earlier is reused.
        prepareBeep();
        vibrateEnabled = true;
    }

    /**
     * 二维码扫描结果处理
     */
    @Override
    public void handleResult(Result result) {

        playBeepAndVibrate();

        // 如果扫码出错，则重新扫码
        if ("".equals(result.getText())) {
            showErrorAndRescan(getResources().getString(R.string.scan_fail));
            return;
        }

        String qrStr = result.getText();

        // Both globals are cleared before parsing, so values from an earlier scan cannot carry
        // over. Any exception in this block is reported as invalid_qrcode and followed by a
        // rescan.
        try {

            // 清空全局变量内容
            JqbApplication.stationId = "";
            JqbApplication.memNo = "";

            // 解析二维码信息
            String host = Uri.parse(qrStr).getHost();
            // A string with no scheme or host parses to a null host; that case and any other host
            // throw, and the catch below handles them.
            if(host == null || !"www.scanpay.example".equalsIgnoreCase(host)){
                throw new RuntimeException("redoScan");
            }

            JqbApplication.getInstance().loadUser().getId();

            // Takes everything after the first "?"; with no "?", indexOf gives -1 and the whole
            // string is parsed. For example, "...?s=abc&m=xyz" sets stationId to "abc" and
            // memNo to "xyz". A pair such as "s=" splits to one element and is skipped.
            String strParam = qrStr.substring(qrStr.indexOf("?")+1);
            String[] params = strParam.split("&");
            for (int i = 0; i < params.length; i++) {
                String[] arr = params[i].split("=");
                if (arr != null && arr.length > 1) {
                    if ("s".equals(arr[0])) {
                        JqbApplication.stationId = arr[1];
                    }
                    if ("m".equals(arr[0])) {
                        JqbApplication.memNo = arr[1];
                    }
                }
            }

            // A screen is opened only when both values were found; otherwise the code is reported
            // as invalid and scanning restarts.
            if(!"".equals(JqbApplication.stationId) && !"".equals(JqbApplication.memNo)){

                // 登录判断
                if(!JqbApplication.getInstance().isLoggedIn()) {// 未登录
                    Intent intent = new Intent(this,LoginActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("showindex","0");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                else {// 已登录
                    startActivity(new Intent(this,JqbPayActivity.class));
                }
            }
            else {
                showErrorAndRescan(getResources().getString(R.string.invalid_qrcode));
            }
        }
        catch(Exception e) {
            showErrorAndRescan(getResources().getString(R.string.invalid_qrcode));
        }
    }

    /**
     * If the sound file cannot be loaded, beepPlayer is left null and playBeepAndVibrate skips the
     * beep. The volume is set to 0.1 on both channels.
     */
    private void prepareBeep(){
        if(beepEnabled && this.beepPlayer == null) {
            this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
            this.beepPlayer = new MediaPlayer();
            this.beepPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            this.beepPlayer.setOnCompletionListener(completionListener);
            AssetFileDescriptor file = this.getResources().openRawResourceFd(R.raw.beep);

            try {
                beepPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                file.close();
                this.beepPlayer.setVolume(0.1F, 0.1F);
                this.beepPlayer.prepare();
            }catch (IOException e) {
                this.beepPlayer = null;
            }
        }
    }

    private void playBeepAndVibrate(){

        if(this.beepEnabled && this.beepPlayer != null) {
            this.beepPlayer.start();
        }

        // vibrateEnabled is set to true on every resume, so each result vibrates for 200 ms.
        if(this.vibrateEnabled) {
            Vibrator vibrator = (Vibrator)this.getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(200L);
        }
    }

        @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home button finishes the activity, and the event is still passed on to the
            // superclass.
            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /*
     * Paints the scanner overlay: a mask around the framing rectangle, green corner brackets, a
     * scan-line image that slides down the frame, and a help text centred under it. Sizes are set once
     * in initStyles from the display density and a 15 sp text size. onDraw reads the framing rectangle
     * on each pass and narrows it once on the first draw. It ends by scheduling a redraw of just the
     * frame area 10 ms later, which keeps the line moving. The Paint and density are static, so all
     * instances share them and each constructor overwrites density.
     */
    public static class CustomViewFinderView extends ViewFinderView {
        /**
         * Read once when the class is loaded, so the application context must already exist by then.
         */
        public static final String helpText = JqbApplication.getAppContext().getResources().getString(R.string.scan_help_info);
        /**
         * Static and shared; onDraw changes its colour and alpha on each pass, so every drawing step
         * sets the colour it needs first.
         */
        public static final Paint paint = new Paint();
        private static float density;
        boolean initialized;
        private int scanLineY;
        private int frameBottom;
        private int cornerLength;
        private int frameColor;
        private int maskColor;
        private Bitmap frameBitmap;
        float textSize = 0;
        // 首次绘制时左右各内缩一次扫描框
        boolean insetPending = true;

        public CustomViewFinderView(Context context) {
            super(context);
            this.density = context.getResources().getDisplayMetrics().density;
            initStyles();
        }

        public CustomViewFinderView(Context context, AttributeSet attrs) {
            super(context, attrs);
            this.density = context.getResources().getDisplayMetrics().density;
            initStyles();
        }

        private void initStyles() {
            // Corner bar length in pixels; for example, 40 at density 2.0.
            cornerLength = (int) (20 * density);

            paint.setColor(Color.WHITE);
            paint.setAntiAlias(true);

            // 15 sp converted to pixels for the current display, so the help text scales with the
            // user's font size setting.
            textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics());
            paint.setTextSize(textSize);

            Resources resources = getResources();
            maskColor = resources.getColor(R.color.viewfinder_mask);
            frameColor = resources.getColor(R.color.result_view);
        }

        /**
         * Centres the text under the frame. With left 100, right 500 and a text width of 200, x is 100
         * + 200 - 100 = 200, and y is the frame bottom plus the text size plus 10.
         */
        private void drawHelpText(Canvas canvas) {
            Rect framingRect = getFramingRect();
            float y,x;
            int  spacingVertical = 10;
            if(framingRect != null) {
                y = framingRect.bottom + paint.getTextSize()+spacingVertical;
                x = framingRect.left + (framingRect.right - framingRect.left) / 2 - paint.measureText(helpText) / 2;
            }else {
                y = spacingVertical;
                x = canvas.getHeight() - paint.getTextSize() - spacingVertical;
            }
            canvas.drawText(helpText, x, y, paint);
        }


        @Override
        public void drawViewFinderMask(Canvas canvas) {

        }

        @Override
        public void drawViewFinderBorder(Canvas canvas) {

        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);

            Rect framingRect = getFramingRect();
            if(framingRect == null) {
                return;
            }

            // On the first draw that has a frame, the scan line starts at the frame top.
            if (!initialized) {
                initialized = true;
                scanLineY = framingRect.top;
                frameBottom = framingRect.bottom;
            }

            // Narrows the frame by 80 px on each side; for example, 100..500 becomes 180..420.
            // Clearing the flag stops this subtraction from running again on later draws.
            if (insetPending) {
                int inset = 80;
                framingRect.left = framingRect.left + inset;
                framingRect.right = framingRect.right -inset;
                insetPending = false;
            }

            int width = canvas.getWidth();
            int height = canvas.getHeight();

            // Uses the mask colour normally, and frameColor only while a result bitmap is present.
            paint.setColor(frameBitmap != null ? frameColor : maskColor);

            // Four strips cover everything outside the frame: above, left, right and below. The +1
            // keeps the right and bottom strips off the frame's own edge pixels.
            canvas.drawRect(0, 0, width, framingRect.top, paint);
            canvas.drawRect(0, framingRect.top, framingRect.left, framingRect.bottom + 1, paint);
            canvas.drawRect(framingRect.right + 1, framingRect.top, width, framingRect.bottom + 1, paint);
            canvas.drawRect(0, framingRect.bottom + 1, width, height, paint);

            if (frameBitmap != null) {
                // Draw the opaque result bitmap over the scanning rectangle
                paint.setAlpha(255);
                canvas.drawBitmap(frameBitmap, framingRect.left, framingRect.top, paint);
            } else {

                // Green is set after the mask so the corners and the line are not drawn in the mask
                // colour. Each corner is two bars, cornerLength long and 10 px thick.
                paint.setColor(Color.GREEN);
                // Draw frame rect, Top-Left, Top-Right, Bottom-Left, Bottom-Right
                int spacing = 10;
                // Top-Left
                canvas.drawRect(framingRect.left, framingRect.top, framingRect.left + cornerLength, framingRect.top + spacing, paint);
                canvas.drawRect(framingRect.left, framingRect.top, framingRect.left + spacing, framingRect.top + cornerLength, paint);
                // Top-Right
                canvas.drawRect(framingRect.right - cornerLength, framingRect.top, framingRect.right, framingRect.top + spacing, paint);
                canvas.drawRect(framingRect.right - spacing, framingRect.top, framingRect.right, framingRect.top + cornerLength, paint);
                // Bottom-Left
                canvas.drawRect(framingRect.left, framingRect.bottom - spacing, framingRect.left + cornerLength, framingRect.bottom, paint);
                canvas.drawRect(framingRect.left, framingRect.bottom - cornerLength, framingRect.left + spacing, framingRect.bottom, paint);
                // Bottom-Right
                canvas.drawRect(framingRect.right - cornerLength, framingRect.bottom - spacing, framingRect.right, framingRect.bottom, paint);
                canvas.drawRect(framingRect.right - spacing, framingRect.bottom - cornerLength, framingRect.right, framingRect.bottom, paint);

                // Draw moving scanline
                int scanLineSpeed = 5;
                int scanLineHeight = 18;
                // The line moves 5 px per frame and jumps back to the top when it reaches the bottom;
                // with top 200 and bottom 600, one sweep takes 80 frames.
                scanLineY = scanLineY + scanLineSpeed;
                if(scanLineY >= framingRect.bottom) {
                    scanLineY = framingRect.top;
                }

                Rect scanRect = new Rect();
                scanRect.left = framingRect.left;
                scanRect.right = framingRect.right;
                scanRect.top = scanLineY;
                scanRect.bottom = scanRect.top + scanLineHeight;

                // The scan-line image is stretched into an 18 px high strip that spans the frame
                // width.
                BitmapDrawable scanLine = (BitmapDrawable) getResources().getDrawable(R.drawable.scanline);
                canvas.drawBitmap(scanLine.getBitmap(), null, scanRect, paint);

                drawHelpText(canvas);

                // Only the frame area is invalidated, and only when no result bitmap is shown, so the
                // animation stops once a bitmap is set.
                postInvalidateDelayed(10, framingRect.left, framingRect.top, framingRect.right, framingRect.bottom);
            }
        }
    }
}
