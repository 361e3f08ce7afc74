/*
 * User-centre screen for a logged-in user. It shows the stored user's name in the mobile field,
 * opens screens for changing the phone number, car info and password, and asks for confirmation
 * before logout through an action sheet. Avatar handling runs through activity results: a camera
 * (request 1) or gallery (request 2) result goes to the system crop activity, which writes a
 * 200×200 square into a timestamped file under the external portrait directory. Its result
 * (request 0) then decodes that file into the avatar view. A phone change (request 1000) returns
 * the new number, which is saved as the user's name and displayed.
 */
package com.fennetra.jqb;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fennetra.jqb.app.JqbApplication;
import com.fennetra.jqb.base.BaseActivity;
import com.fennetra.jqb.model.JqbUser;
import com.fennetra.jqb.util.BitmapUtil;
import com.fennetra.jqb.util.FileUtils;
import com.fennetra.jqb.util.StringUtil;
import com.fennetra.jqb.util.ToastUtil;
import com.fennetra.jqb.widget.ActionSheetDialog;
import com.fennetra.jqb.widget.ActionSheetDialog.SheetItemColor;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 用户中心
 */
public class UserInfoActivity extends BaseActivity {

    /**
     * Filled by UserInfoActivity$$ViewBinder when ButterKnife.bind runs in onCreate, and set back
     * to null by its unbind.
     */
    @Bind(R.id.rl_change_head)
    RelativeLayout rl_change_head;
    @Bind(R.id.rl_change_mobile)
    RelativeLayout rl_change_mobile;
    @Bind(R.id.rl_bind_car)
    RelativeLayout rl_bind_car;
    @Bind(R.id.update_pwd_rl)
    RelativeLayout update_pwd_rl;
    @Bind(R.id.iv_avatar)
    ImageView iv_avatar;
    @Bind(R.id.btn_logout)
    Button btn_logout;
    @Bind(R.id.userinfo_mobile_tv)
    TextView userinfo_mobile_tv;
    /**
     * Static, so it is resolved once when the class loads; every crop output file is placed in
     * this directory.
     */
    private static final String portraitDir = Environment.getExternalStorageDirectory()
            .getAbsolutePath() + "/jqzs/Portrait/"; // 截图保存路径
    /**
     * imagePath and imageFile are set together by createCropOutputUri and read by refreshAvatar
     * once the crop returns.
     */
    private String imagePath; // 截下图片的地址
    private File imageFile;
    /**
     * Image that the camera result refers to; it is handed to cropImage when request 1 returns.
     */
    private Uri cameraUri; // 相机保存图片的uri
    private Uri cropUri; // 截图图片的uri
    /**
     * Last decoded avatar. When a later crop file is missing, it is not replaced, so refreshAvatar
     * shows the previous image again.
     */
    private Bitmap avatarBitmap; // 头像bitmap

    @Override
    protected boolean isLoginRequired() {
        return true;
    }

    @Override
    public void initData() {

    }


    /**
     * 裁剪图片
     */
    private void cropImage(Uri uri) {
        // Request code 0 routes the crop result to refreshAvatar. The output URI is built before
        // the crop starts, so imagePath already names the file the crop will write.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // output:指定图片保存位置
        intent.putExtra(MediaStore.EXTRA_OUTPUT, createCropOutputUri(uri));
        intent.putExtra("crop", "true");
        // An aspect of 1:1 forces a square selection, and outputX/outputY scale it to 200×200, the
        // same size refreshAvatar decodes at.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        startActivityForResult(intent, 0);
    }

    /**
     * 生成裁剪输出文件的uri，无法保存时返回null
     */
    private Uri createCropOutputUri(Uri uri) {
        // The portrait directory can be written only while external storage is mounted; otherwise
        // a toast is shown and null is returned.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File file = new File(portraitDir);
            if (!file.exists()) {
                file.mkdirs();
            }
            // Timestamp at one-second resolution (14 digits), so two crops started in the same
            // second get the same file name and the second overwrites the first.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
            Date date = new Date();
            String dateStr = formatter.format(date);
            // The source path is used only for its extension; the second helper is tried when
            // uriToPath yields nothing.
            String picPath = BitmapUtil.uriToPath(uri);
            if (StringUtil.isEmpty(picPath)) {
                picPath = BitmapUtil.getPathFromUri(UserInfoActivity.this, uri);
            }
            String extenstion = FileUtils.getFileExtension(picPath);
            // Falls back to jpg, giving names such as "jqzscp" + 14-digit timestamp + ".jpg".
            if (StringUtil.isEmpty(extenstion)) {
                extenstion = "jpg";
            }
            String fileName = "jqzscp" + dateStr + "." + extenstion;
            imagePath = portraitDir + fileName;
            imageFile = new File(imagePath);
            cropUri = Uri.fromFile(imageFile);
            return cropUri;
        } else {
            ToastUtil.show(this, R.string.can_not_save_phote);
        }
        return null;
    }

    /**
     * 刷新头像
     */
    private void refreshAvatar() {
        // The order of the checks matters: imageFile is dereferenced only once imagePath is
        // non-empty, since both are assigned together.
        if (StringUtil.isEmpty(imagePath) || !imageFile.exists()) {
            ToastUtil.show(this, R.string.can_not_find_head_img);
        } else {
            avatarBitmap = BitmapUtil.decodeScaledFile(imagePath, 200, 200);
        }

        // Checked separately because avatarBitmap stays null until a decode has produced a bitmap.
        if (avatarBitmap != null) {
            iv_avatar.setImageBitmap(avatarBitmap);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }

    /**
     * 显示用户信息
     */
    @Override
    public void loadData() {
        // The stored uname is shown in the mobile view, which matches how request 1000 saves a new
        // phone number as uname.
        JqbUser user = JqbApplication.getInstance().loadUser();
        userinfo_mobile_tv.setText(user.getUname());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored for every request, so data is read only after
        // RESULT_OK.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 0:
                refreshAvatar();
                break;
            case 1:
                // Camera result: the image is taken from cameraUri, not from the returned intent.
                cropImage(cameraUri);
                break;
            case 2:
                // Gallery result: the URI of the picked image comes back in the returned intent.
                Uri selectImgUri = data.getData();
                cropImage(selectImgUri);
                break;
            case 1000:
                // The new number replaces the stored user's uname, is saved through the
                // application and is shown at once without reloading.
                String newMobile = data.getStringExtra("new_mobile");
                JqbUser user = JqbApplication.getInstance().loadUser();
                user.setUname(newMobile);
                JqbApplication.getInstance().updateUser(user);
                userinfo_mobile_tv.setText(newMobile);
                break;
            default:
                break;
        }
    }

    @Override
    @OnClick({R.id.rl_change_head, R.id.rl_change_mobile, R.id.rl_bind_car,
            R.id.update_pwd_rl, R.id.iv_avatar, R.id.btn_logout})
    public void onClick(View view) {
        Intent intent = null;
        // Only the mobile change uses startActivityForResult, with code 1000, which
        // onActivityResult handles; the car info and password screens are started without
        // expecting a result.
        switch (view.getId()) {
            case R.id.rl_change_head:
                break;
            case R.id.rl_change_mobile:
                intent = new Intent(this, UpdatePhoneActivity.class);
                startActivityForResult(intent, 1000);
                break;
            case R.id.rl_bind_car:
                intent = new Intent(this, CarInfoActivity.class);
                startActivity(intent);
                break;
            case R.id.update_pwd_rl:
                intent = new Intent(this, UpdatePwdActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_avatar:
                break;
            case R.id.btn_logout:
                // Logout is not done here directly. The sheet can be cancelled but not by touching
                // outside it, and only its red confirm item runs the logout listener.
                new ActionSheetDialog(this).builder().setTitle(getResources().getString(R.string.confirm_logout))
                        .setCancelable(true).setCanceledOnTouchOutside(false)
                        .addSheetItem(getResources().getString(R.string.confirm), SheetItemColor.Red, new UserInfoLogoutListener(UserInfoActivity.this)).show();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, and every required id must then be found or binding
        // raises an error.
        ButterKnife.bind(this);
    }
}
