/*
 * Turns a raw API response of the form {"key": value} into a model through the given parser,
 * converting server errors and malformed JSON into JqbException.
 */
package com.fennetra.jqb.util;

import com.fennetra.jqb.parser.json.JsonParser;
import com.fennetra.jqb.parser.json.TipParser;
import com.fennetra.jqb.error.JqbException;
import com.fennetra.jqb.model.ParcelModel;

import java.util.Iterator;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON返回结果解析，里面有对开发者接口返回错误的解析
 * -----------------------------------------------------
 * 至此，所有错误均使用 JqbException 来封装
 */
public class JsonResponseParser {

    private static final Logger logger = Logger.getLogger(TipParser.class.getCanonicalName());

    public static ParcelModel parseResponse(JsonParser<? extends ParcelModel> parser,
            String rawResponse) throws JqbException {
        try {
            JSONObject responseObject = new JSONObject(rawResponse);
            Iterator<String> it = responseObject.keys();
            if (!it.hasNext()) {
                throw new JqbException("Error parsing JSON response, object had no single child key.");
            }
            // Only the first key the iterator yields is used; any further keys are ignored.
            String key = it.next();// API返回的结果可以认为是：{"key":value}的形式
            // A body like {"error":"bad token"} throws JqbException with the message "bad token".
            if (key.equals("error")) {
                throw new JqbException(responseObject.getString(key));
            }
            Object rawValue = responseObject.get(key);
            // Arrays go to parseArray; anything else must be an object, since getJSONObject
            // otherwise throws JSONException, which the catch below rewraps.
            if (rawValue instanceof JSONArray) {
                return parser.parseArray((JSONArray) rawValue);
            } else {
                return parser.parseObject(responseObject.getJSONObject(key));
            }
        } catch (JSONException e) {
            throw new JqbException("Error parsing JSON response: " + e.getMessage());
        }
    }

}
