/*
 * Contract for models that expose a page of Entity items through getList.
 */
package com.fennetra.jqb.model;

import java.io.Serializable;
import java.util.List;

/**
 * 类描述 ：列表实体接口，元素为Entity
 */
public interface ListEntity<T extends Entity> extends Serializable {

	public List<T> getList();

}
