package com.jalsania.common.network;

/**
 * 服务器返回数据的基类：子类说明业务是否成功以及业务码、数据与提示。
 * Kotlin callers read them as properties, e.g. {@code response.getResponseMsg()} as
 * {@code response.responseMsg}.
 *
 * @param <T> 数据类型
 */
public abstract class BaseResponse<T> {

    /** 业务是否成功 */
    public abstract boolean isSuccess();

    /** 业务码 */
    public abstract int getResponseCode();

    /** 业务数据 */
    public abstract T getResponseData();

    /** 业务提示 */
    public abstract String getResponseMsg();
}
