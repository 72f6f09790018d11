/*
 * Parses the number once in the constructor and caches it, so evaluate only returns that value.
 * The engine, parent and unit arguments are not read.
 */
package expression;

import engine.EngineConfig;

/**
 * 动画属性的数值表达式：文本为数字时取其值，为空或不是数字时取默认值
 */
public class Expression {

    private final float value;

    public Expression(EngineConfig engine, Object parent, String text, float defaultValue, Object unit, boolean trim) {
        float parsed = defaultValue;
        if (text != null) {
            try {
                parsed = Float.parseFloat(trim ? text.trim() : text);
            } catch (NumberFormatException e) {
                parsed = defaultValue;
            }
        }
        this.value = parsed;
    }

    public float evaluate() {
        return value;
    }
}
