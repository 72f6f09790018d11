/*
 * Only a holder for the Status enum of four corner positions.
 */
package cn.evrizo.raise_chicken_lib.view;

/**
 * 悬浮控件的停靠位置
 */
public class FloatingView {

    public enum Status {
        RIGHT_DOWN, RIGHT_UP, LEFT_DOWN, LEFT_UP
    }
}
