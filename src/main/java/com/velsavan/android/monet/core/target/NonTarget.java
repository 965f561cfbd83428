package com.velsavan.android.monet.core.target;

/**
 * 不显示结果的目标：只取位图时使用
 */
public class NonTarget {
}
