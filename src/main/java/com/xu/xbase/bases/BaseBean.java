package com.xu.xbase.bases;

import java.io.Serializable;

/**
 * 所有接口返回的公共部分：status 为 0 表示成功，msg 为提示信息
 */
public class BaseBean implements Serializable {
    public int status;
    public String msg;
}
