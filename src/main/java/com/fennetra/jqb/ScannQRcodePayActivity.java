/*
 * Scans a QR code with the camera and turns a matching code into the start of a payment. onResume
 * registers this activity as the scan handler and uses the ringer mode to decide whether a beep is
 * loaded and played. handleResult beeps and vibrates, checks the code's host, and copies the s and
 * m query values into JqbApplication.secretKey and accessToken. It then opens either the login
 * screen or the pay screen, depending on login state. Any exception while parsing shows an error
 * toast and restarts scanning.
 */
package com.fennetra.jqb;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.fennetra.jqb.model.Result;
import com.fennetra.jqb.app.JqbApplication;
import com.fennetra.jqb.base.BaseActivity;
import com.fennetra.jqb.pay.JqbPayActivity;

import java.io.IOException;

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
        g().b(true);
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
        scannerView.a();
    }

    @Override
    public void onPause() {
        super.onPause();
        scannerView.b();
    }

    @Override
    public void onResume() {
        super.onResume();
        scannerView.setResultHandler(this);
        scannerView.a();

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
        if (result.equals("")) {
            showErrorAndRescan(getResources().getString(R.string.scan_fail));
            return;
        }

        String qrStr = result.a();

        // Both globals are cleared before parsing, so values from an earlier scan cannot carry
        // over. Any exception in this block is reported as invalid_qrcode and followed by a
        // rescan.
        try {

            // 清空全局变量内容
            JqbApplication.secretKey = "";
            JqbApplication.accessToken = "";

            // 解析二维码信息
            String host = Uri.parse(qrStr).getHost();
            // A string with no scheme or host parses to a null host; that case and any other host
            // throw, and the catch below handles them.
            if(host == null || !"www.scanpay.example".equalsIgnoreCase(host)){
                throw new RuntimeException("redoScan");
            }

            new JqbApplication().getCurrentUser().getId();

            // Takes everything after the first "?"; with no "?", indexOf gives -1 and the whole
            // string is parsed. For example, "...?s=abc&m=xyz" sets secretKey to "abc" and
            // accessToken to "xyz". A pair such as "s=" splits to one element and is skipped.
            String strParam = qrStr.substring(qrStr.indexOf("?")+1);
            String[] params = strParam.split("&");
            for (int i = 0; i < params.length; i++) {
                String[] arr = params[i].split("=");
                if (arr != null && arr.length > 1) {
                    if ("s".equals(arr[0])) {
                        JqbApplication.secretKey = arr[1];
                    }
                    if ("m".equals(arr[0])) {
                        JqbApplication.accessToken = arr[1];
                    }
                }
            }

            // A screen is opened only when both values were found; otherwise the method returns
            // without an error toast or a rescan.
            if(!"".equals(JqbApplication.secretKey) && !"".equals(JqbApplication.accessToken)){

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
}
