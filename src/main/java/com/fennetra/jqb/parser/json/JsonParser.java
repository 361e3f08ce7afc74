package com.fennetra.jqb.parser.json;

import com.fennetra.jqb.model.Group;
import com.fennetra.jqb.model.ParcelModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A json parser interface of app model.
 */
public interface JsonParser<T extends ParcelModel> {
    
    /**
     * @param json json array
     * @return - a group of the model object
     * @throws JSONException 
     */
    public Group parseArray(JSONArray json) throws JSONException;
    
    /**
     * @param json json object
     * @return - the model object
     * @throws JSONException 
     */
    public T parseObject(JSONObject json) throws JSONException;
    
}
