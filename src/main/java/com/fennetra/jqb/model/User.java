/*
 * Parcelable user profile whose Parcel constructor and writeToParcel must stay in lock step.
 * userName, userMobile, userAddress, userCity, userToken and userSign are written and read in
 * exactly that order, each through ParcelStrings. CREATOR is the UserCreator instance the
 * Parcelable contract looks up.
 */
package com.fennetra.jqb.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fennetra.jqb.util.ParcelStrings;

/**
 * Parcelable user profile. Only six fields cross a parcel: nickname, avatarUrl, id and gender are not written,
 * so they come back null.
 */
public class User
    implements Parcelable, ParcelModel
{
    private String nickname;
    /**
     * userName, userAddress, userCity and userSign are assigned only in the Parcel constructor of
     * this class.
     */
    private String userSign;
    private String userToken; // 登陆验证用户密钥
    private String avatarUrl; // 用户头像地址
    private String userName; // 用户名
    private String userMobile; // 手机号
    private String userAddress; // 地址
    private String userCity; // 城市
    private String id;
    private String gender;
    
    public User()
    {
    }
    
    /**
     * Reads the six strings in the same order writeToParcel wrote them; swapping two reads would,
     * for example, put the mobile into userName without any error.
     */
    public User(Parcel in)
    {
    	userName = ParcelStrings.readNullableString(in);
    	userMobile = ParcelStrings.readNullableString(in);
    	userAddress = ParcelStrings.readNullableString(in);
    	userCity = ParcelStrings.readNullableString(in);
    	userToken = ParcelStrings.readNullableString(in);
    	userSign = ParcelStrings.readNullableString(in);
    }
    public String getNickname()
    {
        return nickname;
    }
    
    public void setNickname(String nickname)
    {
        this.nickname = nickname;
    }
    
    public String getAvatarUrl()
    {
        return this.avatarUrl;
    }
    
    public void setAvatarUrl(String url)
    {
        this.avatarUrl = url;
    }
    
    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }
    
    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }
    
    @Override
    public int describeContents()
    {
        // 0 tells Parcelable that the written data holds no file descriptors.
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel out, int flags)
    {
    	// Writes only the six profile strings; the flags argument is not consulted.
    	ParcelStrings.writeNullableString(out, userName);
    	ParcelStrings.writeNullableString(out, userMobile);
    	ParcelStrings.writeNullableString(out, userAddress);
    	ParcelStrings.writeNullableString(out, userCity);
    	ParcelStrings.writeNullableString(out, userToken);
    	ParcelStrings.writeNullableString(out, userSign);
    }
    
    public static final Parcelable.Creator<User> CREATOR = new UserCreator();
    
}
