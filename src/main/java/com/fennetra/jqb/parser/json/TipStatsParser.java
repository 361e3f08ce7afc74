package com.fennetra.jqb.parser.json;

import com.fennetra.jqb.model.ParcelModel;
import com.fennetra.jqb.model.Tip;

import org.json.JSONException;
import org.json.JSONObject;

public class TipStatsParser extends BaseJsonParser {
    
    @Override
    public ParcelModel parseObject(JSONObject json) throws JSONException {
        return parseStats(json);
    }
    
    /**
     * @param json tip stats json object
     * @return Tip.Stats object
     * @throws JSONException exception
     */
    public Tip.Stats parseStats(JSONObject json) throws JSONException {
        Tip.Stats stats = new Tip.Stats();
        
        // getInt also accepts numeric strings, so "3" sets a count of 3.
        if (json.has("donecount")) {
            stats.setDoneCount(json.getInt("donecount"));
        }
        
        if (json.has("todocount")) {
            stats.setTodoCount(json.getInt("todocount"));
        }
        
        return stats;
    }
}
