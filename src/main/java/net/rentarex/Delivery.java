package net.rentarex;

import app.net.error.NetworkException;
import app.net.error.NetworkRequest;

/**
 * 分发请求回调
 */
public interface Delivery {
    /**
     * 请求接收成功
     *
     * @param request  请求
     * @param response 请求结果
     * @param runnable 投递完成后执行的操作
     */
    void postResponse(NetworkRequest<?> request, DeliveryResult<?> response, Runnable runnable);

    /**
     * 出现错误
     *
     * @param request 请求
     * @param error   请求错误
     */
    void postError(NetworkRequest<?> request, NetworkException error);

    /**
     * 请求接收成功
     *
     * @param request  请求
     * @param response 请求结果
     */
    void postResponseNoCallback(NetworkRequest<?> request, DeliveryResult<?> response);
}
