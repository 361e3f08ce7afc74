/*
 * Base for the network models: it adds an id and a cache key, both protected so subclasses such as
 * JqbUser can read them directly.
 */
package com.fennetra.jqb.model;

/**
 * 类描述 ：所有网络实体的基类
 */
public abstract class Entity extends BaseModel {

	/** 实体唯一标识 */
	protected String id;

	/** 缓存键 */
	protected String cacheKey;

	public String getCacheKey() {
		return cacheKey;
	}

	public String getId() {
		return id;
	}

	public void setCacheKey(String cacheKey) {
		this.cacheKey = cacheKey;
	}

	/** 数据唯一表示 **/
	public void setId(String id) {
		this.id = id;
	}
}
