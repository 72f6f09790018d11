/*
 * Guards an object against use after release. Callers mark release with setReleased and call
 * checkNotReleased before each use; that call throws IllegalStateException while released is set.
 * create returns the flag variant. The throwing variant stores a RuntimeException made at release
 * time and attaches it as the cause, so its stack trace shows where release happened. Passing
 * false clears either guard.
 */
package app.core;

import androidx.annotation.NonNull;

/**
 * ReleaseGuard - 统一释放保护工具
 * <p>
 * 支持两种模式：
 * <ul>
 *   <li>FlagReleaseGuard：简单布尔标记模式（轻量）</li>
 *   <li>ThrowingReleaseGuard：记录释放位置异常的模式</li>
 * </ul>
 */
public abstract class ReleaseGuard {

    /**
     * 调试开关（当前未被使用）。
     */
    private static final boolean enabled = false;


    /**
     * 创建一个 ReleaseGuard 实例（布尔标记模式）。
     */
    @NonNull
    public static ReleaseGuard create() {
        return new FlagReleaseGuard();
    }

    /**
     * Private, so only classes nested here can extend ReleaseGuard.
     */
    private ReleaseGuard() {
        // 防止外部构造
    }

    /**
     * 标记是否已释放（统一接口）
     */
    public abstract void setReleased(boolean released);

    /**
     * 检查是否已释放，若已释放则抛出异常
     */
    public abstract void checkNotReleased();

    /**
     * 简单布尔标记模式
     */
    public static class FlagReleaseGuard extends ReleaseGuard {
        /**
         * Volatile, so a release set on one thread is seen by checks on another.
         */
        private volatile boolean released = false;

        @Override
        public void setReleased(boolean released) {
            this.released = released;
        }

        @Override
        public void checkNotReleased() {
            if (released) {
                throw new IllegalStateException("Already released");
            }
        }
    }

    /**
     * 释放时记录一个异常，检查失败时作为原因抛出
     */
    public static class ThrowingReleaseGuard extends ReleaseGuard {
        /**
         * Null means not released; the exception's stack trace records the setReleased(true) call
         * site.
         */
        private volatile RuntimeException released = null;

        @Override
        public void setReleased(boolean r) {
            released = r ? new RuntimeException("Released") : null;
        }

        @Override
        public void checkNotReleased() {
            if (released != null) {
                throw new IllegalStateException("Already released", released);
            }
        }
    }


}
