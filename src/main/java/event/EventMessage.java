/*
 * Holder pairing a string type with any payload; both fields are public and mutable.
 */
package event;

/**
 * 事件总线消息：类型与附带数据
 */
public class EventMessage {

    public String type;
    public Object data;

    public EventMessage(String type, Object data) {
        this.type = type;
        this.data = data;
    }
}
