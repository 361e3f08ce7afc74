/*
 * Builds a User from a JSON object, copying gender, id, phone and photo only when present;
 * parseObject returns the same result for the JsonParser interface.
 */
package com.fennetra.jqb.parser.json;

import com.fennetra.jqb.model.ParcelModel;
import com.fennetra.jqb.model.User;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parser to parse a json object to User object.
 * 
 */
public class UserParser extends BaseJsonParser {
        
    /**
     * @param json user json object
     * @return User object
     */
    public User parseUser(JSONObject json) throws JSONException {
        User user = new User();
        
        if (json.has("gender")) {
            user.setGender(json.getString("gender"));
        }
        
        if (json.has("id")) {
            user.setId(json.getString("id"));
        }
        
        // The JSON key "phone" fills the user's mobile field, and "photo" below fills the avatar
        // URL.
        if (json.has("phone")) {
            user.setUserMobile(json.getString("phone"));
        }
        
        if (json.has("photo")) {
            user.setAvatarUrl(json.getString("photo"));
        }
        
        return user;
    }
    @Override
    public ParcelModel parseObject(JSONObject json) throws JSONException {
        return parseUser(json);
    }
}
