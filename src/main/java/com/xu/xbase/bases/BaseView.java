package com.xu.xbase.bases;

/**
 * 页面回调：code 200 -> success，201 -> refresh，202 -> loadMore，其它 -> others，出错 -> failed
 */
public interface BaseView<T> {
    void success(T data);

    void refresh(T data);

    void loadMore(T data);

    void others(T data, int code);

    void failed(String error);
}
