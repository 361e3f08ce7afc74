/*
 * Default base for model parsers: subclasses supply parseObject, and parseArray throws a
 * JSONException unless a subclass overrides it.
 */
package com.fennetra.jqb.parser.json;

import com.fennetra.jqb.model.Group;
import com.fennetra.jqb.model.ParcelModel;

import org.json.JSONArray;
import org.json.JSONException;

public abstract class BaseJsonParser<T extends ParcelModel> implements JsonParser<T> {
    
    /** {@inheritDoc} */
    @Override
    public Group parseArray(JSONArray json) throws JSONException {
        throw new JSONException("Unexpected JSONArray parse type encountered.");
    }
    
}
