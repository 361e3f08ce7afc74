package com.fennetra.jqb.model;

import java.util.ArrayList;

/**
 * A list of parsed models, itself a model (what JsonParser.parseArray returns).
 */
public class Group<T extends ParcelModel> extends ArrayList<T> implements ParcelModel {
}
