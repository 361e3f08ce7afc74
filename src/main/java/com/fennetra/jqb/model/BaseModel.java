package com.fennetra.jqb.model;

import java.io.Serializable;

/**
 * 类描述 ：所有实体类的基类
 */
public abstract class BaseModel implements Serializable {

}
