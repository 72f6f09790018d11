package danmu;

/**
 * 弹幕容器的点击回调：点在弹幕之外或之内
 */
public interface AdLifecycle {

    void onOutsideTouch();

    void onInsideTouch();
}
