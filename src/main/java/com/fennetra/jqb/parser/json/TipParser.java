/*
 * Builds a Tip from a JSON object by copying each known key that is present, and hands the nested
 * stats object to TipStatsParser; absent keys leave the Tip's own defaults.
 */
package com.fennetra.jqb.parser.json;

import com.fennetra.jqb.model.ParcelModel;
import com.fennetra.jqb.model.Tip;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parser to parse a json object to Tip object.
 * 
 */
public class TipParser extends BaseJsonParser {
    
    /**
     * Returns parseTip's result typed as ParcelModel to satisfy the raw JsonParser interface.
     */
    @Override
    public ParcelModel parseObject(JSONObject json) throws JSONException {
        return parseTip(json);
    }
    
    /**
     * @param json tip json object
     * @return Tip object
     */
    public Tip parseTip(JSONObject json) throws JSONException {
        Tip tip = new Tip();
        
        // Each has check keeps a missing key from reaching getString, which throws JSONException
        // for absent names.
        if (json.has("created")) {
            tip.setCreated(json.getString("created"));
        }
        
        if (json.has("distance")) {
            tip.setDistance(json.getString("distance"));
        }

        if (json.has("id")) {
            tip.setId(json.getString("id"));
        }
        
        if (json.has("stats")) {
            tip.setStats(new TipStatsParser().parseStats(json.getJSONObject("stats")));
        }
        
        if (json.has("status")) {
            tip.setStatus(json.getString("status"));
        }
        
        if (json.has("text")) {
            tip.setText(json.getString("text"));
        }
        
        return tip;
    }
}
