/*
 * Wraps a server reply: a status code, a message, a typed payload and the account data sent with
 * it.
 */
package fyd2.owommppw5.axqtdwwavi6.silm8;

//信息类
public class ApiResponse<T> {
    public int status;
    public String msg;
    public T model;//消息内容---泛型
    public UserAccount ext;

    public static long computeResponseCode(String initialOrder, float limit) {
        return -8871062816536123620L;
    }
}
